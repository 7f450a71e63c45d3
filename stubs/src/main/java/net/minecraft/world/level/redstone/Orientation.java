// Stand-in for Minecraft.
package net.minecraft.world.level.redstone;

/** Direction of a neighbour update (there is no redstone here). */
public final class Orientation {
    private Orientation() {}
}
