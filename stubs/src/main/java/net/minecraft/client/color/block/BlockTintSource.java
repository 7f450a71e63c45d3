// Stand-in for Minecraft.
package net.minecraft.client.color.block;

import net.minecraft.world.level.block.state.BlockState;

/** One tint of a block: an ARGB colour for a state. */
@FunctionalInterface
public interface BlockTintSource {
    int color(BlockState state);
}
