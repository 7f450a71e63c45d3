// Stand-in for Minecraft.
package net.minecraft.world.level.block;

/** Ids of level events (client effects; nothing is shown here). */
public final class LevelEvent {
    public static final int PARTICLES_AND_SOUND_PLANT_GROWTH = 1505;
    public static final int PARTICLES_DESTROY_BLOCK = 2001;
    public static final int PARTICLES_AND_SOUND_WAX_ON = 3003;
    public static final int PARTICLES_WAX_OFF = 3004;
    public static final int PARTICLES_SCRAPE = 3005;

    private LevelEvent() {}
}
