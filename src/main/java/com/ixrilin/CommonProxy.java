package com.ixrilin;

import net.minecraft.world.level.Level;

/**
 * Server-side proxy; every hook is a no-op. Must not reference any client-only
 * classes.
 */
public class CommonProxy {
    public void preInit() {}

    public void serverStarted() {}

    /**
     * Called when the configured golem style changes.
     */
    public void onStyleChanged() {}

    /**
     * Server side has no particle engine, so flake spawning is dropped here and only the client
     * proxy draws anything.
     */
    public void spawnFlakes(GolemType type, Level world, double x, double y, double z, double vx, double vy, double vz,
            boolean impact) {}
}
