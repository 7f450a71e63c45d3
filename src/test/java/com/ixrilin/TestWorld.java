package com.ixrilin;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.impl.Launch;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ixrilin.entity.GolemSnowball;
import com.ixrilin.entity.PlusSnowGolem;
import java.util.List;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

/** Starts the mod on the stand-in server the way the server start does, and ticks it. */
final class TestWorld {
    private static MinecraftServer server;

    private TestWorld() {}

    static ServerLevel level() {
        // Boots once, on first use. Every test then shares this one server and its overworld.
        if (server == null) {
            Launch.boot(EnvType.SERVER);
            server = new MinecraftServer();
        }
        return server.overworld();
    }

    static void tick(int ticks) {
        // Makes sure the server exists before it is ticked.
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

    /** A mob at x, 64, z with NoAI: it stays put (its aiStep, and a golem's powers, still run). */
    static <T extends Mob> T still(EntityType<T> type, double x, double z) {
        T mob = spawn(type, x, z);
        mob.setNoAi(true);
        return mob;
    }

    /** Fires one shot through performRangedAttack and returns the damage of the one new ball (then removed). */
    static float shotDamage(PlusSnowGolem golem, LivingEntity target) {
        golem.performRangedAttack(target, 1.0F);
        List<GolemSnowball> balls = level().getEntitiesOfClass(GolemSnowball.class,
                golem.getBoundingBox().inflate(4.0), ball -> ball.getOwner() == golem);
        assertEquals(1, balls.size(), "one ball per shot");
        // Discarding the ball means the next call again finds exactly one. The damage is still
        // read from the object held here.
        balls.get(0).discard();
        return balls.get(0).getDamage();
    }
}
