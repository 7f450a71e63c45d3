// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

/** Melts back to water on its scheduled tick. */
public class FrostedIceBlock extends Block {
    public FrostedIceBlock(Properties properties) { super(properties); }

    /**
     * Melts at once, unlike Minecraft's frosted ice, which ages first.
     */
    @Override protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        level.setBlockAndUpdate(pos, Blocks.WATER.defaultBlockState());
    }
}
