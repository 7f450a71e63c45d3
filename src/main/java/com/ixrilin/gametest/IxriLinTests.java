/*
 * Runs the mod's in-game tests. Each test builds or spawns golems inside a small structure,
 * triggers one behaviour and asserts the outcome through GameTestHelper. The behaviours covered
 * are building from blocks, snowballs, immunities, explosions, village spawning, snow drops and
 * config parsing. Shared helpers lay a stone floor with air above, build a snow, middle block and
 * head column, spawn villagers that may remember sleeping, and discard golems and villagers
 * afterwards. Positions given to the helper are relative to the structure, while boxes and calls
 * made on the level itself first convert them with absolutePos.
 */
package com.ixrilin.gametest;

import com.ixrilin.Config;
import com.ixrilin.GolemBuilder;
import com.ixrilin.GolemType;
import com.ixrilin.ModBlocks;
import com.ixrilin.ModItems;
import com.ixrilin.VillageSpawner;
import com.ixrilin.entity.GolemSnowball;
import com.ixrilin.entity.PlusSnowGolem;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.gametest.v1.GameTest;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.gametest.framework.GameTestHelper;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.monster.spider.Spider;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.schedule.Activity;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/** I GameTest del mod. */
public final class IxriLinTests {
    /**
     * Structure ids for the annotations. SMALL serves tests that only need a few blocks; ARENA and
     * VILLAGE serve tests that call clearArena over 11 or 17 blocks square.
     */
    private static final String SMALL = "ixrilin:small";
    private static final String VILLAGE = "ixrilin:village";
    private static final String ARENA = "ixrilin:arena";

    /**
     * Sets relative y 0 to stone and y 1 to 4 to air over sizeX by sizeZ columns, so spawned mobs
     * stand on a flat floor with nothing in their way. For example, 11 by 11 writes 121 stone and
     * 484 air blocks.
     */
    private static void clearArena(GameTestHelper helper, int sizeX, int sizeZ) {
        for (int x = 0; x < sizeX; x++) {
            for (int z = 0; z < sizeZ; z++) {
                helper.setBlock(x, 0, z, Blocks.STONE);
                for (int y = 1; y < 5; y++) {
                    helper.setBlock(x, y, z, Blocks.AIR);
                }
            }
        }
    }

    /** Piazza una testa e restituisce un golem trovato lì vicino, oppure null. */
    private static PlusSnowGolem placeHead(GameTestHelper helper, BlockPos headPos, Block head) {
        helper.setBlock(headPos, head);
        // This relies on setting the head block alone to trigger building. The search box is the
        // head's block inflated by 3 in every direction, and when several golems are inside, the
        // first one listed is returned.
        List<PlusSnowGolem> golems = helper.getLevel().getEntitiesOfClass(PlusSnowGolem.class,
                new AABB(helper.absolutePos(headPos)).inflate(3));
        return golems.isEmpty() ? null : golems.get(0);
    }

    /**
     * The head is set before the middle block, so when the head lands the column is still
     * incomplete and only the explicit tryBuild call can form the golem. After building, the golem
     * type must match and all three blocks must have been consumed into air.
     */
    private static void build(GameTestHelper helper, GolemType expected, Block middle, Block head) {
        BlockPos base = new BlockPos(2, 1, 2);
        helper.setBlock(base, Blocks.SNOW_BLOCK);
        helper.setBlock(base.above(2), head);
        helper.setBlock(base.above(), middle);
        PlusSnowGolem golem =
                GolemBuilder.tryBuild(helper.getLevel(), helper.absolutePos(base.above(2)));
        helper.assertTrue(golem != null, "no golem built from " + middle);
        helper.assertTrue(golem.golemType() == expected, "wrong type " + golem.golemType());
        helper.assertBlockPresent(Blocks.AIR, base);
        helper.assertBlockPresent(Blocks.AIR, base.above());
        helper.assertBlockPresent(Blocks.AIR, base.above(2));
        // Discarding here keeps the golem from one buildEveryGolem iteration out of the next build
        // at the same spot.
        golem.discard();
    }

