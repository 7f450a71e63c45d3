package com.ixrilin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixrilin.entity.PlusSnowGolem;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.animal.bee.Bee;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;

import org.junit.jupiter.api.Test;

/** Reactions to a mob's hit (PlusSnowGolem.hurtServer), and what a player's hand does (mobInteract). */
class InteractionsTest {
    /**
     * Each test uses its own x (100, 200, ...) because all tests share one level, so their
     * entities and blocks stay apart.
     */
    private static PlusSnowGolem golem(GolemType type, double x) {
        return TestWorld.spawn(type.entityType(), x, 0);
    }

    /** A survival player beside the golem holding {@code held} in the main hand. */
    private static ServerPlayer player(PlusSnowGolem golem, ItemStack held) {
        ServerPlayer player = new ServerPlayer(TestWorld.level(), GameType.SURVIVAL);
        // One block to the side at ground height, within reach of the golem.
        player.snapTo(golem.getX() + 1, 64, golem.getZ(), 0.0F, 0.0F);
        player.setItemInHand(InteractionHand.MAIN_HAND, held);
        return player;
    }

    private static void use(PlusSnowGolem golem, ServerPlayer player) {
        golem.interact(player, InteractionHand.MAIN_HAND);
    }

    private static List<Bee> bees(PlusSnowGolem golem) {
        // Counts every bee within 16 blocks of the golem.
        return TestWorld.level().getEntitiesOfClass(Bee.class, golem.getBoundingBox().inflate(16.0));
    }

    /** Guards BEEHIVE: a mob's hit (not a player's) releases two bees angry at it, once per cooldown. */
    @Test
    void beehiveReleasesTwoAngryBeesAtAMobAttacker() {
        ServerLevel level = TestWorld.level();
        PlusSnowGolem golem = golem(GolemType.BEEHIVE, 100);
        // The zombie is 40 blocks away with NoAI, so it neither moves nor fights and only serves
        // as the damage source.
        Zombie zombie = TestWorld.still(EntityTypes.ZOMBIE, 140, 0);
        // The player's hit must come first and release no bees.
        golem.hurt(level.damageSources().playerAttack(player(golem, ItemStack.EMPTY)), 1.0F);
        assertEquals(0, bees(golem).size(), "bees for a player's hit");
        TestWorld.tick(20);
        golem.hurt(level.damageSources().mobAttack(zombie), 1.0F);
        List<Bee> bees = bees(golem);
        assertEquals(2, bees.size());
        for (Bee bee : bees) {
            assertSame(zombie, bee.getTarget());
            assertTrue(bee.isAngry());
        }
        // The second mob hit, 20 ticks later, falls within the cooldown, so the count stays at the
        // first two bees.
        TestWorld.tick(20);
        golem.hurt(level.damageSources().mobAttack(zombie), 1.0F);
        assertEquals(2, bees(golem).size(), "bees again within the cooldown");
    }

    /** Guards BRICK: a mob's hit builds a 3-wide, 2-high snow wall two blocks toward the attacker. */
    @Test
    void brickBuildsSnowWallTowardTheAttacker() {
        ServerLevel level = TestWorld.level();
        PlusSnowGolem golem = golem(GolemType.BRICK, 200);
        // The zombie is at +x, so the wall is at x 202 (golem x 200 + 2), across z −1..1, at y 64
        // and 65.
        golem.hurt(level.damageSources().mobAttack(TestWorld.still(EntityTypes.ZOMBIE, 240, 0)), 1.0F);
        for (int z = -1; z <= 1; z++) {
            for (int y = 64; y <= 65; y++) {
                assertTrue(level.getBlockState(new BlockPos(202, y, z)).is(ModBlocks.SNOW_WALL.get()), "wall at z " + z + " y " + y);
            }
        }
    }

    /** Guards repair: the repair item heals 25% of max health and is used up in survival only; none at full health. */
    @Test
    void repairItemHealsAQuarter() {
        PlusSnowGolem golem = golem(GolemType.NETHERITE, 300);
        // Two ingots, so a single use shows as a count of 1. The first use at full health must
        // take none.
        ItemStack ingots = new ItemStack(GolemType.NETHERITE.repairItem(), 2);
        ServerPlayer player = player(golem, ingots);
        use(golem, player);
        assertEquals(2, ingots.getCount(), "used at full health");
        golem.setHealth(50);
        use(golem, player);
        // 50 + 25% of a max health of 100 = 75.
        assertEquals(75, golem.getHealth());
        assertEquals(1, ingots.getCount());
        golem.setHealth(50);
        // In creative the golem still heals 50 → 75, but the count stays 1.
        player.setGameMode(GameType.CREATIVE);
        use(golem, player);
        assertEquals(75, golem.getHealth());
        assertEquals(1, ingots.getCount(), "used in creative");
    }

    /** Guards dyeing: a dye recolours a wool golem once; the same colour again uses no dye. */
    @Test
    void dyeRecoloursAWoolGolemOnce() {
        PlusSnowGolem golem = golem(GolemType.WOOL, 400);
        // Two dyes, so a second use on the same colour must leave the count at 1.
        ItemStack dye = new ItemStack(Items.DYES.get(DyeColor.RED), 2);
        ServerPlayer player = player(golem, dye);
        use(golem, player);
        assertEquals(DyeColor.RED, golem.getColor());
        assertEquals(1, dye.getCount());
        use(golem, player);
        assertEquals(1, dye.getCount(), "dye used for the same colour");
    }

    /** Guards copper care: honeycomb waxes; an axe takes the wax off, then scrapes one oxidation level. */
    @Test
    void honeycombWaxesAndAxeScrapesACopperGolem() {
        PlusSnowGolem golem = golem(GolemType.COPPER, 500);
        // Oxidation starts at 2, so the first axe use can be seen to remove only the wax (still 2)
        // and the second to scrape a level (1).
        golem.setOxidation(2);
        ItemStack comb = new ItemStack(Items.HONEYCOMB);
        ServerPlayer player = player(golem, comb);
        use(golem, player);
        assertTrue(golem.isWaxed());
        // The single honeycomb is used up, since the player is in survival.
        assertTrue(comb.isEmpty());
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.IRON_AXE));
        use(golem, player);
        assertFalse(golem.isWaxed());
        assertEquals(2, golem.getOxidation());
        use(golem, player);
        assertEquals(1, golem.getOxidation());
    }

    /** Guards the barrel: an empty hand opens a chest menu over the golem's own inventory, valid only nearby. */
    @Test
    void emptyHandOpensTheBarrelGolemsInventory() {
        PlusSnowGolem golem = golem(GolemType.BARREL, 600);
        ServerPlayer player = player(golem, ItemStack.EMPTY);
        use(golem, player);
        ChestMenu menu = assertInstanceOf(ChestMenu.class, player.containerMenu);
        assertSame(golem.getInventory(), menu.getContainer());
        assertTrue(menu.stillValid(player));
        // Ten blocks off puts the player out of the menu's reach.
        player.snapTo(golem.getX() + 10, 64, golem.getZ(), 0.0F, 0.0F);
        assertFalse(menu.stillValid(player));
    }
}
