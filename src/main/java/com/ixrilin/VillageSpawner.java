/*
 * Lets villages summon emerald golems from villager ticks. Each villager is looked at once every
 * 20 ticks: it notes whether an emerald golem is within 16 blocks, then tries a spawn at most once
 * a minute, or on every such tick while panicking. A spawn needs the anchor plus enough villagers
 * within 10 blocks to want a golem, and fewer emerald golems within 48 blocks than the configured
 * cap. Per-villager timestamps live in weak maps, so entries disappear once a villager object is
 * collected.
 */
package com.ixrilin;

import com.ixrilin.entity.PlusSnowGolem;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.SpawnUtil;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.schedule.Activity;
import net.minecraft.world.phys.AABB;

public final class VillageSpawner {
    private VillageSpawner() {}

    /**
     * DETECTED holds the game time an emerald golem was last seen nearby or last summoned for this
     * villager's group, and LAST_CHECK holds the time of its last spawn attempt.
     */
    private static final Map<Villager, Long> DETECTED = new WeakHashMap<>();
    private static final Map<Villager, Long> LAST_CHECK = new WeakHashMap<>();

    /**
     * Tick counts: 1200 ticks is one minute, 600 ticks is thirty seconds, and 24000 ticks is one
     * in-game day.
     */
    private static final long CHECK_INTERVAL = 20 * 60;
    private static final long DETECTION_MEMORY = 20 * 30;
    private static final long SLEEP_WINDOW = 24000;

    private static final double DETECTION_RANGE = 16.0;
    private static final double GATHER_RANGE = 10.0;
    private static final double VILLAGE_RANGE = 48.0;
    private static final int MIN_VILLAGERS = 5;
    private static final int MIN_VILLAGERS_PANIC = 3;

    public static void onVillagerTick(Villager villager) {
        if (!(villager.level() instanceof ServerLevel level)) return;
        if (villager.isBaby() || !Config.VILLAGE_SPAWNING.get()) return;
        // Adding the entity id staggers villagers across the 20-tick cycle, so they do not all do
        // this work on the same tick.
        if (((villager.tickCount + villager.getId()) % 20) != 0) return;

        long now = level.getGameTime();
        if (emeraldGolemNearby(level, villager)) markDetected(villager, now);

        boolean panicking = villager.getBrain().isActive(Activity.PANIC);
        // A villager never checked defaults to 0, so its first check runs at once whenever game
        // time is at least 1200.
        if (!panicking && now - LAST_CHECK.getOrDefault(villager, 0L) < CHECK_INTERVAL) return;
        LAST_CHECK.put(villager, now);

        trySpawn(level, villager, panicking ? MIN_VILLAGERS_PANIC : MIN_VILLAGERS);
    }

    public static boolean trySpawn(ServerLevel level, Villager anchor, int minCount) {
        long now = level.getGameTime();
        if (!wantsGolem(anchor, now)) return false;

        List<Villager> group = level.getEntitiesOfClass(Villager.class,
                anchor.getBoundingBox().inflate(GATHER_RANGE));
        // The anchor is inside its own inflated box, so it counts itself. limit(5) stops counting
        // at MIN_VILLAGERS, the higher threshold. Example: with three wanting villagers, a
        // panicking anchor (threshold 3) proceeds but a calm one (threshold 5) stops here.
        long wanting = group.stream().filter(v -> wantsGolem(v, now)).limit(5).count();
        if (wanting < minCount) return false;

        if (emeraldGolemsInVillage(level, anchor) >= Config.MAX_EMERALD_GOLEMS_PER_VILLAGE.get()) {
            return false;
        }

        boolean spawned = SpawnUtil.trySpawnMob(GolemType.EMERALD.entityType(), EntitySpawnReason.MOB_SUMMONED,
                level, anchor.blockPosition(), 10, 8, 6,
                SpawnUtil.Strategy.LEGACY_IRON_GOLEM, false).isPresent();
        // Every villager in the gathering box is marked, not only those that wanted a golem, so
        // none of them counts as wanting for the next 600 ticks.
        if (spawned) group.forEach(v -> markDetected(v, now));
        return spawned;
    }

    public static boolean wantsGolem(Villager villager, long now) {
        Optional<Long> lastSlept = villager.getBrain().getMemory(MemoryModuleType.LAST_SLEPT);
        if (lastSlept.isEmpty() || now - lastSlept.get() >= SLEEP_WINDOW) return false;
        long detected = DETECTED.getOrDefault(villager, 0L);
        // 0 means never detected. Example: detected at 1000, now 1500 gives 500 < 600, so false.
        // At 1600 the difference is 600, so true again.
        return detected == 0L || now - detected >= DETECTION_MEMORY;
    }

    private static void markDetected(Villager v, long now) {
        DETECTED.put(v, now);
    }

    private static boolean emeraldGolemNearby(ServerLevel level, Villager villager) {
        return !level.getEntitiesOfClass(PlusSnowGolem.class, villager.getBoundingBox().inflate(DETECTION_RANGE),
                g -> g.golemType() == GolemType.EMERALD).isEmpty();
    }

    /**
     * The box is the anchor's one-block cell grown 48 blocks each way, so it is 97 blocks wide on
     * every axis.
     */
    private static int emeraldGolemsInVillage(ServerLevel level, Villager anchor) {
        return level.getEntitiesOfClass(PlusSnowGolem.class,
                new AABB(anchor.blockPosition()).inflate(VILLAGE_RANGE),
                g -> g.golemType() == GolemType.EMERALD).size();
    }
}
