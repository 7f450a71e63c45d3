package com.ixrilin.gametest;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * Passed to test methods; every position is relative to the test origin,
 * the helper translates to real world positions.
 */
public final class GameTestHelper {

    private final ServerLevel level;
    private final BlockPos origin;
    boolean succeeded;
    Runnable condition;

    GameTestHelper(ServerLevel level, BlockPos origin) {
        this.level = level;
        this.origin = origin;
    }

    public ServerLevel getLevel() {
        return level;
    }

    public BlockPos absolutePos(BlockPos relative) {
        // Relative positions are offsets from the origin, so (0,0,0) is the origin itself and
        // negative offsets reach outside the platform.
        return origin.m_141952_(relative);
    }

    public void setBlock(int x, int y, int z, Block block) {
        setBlock(new BlockPos(x, y, z), block.m_49966_());
    }

    public void setBlock(BlockPos relative, Block block) {
        setBlock(relative, block.m_49966_());
    }

    public void setBlock(BlockPos relative, BlockState state) {
        // Flag 3 updates neighbours and sends the change to clients, unlike the runner's floor
        // clearing, which uses 2.
        level.m_7731_(absolutePos(relative), state, 3);
    }

    public <E extends Entity> E spawn(EntityType<E> type, BlockPos relative) {
        // The entity is positioned before it is added to the level, so it never appears at a
        // default spot first.
        E entity = type.m_20615_(level);
        var pos = Vec3.m_82539_(absolutePos(relative));
        // Keeps the entity's current rotation; only the position moves to the block corner of the
        // relative position.
        entity.m_7678_(pos.f_82479_, pos.f_82480_, pos.f_82481_, entity.m_146908_(), entity.m_146909_());
        if (entity instanceof Mob mob) {
            // Keep spawned mobs from despawning during the test.
            mob.m_21530_();
        }
        level.m_7967_(entity);
        return entity;
    }

    /** A fresh fake player for item-use APIs (creative, so no item is consumed). */
    public Player makeMockPlayer() {
        // A new random UUID each call, so two mock players never share an identity.
        return new Player(level, origin, 0.0f, new GameProfile(UUID.randomUUID(), "test-mock-player")) {
            @Override
            public boolean m_5833_() {
                return false;
            }

            @Override
            public boolean m_7500_() {
                return true;
            }
        };
    }

    public void assertBlockPresent(Block block, BlockPos relative) {
        Block actual = level.m_8055_(absolutePos(relative)).m_60734_();
        // Compares block identity only; block state properties are ignored.
        if (actual != block) {
            throw new GameTestAssertException(
                    "expected " + block + " but found " + actual + " at " + relative);
        }
    }

    /** Marks the test as passed. */
    public void succeed() {
        // Checked by the runner on the next tick, not immediately, and takes precedence over any
        // condition.
        succeeded = true;
    }

    /** Completes the test once checks stop throwing, or times out. */
    public void succeedWhen(Runnable check) {
        // A later call replaces the earlier check; only one condition is kept.
        this.condition = check;
    }
}
