package com.ixrilin;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.impl.Launch;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;

/** Starts the mod on the stand-in server the way the server start does, and ticks it. */
final class TestWorld {
    private static MinecraftServer server;

    private TestWorld() {}

    static ServerLevel level() {
        if (server == null) {
            Launch.boot(EnvType.SERVER);
            server = new MinecraftServer();
        }
        return server.overworld();
    }

    static void tick(int ticks) {
        level();
        for (int i = 0; i < ticks; i++) server.tickServer();
    }

    /** Adds an entity standing at x, 64, z (the flat world's ground). */
    static <T extends Entity> T spawn(EntityType<T> type, double x, double z) {
        T entity = type.create(level(), EntitySpawnReason.MOB_SUMMONED);
        entity.snapTo(x, 64, z, 0.0F, 0.0F);
        level().addFreshEntity(entity);
        return entity;
    }
}
