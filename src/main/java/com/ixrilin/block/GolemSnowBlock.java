/*
 * A snow-layer block bound to one golem type, whose drops depend on the breaking tool. Silk touch
 * returns the type's snow item, a shovel returns that type's snowballs, and anything else drops
 * nothing.
 */
package com.ixrilin.block;

import com.ixrilin.GolemType;
import com.ixrilin.ModItems;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public class GolemSnowBlock extends SnowLayerBlock {
    private final GolemType golemType;

    public GolemSnowBlock(GolemType golemType, BlockBehaviour.Properties props) {
        super(props);
        this.golemType = golemType;
    }

    public GolemType golemType() {
        return golemType;
    }

    /** One item per layer: the snow itself with silk touch, its type's snowballs with a shovel. */
    @Override
    protected List<ItemStack> getDrops(BlockState state, LootParams.Builder params) {
        ItemStack tool = params.getParameter(LootContextParams.TOOL);
        // The drop count equals the layer count, so four layers broken with a shovel give four
        // snowballs.
        int layers = state.getValue(LAYERS);
        // Silk touch is looked up through the level's registry access, since enchantments are
        // data-driven registry entries.
        int silkTouch = EnchantmentHelper.getItemEnchantmentLevel(params.getLevel().registryAccess()
                .lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.SILK_TOUCH), tool);
        // Silk touch is tested first, so a silk-touch shovel yields snow items rather than
        // snowballs.
        if (silkTouch > 0) return List.of(new ItemStack(ModItems.SNOW.get(golemType()).get(), layers));
        if (tool.is(ItemTags.SHOVELS)) return List.of(new ItemStack(golemType().snowballItem(), layers));
        return List.of();
    }
}
