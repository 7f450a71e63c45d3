/*
 * Checks two rules. GolemBuilder.tryBuild reads oxidation and wax from the copper block that forms
 * the body. VillageSpawner.wantsGolem is open only within a day after sleep, and closes for 600
 * ticks after trySpawn succeeds. Each build column is set with UPDATE_CLIENTS and placed apart on
 * x. The village case uses a group of five villagers who have just slept.
 */
package com.ixrilin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixrilin.entity.PlusSnowGolem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

/** The rules behind building copper golems and village spawning. */
class SpawnRulesTest {
    /** Each of the eight copper blocks gives oxidation index % 4 and wax from index 4 on. */
    @Test
    void copperBlockIndexGivesOxidationAndWax() {
        ServerLevel level = TestWorld.level();
        // The test treats indexes 0..3 as unwaxed oxidation stages and 4..7 as their waxed forms,
        // e.g. index 6 expects oxidation 2 with wax.
        List<Block> copper = Blocks.COPPER_BLOCK.asList();
        for (int i = 0; i < copper.size(); i++) {
            // Each column sits 4 blocks further along x, so separate builds stay apart.
            BlockPos base = new BlockPos(1000 + 4 * i, 64, 0);
            // The head goes on first, so placing it does not already build the golem.
            level.setBlock(base, Blocks.SNOW_BLOCK.defaultBlockState(), Block.UPDATE_CLIENTS);
            level.setBlock(base.above(2), Blocks.CARVED_PUMPKIN.defaultBlockState(), Block.UPDATE_CLIENTS);
            level.setBlock(base.above(), copper.get(i).defaultBlockState(), Block.UPDATE_CLIENTS);
            // tryBuild is called by hand at the pumpkin's position, once all three blocks are in
            // place.
            PlusSnowGolem golem = GolemBuilder.tryBuild(level, base.above(2));
            assertEquals(GolemType.COPPER, golem.golemType());
            assertEquals(i % 4, golem.getOxidation(), "oxidation from block " + i);
            assertEquals(i >= 4, golem.isWaxed(), "wax from block " + i);
        }
    }

    /** A villager wants a golem only within a day of sleeping, and not for 600 ticks after one was seen. */
    @Test
    void wantsGolemWindows() {
        ServerLevel level = TestWorld.level();
        // The time is set 30000 ticks ahead, so now − 24000 still lies after the current game
        // time.
        long now = level.getGameTime() + 30000;
        Villager villager = TestWorld.spawn(EntityTypes.VILLAGER, 2000.5, 0.5);
        assertFalse(VillageSpawner.wantsGolem(villager, now), "never slept");
        villager.getBrain().setMemory(MemoryModuleType.LAST_SLEPT, now - 24000);
        assertFalse(VillageSpawner.wantsGolem(villager, now), "slept a full day ago");
        // 24000 ticks since sleep is already too long, while 23999 is inside, so the window is
        // strictly shorter than one day.
        villager.getBrain().setMemory(MemoryModuleType.LAST_SLEPT, now - 23999);
        assertTrue(VillageSpawner.wantsGolem(villager, now), "slept within the day");

        List<Villager> group = new ArrayList<>();
        TestWorld.tick(1);
        long time = level.getGameTime();
        // Five villagers stand one block apart, and all slept at the current tick, so each of them
        // is inside the sleep window.
        for (int i = 0; i < 5; i++) {
            Villager v = TestWorld.spawn(EntityTypes.VILLAGER, 3000.5 + i, 0.5);
            v.getBrain().setMemory(MemoryModuleType.LAST_SLEPT, time);
            group.add(v);
        }
        assertTrue(VillageSpawner.trySpawn(level, group.get(0), 5));
        // A different villager from the group, not the one passed to trySpawn, is blocked at 599
        // ticks and free again at 600, so the cooldown ends exactly at 600.
        assertFalse(VillageSpawner.wantsGolem(group.get(1), time + 599), "golem seen 599 ticks ago");
        assertTrue(VillageSpawner.wantsGolem(group.get(1), time + 600), "golem seen 600 ticks ago");
    }
}
