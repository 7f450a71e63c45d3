// Stand-in for Minecraft.
package net.minecraft.world.level.block;

/** Ids of level events (client effects; nothing is shown here). */
public final class LevelEvent {
    public static final int PARTICLES_DESTROY_BLOCK = 2001;

    private LevelEvent() {}
}
