/*
 * Checks the variant powers that act on their own as ticks pass: EMERALD's regeneration pulse,
 * SPONGE draining water and slowing while wet, CRAFTING healing other golems, and JUKEBOX dancing
 * near a jukebox that holds a record. Each test spawns its golem through golem() with AI off, so
 * it stays put while its powers still run. Each golem gets its own x (100, 200, 300, 400) in the
 * shared TestWorld level. Then TestWorld.tick advances time and the test reads the state back.
 */
package com.ixrilin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixrilin.entity.PlusSnowGolem;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.JukeboxBlock;

import org.junit.jupiter.api.Test;

/** The variant powers that run in PlusSnowGolem.aiStep. */
class PowersTest {
    private static PlusSnowGolem golem(GolemType type, double x) {
        return TestWorld.still(type.entityType(), x, 0);
    }

    /** Guards EMERALD: villagers nearby get regeneration on the 200-tick pulse. */
    @Test
    void emeraldGivesVillagersRegeneration() {
        golem(GolemType.EMERALD, 100);
        Villager villager = TestWorld.spawn(EntityTypes.VILLAGER, 104, 0);
        // 199 ticks is one short of the pulse, so there is no effect yet. The single next tick
        // must give it, which pins the pulse to exactly 200 ticks.
        TestWorld.tick(199);
        assertFalse(villager.hasEffect(MobEffects.REGENERATION));
        TestWorld.tick(1);
        assertTrue(villager.hasEffect(MobEffects.REGENERATION));
    }

    /** Guards SPONGE: drains water sources around it, then is wet and 30% slower until it dries. */
    @Test
    void spongeDrainsWaterAndIsSlowedWhileWet() {
        ServerLevel level = TestWorld.level();
        PlusSnowGolem golem = golem(GolemType.SPONGE, 200);
        // The golem stands at 200, 64, 0. One source sits beside it at 202, 64, 1 and one a block
        // lower at 199, 63, −2, so the drain has to reach both sideways and downward.
        BlockPos near = new BlockPos(202, 64, 1), below = new BlockPos(199, 63, -2);
        level.setBlockAndUpdate(near, Blocks.WATER.defaultBlockState());
        level.setBlockAndUpdate(below, Blocks.WATER.defaultBlockState());
        // Speed is read before any tick, while the golem is still dry; a 30% cut then means dry ×
        // 0.7.
        double dry = golem.getAttributeValue(Attributes.MOVEMENT_SPEED);
        TestWorld.tick(20);
        assertTrue(level.getBlockState(near).isAir() && level.getBlockState(below).isAir(), "water left");
        assertTrue(golem.isWet());
        assertEquals(dry * 0.7, golem.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);
        // After 600 more ticks the golem must be dry, and its speed must equal the dry value again
        // exactly, so the slowdown has to be lifted.
        TestWorld.tick(600);
        assertFalse(golem.isWet());
        assertEquals(dry, golem.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);
    }

    /** Guards CRAFTING: heals another hurt golem nearby by 2 every 40 ticks (but not itself). */
    @Test
    void craftingRepairsHurtGolemsNearby() {
        PlusSnowGolem crafter = golem(GolemType.CRAFTING, 300);
        PlusSnowGolem patient = golem(GolemType.IRON, 302);
        // Both start at 10 health. After 40 ticks the patient has 12 (10 + 2) and the crafter
        // still has 10, because it does not heal itself.
        crafter.setHealth(10);
        patient.setHealth(10);
        TestWorld.tick(40);
        assertEquals(12, patient.getHealth());
        assertEquals(10, crafter.getHealth());
    }

    /** Guards JUKEBOX: a jukebox with a record within 8 blocks makes it dance, and dancing shots deal ×1.5. */
    @Test
    void jukeboxWithRecordMakesItDanceAndHitHarder() {
        ServerLevel level = TestWorld.level();
        PlusSnowGolem golem = golem(GolemType.JUKEBOX, 400);
        Villager target = TestWorld.spawn(EntityTypes.VILLAGER, 410, 0);
        // The jukebox is 6 blocks along x and 5 along z from the golem, about 7.8 blocks away,
        // inside the 8-block reach.
        BlockPos jukebox = new BlockPos(406, 64, 5);
        level.setBlockAndUpdate(jukebox, Blocks.JUKEBOX.defaultBlockState());
        // With no record, 40 ticks pass without dancing, and a shot deals plain JUKEBOX damage.
        TestWorld.tick(40);
        assertFalse(golem.isDancing());
        assertEquals(GolemType.JUKEBOX.damage, TestWorld.shotDamage(golem, target));
        // Only the HAS_RECORD block state is set; no disc item is put in the jukebox.
        level.setBlockAndUpdate(jukebox, Blocks.JUKEBOX.defaultBlockState().setValue(JukeboxBlock.HAS_RECORD, true));
        TestWorld.tick(40);
        assertTrue(golem.isDancing());
        assertEquals(GolemType.JUKEBOX.damage * 1.5F, TestWorld.shotDamage(golem, target));
    }
}
