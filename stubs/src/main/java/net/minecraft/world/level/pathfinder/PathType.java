// Stand-in for Minecraft.
package net.minecraft.world.level.pathfinder;

/** Kinds of path nodes with vanilla's default malus (negative: never walked on). */
public enum PathType {
    BLOCKED(-1.0F), WALKABLE(0.0F), WATER(8.0F), LAVA(-1.0F), FIRE(-1.0F), FIRE_IN_NEIGHBOR(8.0F);

    private final float malus;

    PathType(float malus) { this.malus = malus; }

    public float getMalus() { return malus; }
}
