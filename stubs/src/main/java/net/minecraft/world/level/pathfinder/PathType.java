// Stand-in for Minecraft.
package net.minecraft.world.level.pathfinder;

/** Kinds of path nodes. */
public enum PathType {
    LAVA, FIRE, FIRE_IN_NEIGHBOR;
}
