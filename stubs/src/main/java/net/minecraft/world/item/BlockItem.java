// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

/** Places its block: in the clicked block if replaceable, else against the clicked face. */
public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        synchronized (BY_BLOCK) { BY_BLOCK.putIfAbsent(block, this); }
    }

    public Block getBlock() { return block; }

    @Override public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        if (!level.getBlockState(pos).canBeReplaced()) pos = pos.relative(context.getClickedFace());
        // Always places the default state, while Minecraft asks the block for a placement state
        // from the click, such as its facing.
        if (!level.getBlockState(pos).canBeReplaced() || !block.defaultBlockState().canSurvive(level, pos)
                || !level.setBlockAndUpdate(pos, block.defaultBlockState())) return InteractionResult.FAIL;
        context.getItemInHand().consume(1, context.getPlayer());
        return InteractionResult.SUCCESS;
    }
}