    @GameTest(structure = SMALL, maxTicks = 100)
    public void buildEveryGolem(GameTestHelper helper) {
        // Every GolemType is built at the same position with its main block, which relies on build
        // leaving the column empty each time.
        for (GolemType type : GolemType.values()) {
            build(helper, type, type.mainBlock(), Blocks.CARVED_PUMPKIN);
        }
        helper.succeed();
    }

    @GameTest(structure = SMALL, maxTicks = 100)
    public void jackOLanternAlsoBuilds(GameTestHelper helper) {
        // A jack o'lantern must work as a head just like a carved pumpkin.
        build(helper, GolemType.GOLD, Blocks.GOLD_BLOCK, Blocks.JACK_O_LANTERN);
        helper.succeed();
    }

    @GameTest(structure = SMALL, maxTicks = 100)
    public void playerPlacedPumpkinBeatsVanillaCopperGolem(GameTestHelper helper) {
        BlockPos base = new BlockPos(2, 1, 2);
        helper.setBlock(base, Blocks.SNOW_BLOCK);
        // Unweathered copper under a pumpkin also matches the vanilla copper golem pattern. The
        // test checks that the mod's COPPER golem is created and the vanilla one is not.
        helper.setBlock(base.above(), Blocks.COPPER_BLOCK.weathering().unaffected());
        Player player = helper.makeMockPlayer(GameType.CREATIVE);
        ItemStack pumpkin = new ItemStack(Blocks.CARVED_PUMPKIN);
        player.setItemInHand(InteractionHand.MAIN_HAND, pumpkin);

        BlockPos top = helper.absolutePos(base.above());
        // Uses the item as a player would, aiming at the top face of the copper block. The hit
        // vector is the block centre raised by 0.5, so the pumpkin is placed through normal
        // placement at base.above(2).
        pumpkin.useOn(new UseOnContext(player, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.atCenterOf(top).add(0, 0.5, 0), Direction.UP, top, false)));

