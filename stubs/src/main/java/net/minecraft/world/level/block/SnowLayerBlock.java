// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public class SnowLayerBlock extends Block {
    public static final IntegerProperty LAYERS = IntegerProperty.create("layers", 1, 8);

    public SnowLayerBlock(Properties properties) { super(properties); }

    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(LAYERS); }
    /**
     * Minecraft also lets held snow add a layer. This stub has no placement context for that.
     */
    @Override protected boolean canBeReplaced(BlockState state) { return state.getValue(LAYERS) == 1; }

    /** On a solid block but ice, or on 8 layers of snow. */
    @Override protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        // Unlike Minecraft, barriers are not excluded, and honey blocks and soul sand get no
        // special case.
        BlockState below = level.getBlockState(pos.below());
        return !below.is(Blocks.ICE) && !below.is(Blocks.PACKED_ICE)
                && (below.blocksMotion() || below.getBlock() instanceof SnowLayerBlock && below.getValue(LAYERS) == 8);
    }

    /** With a shovel, a snowball per layer; with silk touch, this block's item per layer. */
    @Override protected List<ItemStack> getDrops(BlockState state, LootParams.Builder params) {
        ItemStack tool = params.getOptionalParameter(LootContextParams.TOOL);
        if (tool == null || !tool.is(ItemTags.SHOVELS)) return List.of();
        boolean silk = EnchantmentHelper.getItemEnchantmentLevel(BuiltInRegistries.ENCHANTMENT.getOrThrow(Enchantments.SILK_TOUCH), tool) > 0;
        return List.of(new ItemStack(silk ? asItem() : Items.SNOWBALL, state.getValue(LAYERS)));
    }
}