        helper.assertEntityPresent(GolemType.COPPER.entityType());
        helper.assertEntityNotPresent(EntityTypes.COPPER_GOLEM);
        helper.getLevel()
                .getEntitiesOfClass(PlusSnowGolem.class, new AABB(top).inflate(3))
                .forEach(Entity::discard);
        helper.succeed();
    }

    @GameTest(structure = SMALL, maxTicks = 100)
    public void woolGolemTakesWoolColour(GameTestHelper helper) {
        BlockPos base = new BlockPos(2, 1, 2);
        helper.setBlock(base, Blocks.SNOW_BLOCK);
        // Red wool is the middle block. Building goes through placeHead, and the golem is expected
        // to copy the wool's dye colour.
        helper.setBlock(base.above(), Blocks.WOOL.pick(DyeColor.RED));
        PlusSnowGolem golem = placeHead(helper, base.above(2), Blocks.CARVED_PUMPKIN);
        helper.assertTrue(
                golem != null && golem.getColor() == DyeColor.RED, "wool golem should be red");
        golem.discard();
        helper.succeed();
    }

    /** Anche la palla lanciata da un player deve fare il danno del suo tipo di golem. */
    @GameTest(structure = ARENA, maxTicks = 100)
    public void playerThrownNetheriteSnowballHurts(GameTestHelper helper) {
        clearArena(helper, 11, 11);
        Spider spider = helper.spawn(EntityTypes.SPIDER, new BlockPos(5, 1, 5));
        // With AI off the spider stays under the falling snowball.
        spider.setNoAi(true);
        Player player = helper.makeMockPlayer(GameType.SURVIVAL);
        // The owner is a player, but the snowball carries NETHERITE damage. It starts 2.5 blocks
        // above the spider and falls one block per tick, so it lands within a few ticks.
        GolemSnowball snowball =
                new GolemSnowball(helper.getLevel(), player, GolemType.NETHERITE, GolemType.NETHERITE.damage);
        snowball.setPos(spider.getX(), spider.getY() + 2.5, spider.getZ());
        snowball.setDeltaMovement(0, -1.0, 0);
        helper.getLevel().addFreshEntity(snowball);
        helper.succeedWhen(() -> {
            // succeedWhen retries this check every tick until it passes or maxTicks runs out, and
            // the discard happens only on success. For a 16-health spider and damage d, health
            // must drop to at most 16 - d + 0.01; the 0.01 absorbs float rounding.
            helper.assertTrue(spider.getHealth() <= spider.getMaxHealth() - GolemType.NETHERITE.damage + 0.01f,
                    "player netherite snowball should deal golem damage, spider hp " + spider.getHealth());
            spider.discard();
        });
    }

    @GameTest(structure = ARENA, maxTicks = 60)
    public void iceGolemFreezesWater(GameTestHelper helper) {
        clearArena(helper, 11, 11);
        // Water replaces the floor block next to the golem's spawn column, at z 4 against the
        // golem's z 5. Passing requires the golem to turn it into frosted ice within 60 ticks.
        helper.setBlock(new BlockPos(5, 0, 4), Blocks.WATER);
        PlusSnowGolem golem =
                helper.spawn(GolemType.PACKED_ICE.entityType(), new BlockPos(5, 1, 5));
        helper.succeedWhen(() -> {
            helper.assertBlockPresent(Blocks.FROSTED_ICE, new BlockPos(5, 0, 4));
            golem.discard();
        });
    }

    @GameTest(structure = SMALL, maxTicks = 100)
    public void waterGolemsBreatheUnderwater(GameTestHelper helper) {
        // Both golems share a spot because only their breathing flags are compared, and no ticking
        // is needed.
        PlusSnowGolem kelp = helper.spawn(GolemType.KELP.entityType(), new BlockPos(2, 1, 2));
        PlusSnowGolem iron = helper.spawn(GolemType.IRON.entityType(), new BlockPos(2, 1, 2));
        helper.assertTrue(kelp.canBreatheUnderwater() && !iron.canBreatheUnderwater(),
                "only water golems breathe under water");
        kelp.discard();
        iron.discard();
        helper.succeed();
    }

    @GameTest(structure = SMALL, maxTicks = 100)
    public void obsidianGolemIgnoresExplosions(GameTestHelper helper) {
        PlusSnowGolem golem = helper.spawn(GolemType.OBSIDIAN.entityType(), new BlockPos(2, 1, 2));
        // hurtServer returning false means the explosion source, built with no direct or causing
        // entity, dealt no damage.
        helper.assertFalse(golem.hurtServer(helper.getLevel(),
                golem.damageSources().explosion(null, null), 20.0f),
                "obsidian golem took explosion damage");
        golem.discard();
        helper.succeed();
    }

    @GameTest(structure = ARENA, maxTicks = 60)
    public void tntGolemExplodesOnDeath(GameTestHelper helper) {
        clearArena(helper, 11, 11);
        // The glass stands two blocks from the golem. Killing the golem must blow it away, leaving
        // air.
        helper.setBlock(5, 1, 7, Blocks.GLASS);
        PlusSnowGolem golem = helper.spawn(GolemType.TNT.entityType(), new BlockPos(5, 1, 5));
        golem.kill(helper.getLevel());
        helper.succeedWhen(() -> helper.assertBlockPresent(Blocks.AIR, new BlockPos(5, 1, 7)));
    }

    @GameTest(structure = SMALL, maxTicks = 100)
    public void plainSnowIsNotOurs(GameTestHelper helper) {
        BlockPos base = new BlockPos(2, 1, 2);
        helper.setBlock(base, Blocks.SNOW_BLOCK);
        helper.setBlock(base.above(), Blocks.STONE);
        // Stone as the middle block must not build a golem, and the pumpkin must stay where it was
        // placed.
        helper.assertTrue(placeHead(helper, base.above(2), Blocks.CARVED_PUMPKIN) == null,
                "stone must not build");
        helper.assertBlockPresent(Blocks.CARVED_PUMPKIN, base.above(2));
        helper.succeed();
    }

    @GameTest(structure = SMALL, maxTicks = 100)
    public void copperKeepsOxidationAndLightningResets(GameTestHelper helper) {
        BlockPos base = new BlockPos(2, 1, 2);
        helper.setBlock(base, Blocks.SNOW_BLOCK);
        helper.setBlock(base.above(2), Blocks.CARVED_PUMPKIN);
        // Waxed, fully oxidized copper is expected to give a golem with oxidation 3 and the waxed
        // flag set.
        helper.setBlock(base.above(), Blocks.COPPER_BLOCK.waxed().oxidized());
        PlusSnowGolem golem =
                GolemBuilder.tryBuild(helper.getLevel(), helper.absolutePos(base.above(2)));
        helper.assertTrue(golem != null && golem.getOxidation() == 3 && golem.isWaxed(),
                "oxidation/wax not taken from block");

        // The bolt is created but never added to the world; it is only passed to thunderHit.
        LightningBolt bolt = EntityTypes.LIGHTNING_BOLT.create(
                helper.getLevel(), EntitySpawnReason.MOB_SUMMONED);
        // The golem is damaged first so that a heal by the lightning can be seen as a return to
        // max health.
        golem.hurt(golem.damageSources().generic(), 10.0f);
        golem.thunderHit(helper.getLevel(), bolt);
        helper.assertTrue(golem.getOxidation() == 0, "lightning did not reset oxidation");
        helper.assertTrue(golem.getHealth() == golem.getMaxHealth(), "lightning did not heal");
        golem.discard();
        helper.succeed();
    }

    @GameTest(structure = ARENA, maxTicks = 300)
    public void redstoneGolemSlowsSpider(GameTestHelper helper) {
        clearArena(helper, 11, 11);
        PlusSnowGolem golem =
                helper.spawn(GolemType.REDSTONE.entityType(), new BlockPos(2, 1, 5));
        Spider spider = helper.spawn(EntityTypes.SPIDER, new BlockPos(7, 1, 5));
        spider.setNoAi(true);
        golem.setTarget(spider);
        helper.succeedWhen(() -> {
            helper.assertTrue(spider.getHealth() < spider.getMaxHealth(), "spider not hit");
            helper.assertTrue(spider.hasEffect(MobEffects.SLOWNESS), "spider not slowed");
            golem.discard();
            spider.discard();
        });
    }

    /**
     * Clears a 17 by 17 area and spawns count villagers in a row along z 8 starting at x 6 (count
     * 5 gives x 6 to 10), all with AI off. When slept is true, LAST_SLEPT is set to the current
     * game time.
     */
    private static List<Villager> villagers(GameTestHelper helper, int count, boolean slept) {
        clearArena(helper, 17, 17);
        long time = helper.getLevel().getGameTime();
        List<Villager> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Villager villager = helper.spawn(EntityTypes.VILLAGER, new BlockPos(6 + i, 1, 8));
            villager.setNoAi(true);
            if (slept) {
                villager.getBrain().setMemory(MemoryModuleType.LAST_SLEPT, time);
            }
            list.add(villager);
        }
        return list;
    }

    private static void cleanUp(GameTestHelper helper) {
        // The box is one block at relative (8, 1, 8) inflated by 64. It reaches golems spawned far
        // out, such as the ones at z 34 in the cap test.
        AABB area = new AABB(helper.absolutePos(new BlockPos(8, 1, 8))).inflate(64);
        helper.getLevel()
                .getEntitiesOfClass(PlusSnowGolem.class, area)
                .forEach(Entity::discard);
        helper.getLevel().getEntitiesOfClass(Villager.class, area).forEach(Entity::discard);
    }

    @GameTest(structure = VILLAGE, environment = "ixrilin:village_spawn", maxTicks = 100)
    public void sleptVillagersSpawnOneEmeraldGolem(GameTestHelper helper) {
        List<Villager> list = villagers(helper, 5, true);
        // The first call must spawn a golem. The second call, from another villager, must fail
        // because the golem just spawned is counted.
        helper.assertTrue(VillageSpawner.trySpawn(helper.getLevel(), list.get(0), 5),
                "5 slept villagers should spawn a golem");
        helper.assertFalse(VillageSpawner.trySpawn(helper.getLevel(), list.get(1), 5),
                "villagers should remember the new golem");
        cleanUp(helper);
        helper.succeed();
    }

    @GameTest(structure = VILLAGE, environment = "ixrilin:village_no_sleep", maxTicks = 100)
    public void villagersMustHaveSlept(GameTestHelper helper) {
        List<Villager> list = villagers(helper, 5, false);
        helper.assertFalse(VillageSpawner.trySpawn(helper.getLevel(), list.get(0), 5),
                "unslept villagers must not spawn");
        cleanUp(helper);
        helper.succeed();
    }

    @GameTest(structure = VILLAGE, environment = "ixrilin:village_panic", maxTicks = 100)
    public void panicNeedsOnlyThreeVillagers(GameTestHelper helper) {
        List<Villager> list = villagers(helper, 3, true);
        // Under the panic environment, three slept villagers fail with an argument of 5 and
        // succeed with 3.
        helper.assertFalse(VillageSpawner.trySpawn(helper.getLevel(), list.get(0), 5),
                "3 villagers are not enough normally");
        helper.assertTrue(VillageSpawner.trySpawn(helper.getLevel(), list.get(0), 3),
                "3 panicking villagers should spawn");
        cleanUp(helper);
        helper.succeed();
    }

    @GameTest(structure = VILLAGE, environment = "ixrilin:village_cap", maxTicks = 100)
    public void villageHoldsAtMostThreeEmeraldGolems(GameTestHelper helper) {
        List<Villager> list = villagers(helper, 5, true);
        for (int i = 0; i < 3; i++) {
            // Three emerald golems with AI off are placed at z 34, outside the cleared 17 by 17
            // area and 26 blocks from the villagers. They must still count toward the cap that
            // blocks a fourth golem.
            PlusSnowGolem golem =
                    helper.spawn(GolemType.EMERALD.entityType(), new BlockPos(8 + i, 1, 34));
            golem.setNoAi(true);
        }
        helper.assertFalse(VillageSpawner.trySpawn(helper.getLevel(), list.get(0), 5),
                "a 4th emerald golem must not spawn");
        cleanUp(helper);
        helper.succeed();
    }

    @GameTest(structure = ARENA, maxTicks = 100)
    public void golemLeavesItsOwnSnow(GameTestHelper helper) {
        clearArena(helper, 11, 11);
        PlusSnowGolem golem = helper.spawn(GolemType.GOLD.entityType(), new BlockPos(5, 1, 5));
        // With AI off the gold golem stays on its spawn block, so its own snow must appear right
        // there.
        golem.setNoAi(true);
        helper.succeedWhen(() -> {
            helper.assertBlockPresent(ModBlocks.SNOW.get(GolemType.GOLD).get(), new BlockPos(5, 1, 5));
            golem.discard();
        });
    }

    /**
     * La neve di un golem fa cadere le sue palle di neve con la pala, e se stessa col tocco di
     * velluto, una per strato.
     */
    @GameTest(structure = SMALL, maxTicks = 100)
    public void golemSnowDropsItsOwnSnowballs(GameTestHelper helper) {
        GolemType type = GolemType.DIAMOND;
        // Three layers of DIAMOND golem snow. Each expected drop count of 3 means one item per
        // layer.
        BlockState snow = ModBlocks.SNOW.get(type).get().defaultBlockState().setValue(SnowLayerBlock.LAYERS, 3);
        BlockPos pos = new BlockPos(2, 1, 2);
        helper.setBlock(pos, snow);
        BlockPos abs = helper.absolutePos(pos);

        ItemStack shovel = new ItemStack(Items.IRON_SHOVEL);
        Player breaker = helper.makeMockPlayer(GameType.SURVIVAL);
        // Drops are computed directly with no block entity, so the block is never actually broken
        // and the same state can be reused after enchanting.
        List<ItemStack> drops = Block.getDrops(snow, helper.getLevel(), abs, null, breaker, shovel);
        helper.assertTrue(drops.size() == 1 && drops.get(0).is(type.snowballItem()) && drops.get(0).getCount() == 3,
                "shovel should drop 3 diamond snowballs, got " + drops);

        // Adds Silk Touch level 1 to the same shovel, so the second getDrops call differs only in
        // the enchantment.
        shovel.enchant(helper.getLevel().registryAccess()
                .lookupOrThrow(Registries.ENCHANTMENT)
                .getOrThrow(Enchantments.SILK_TOUCH), 1);
        drops = Block.getDrops(snow, helper.getLevel(), abs, null, breaker, shovel);
        helper.assertTrue(drops.size() == 1 && drops.get(0).is(ModItems.SNOW.get(type).get()) && drops.get(0).getCount() == 3,
                "silk touch should drop 3 diamond snow, got " + drops);
        helper.succeed();
    }

    @GameTest(structure = ARENA, maxTicks = 100)
    public void obsidianGolemShieldsNearbyBlocks(GameTestHelper helper) {
        clearArena(helper, 11, 11);
        helper.setBlock(5, 1, 7, Blocks.GLASS);
        // The golem is three blocks from the blast point. The glass one block past the blast and
        // the stone floor under it must both survive the power 3 explosion.
        PlusSnowGolem golem = helper.spawn(GolemType.OBSIDIAN.entityType(), new BlockPos(5, 1, 3));
        BlockPos at = helper.absolutePos(new BlockPos(5, 1, 6));
        // The explosion is centred in the block's x and z at its bottom y, and it resolves during
        // the call, so the assertions can follow immediately.
        helper.getLevel().explode(null, at.getX() + 0.5, at.getY(), at.getZ() + 0.5, 3.0f,
                Level.ExplosionInteraction.TNT);
        helper.assertBlockPresent(Blocks.GLASS, new BlockPos(5, 1, 7));
        helper.assertBlockPresent(Blocks.STONE, new BlockPos(5, 0, 6));
        golem.discard();
        helper.succeed();
    }

    @GameTest(structure = VILLAGE, environment = "ixrilin:village_tick", maxTicks = 100)
    public void villagerTicksSpawnEmeraldGolem(GameTestHelper helper) {
        ServerLevel level = helper.getLevel();
        // Three slept villagers are switched to the PANIC activity. The test then waits for normal
        // ticking, with no direct trySpawn call, to produce an emerald golem within 64 blocks of
        // (8, 1, 8).
        villagers(helper, 3, true).forEach(
                villager -> villager.getBrain().setActiveActivityIfPossible(Activity.PANIC));
        AABB area = new AABB(helper.absolutePos(new BlockPos(8, 1, 8))).inflate(64);
        helper.succeedWhen(() -> {
            helper.assertFalse(
                    level.getEntitiesOfClass(PlusSnowGolem.class, area,
                                    golem -> golem.golemType() == GolemType.EMERALD)
                            .isEmpty(),
                    "villagers did not spawn an emerald golem");
            cleanUp(helper);
        });
    }

    @GameTest(structure = SMALL, environment = "ixrilin:config", maxTicks = 100)
    public void brokenConfigValuesFallBackToDefaults(GameTestHelper helper)
            throws IOException {
        Path file = FabricLoader.getInstance()
                .getConfigDir().resolve("ixrilin-common.toml");
        // The file's bytes are saved first so the finally block can restore them.
        byte[] original = Files.readAllBytes(file);
        try {
            // un valore valido, un booleano non valido e un numero fuori intervallo
            Files.writeString(file, "leaveSnowTrail = false\n"
                    + "villageSpawning = maybe\n"
                    + "maxEmeraldGolemsPerVillage = 99\n");
            // Passing expects the valid false to be read, "maybe" to fall back to true, 99 to fall
            // back to 3, and the file to be rewritten with 3.
            Config.load();
            helper.assertTrue(!Config.LEAVE_SNOW_TRAIL.get(), "valid value not read");
            helper.assertTrue(Config.VILLAGE_SPAWNING.get(), "bad boolean should fall back to true");
            helper.assertTrue(Config.MAX_EMERALD_GOLEMS_PER_VILLAGE.get() == 3,
                    "out of range should fall back to 3");
            helper.assertTrue(Files.readString(file).contains("maxEmeraldGolemsPerVillage = 3"),
                    "file not rewritten");
        } finally {
            // Restoring and reloading run even when an assertion throws, so later tests see the
            // original settings.
            Files.write(file, original);
            Config.load();
        }
        helper.succeed();
    }
}
