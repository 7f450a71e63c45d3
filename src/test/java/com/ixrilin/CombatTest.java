package com.ixrilin;

import static org.junit.jupiter.api.Assertions.*;

import com.ixrilin.entity.GolemSnowball;
import com.ixrilin.entity.PlusSnowGolem;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** Golem combat, thrown golem snowballs and death drops, on the stand-in server. */
class CombatTest {
    /**
     * All tests share one level, so clear() has to remove whatever a test spawned.
     */
    private final ServerLevel level = TestWorld.level();

    @AfterEach
    void clear() {
        level.getAllEntities().forEach(Entity::discard);
        // One tick lets the discards take effect before the next test.
        TestWorld.tick(1);
    }

    /** A golem picks a nearby hostile mob by itself, shoots it, and its ball's on-hit power lands. */
    @Test
    void golemTargetsAndShootsHostileMob() {
        PlusSnowGolem golem = TestWorld.spawn(GolemType.PACKED_ICE.entityType(), 0, 0);
        Zombie zombie = TestWorld.still(EntityTypes.ZOMBIE, 6, 0);
        // Waits at most 300 ticks, stopping at the zombie's first damage, so exactly one ball has
        // landed.
        for (int i = 0; i < 300 && zombie.getHealth() == zombie.getMaxHealth(); i++) TestWorld.tick(1);
        assertSame(zombie, golem.getTarget(), "golem did not target the zombie");
        assertSame(golem, zombie.getLastHurtByMob(), "zombie not hurt by the golem's ball");
        // A single hit takes exactly the type's base damage.
        assertEquals(zombie.getMaxHealth() - GolemType.PACKED_ICE.damage, zombie.getHealth(), 1e-4);
        assertEquals(1, zombie.getEffect(MobEffects.SLOWNESS).getAmplifier(), "packed ice slowness");
        assertTrue(zombie.isFullyFrozen(), "packed ice freeze, ticks " + zombie.getTicksFrozen());
    }

    /** Thrown at the ground, a ball bounces its type's number of times, then ends on the next block hit. */
    @ParameterizedTest
    @CsvSource({"SLIME,2", "QUARTZ,1", "IRON,0"})
    void ballBouncesOffBlocks(GolemType type, int bounces) {
        // The zombie is only there as the ball's owner.
        GolemSnowball ball = new GolemSnowball(level, TestWorld.still(EntityTypes.ZOMBIE, 0, 0), type, type.damage);
        ball.setPos(20, 65, 0);
        // Launched from y 65 steeply downward, so it reaches the ground at y 64 within a few
        // ticks.
        ball.setDeltaMovement(0.2, -0.8, 0);
        level.addFreshEntity(ball);
        // At most 200 ticks. A ball still flying after that means it never settled.
        for (int i = 0; i < 200 && !ball.isRemoved(); i++) TestWorld.tick(1);
        assertTrue(ball.isRemoved(), "ball still flying");
        assertEquals(bounces, ball.getBounces());
        // The last hit has to be on the ground and not somewhere in the air.
        assertEquals(64, ball.getY(), 0.1, "ball should end on the ground");
    }

    /** An amethyst hit sends a shard with half the ball's damage at another enemy within 8 blocks; a lone target gets none. */
    @Test
    void amethystHitSplitsShardToNextEnemy() {
        PlusSnowGolem golem = TestWorld.still(GolemType.AMETHYST.entityType(), 0, 0);
        // The zombies stand 1.5 blocks from the golem, close enough that its spread cannot carry a ball off them.
        Zombie lone = TestWorld.still(EntityTypes.ZOMBIE, 1.5, 0);
        // Fired directly instead of waiting for targeting, so the timing stays fixed.
        golem.performRangedAttack(lone, 1.0F);
        for (int i = 0; i < 20 && lone.getHealth() == lone.getMaxHealth(); i++) TestWorld.tick(1);
        assertTrue(lone.getHealth() < lone.getMaxHealth(), "ball missed the lone zombie");
        // With no other enemy within 8 blocks, no shard ball may exist near the target.
        assertTrue(level.getEntitiesOfClass(GolemSnowball.class, lone.getBoundingBox().inflate(8.0)).isEmpty(), "shard with no other enemy");
        lone.discard();
        // The second zombie stands 4 blocks from the first, inside the 8-block shard range.
        Zombie first = TestWorld.still(EntityTypes.ZOMBIE, 1.5, 0), second = TestWorld.still(EntityTypes.ZOMBIE, 1.5, 4);
        golem.performRangedAttack(first, 1.0F);
        for (int i = 0; i < 40 && second.getHealth() == second.getMaxHealth(); i++) TestWorld.tick(1);
        // The shard deals half of what the main ball did to the first zombie.
        assertEquals((first.getMaxHealth() - first.getHealth()) * 0.5F, second.getMaxHealth() - second.getHealth(), 1e-4,
                "the other zombie's shard damage");
    }

    /** A survival player's golem snowball item throws a ball with the type's damage and uses one item. */
    @Test
    void playerThrowsSnowballItem() {
        ServerPlayer player = new ServerPlayer(level, GameType.SURVIVAL);
        player.snapTo(0, 64, 0, 0, 0);
        level.addFreshEntity(player);
        Zombie zombie = TestWorld.still(EntityTypes.ZOMBIE, 0, 4);
        ItemStack stack = new ItemStack(ModItems.SNOWBALLS.get(GolemType.DIAMOND).get(), 2);
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        // Goes through ItemStack.use, the same path a player's click takes, to reach
        // GolemSnowballItem.use.
        assertEquals(InteractionResult.SUCCESS, stack.use(level, player, InteractionHand.MAIN_HAND));
        // In survival, each throw uses up one item, so 2 becomes 1.
        assertEquals(1, player.getItemInHand(InteractionHand.MAIN_HAND).getCount(), "one item used up");
        for (int i = 0; i < 20 && zombie.getHealth() == zombie.getMaxHealth(); i++) TestWorld.tick(1);
        // The ball's owner is the player, so the player counts as the attacker.
        assertSame(player, zombie.getLastHurtByMob(), "zombie not hit by the player's ball");
        assertEquals(zombie.getMaxHealth() - GolemType.DIAMOND.damage, zombie.getHealth(), 1e-4);
    }

    private int count(ItemEntity[] items, Item item) {
        int n = 0;
        // Sums counts across separate drop stacks of the same item.
        for (ItemEntity e : items) if (e.getItem().is(item)) n += e.getItem().getCount();
        return n;
    }

    private ItemEntity[] dropsOf(PlusSnowGolem golem) {
        // Drops are collected within 1 block of the golem's box right after it dies.
        golem.kill(level);
        ItemEntity[] items = level.getEntitiesOfClass(ItemEntity.class, golem.getBoundingBox().inflate(1))
                .toArray(ItemEntity[]::new);
        // Removed so the next iteration does not count them again.
        for (ItemEntity e : items) e.discard();
        return items;
    }

    /** Each death drops dropMin..dropMax of the type's drop and 0..3 of its snowballs, nothing else. */
    @Test
    void deathDropsWithinRange() {
        GolemType type = GolemType.IRON;
        for (int i = 0; i < 20; i++) {
            ItemEntity[] items = dropsOf(TestWorld.spawn(type.entityType(), 0, 0));
            int drop = count(items, type.drop()), balls = count(items, type.snowballItem());
            assertTrue(drop >= type.dropMin && drop <= type.dropMax, type + " dropped " + drop + " " + type.drop());
            assertTrue(balls <= 3, type + " dropped " + balls + " snowballs");
            // One stack per kind of item that actually dropped. A wool golem would add one more
            // for its wool block, but IRON adds none.
            int stacks = (drop > 0 ? 1 : 0) + (balls > 0 ? 1 : 0) + (type == GolemType.WOOL ? 1 : 0);
            // Any extra stack means an item outside the expected drops.
            assertEquals(stacks, items.length, type + " dropped other items");
        }
    }

    /** A wool golem drops the wool block of its own colour. */
    @Test
    void woolGolemDropsItsColour() {
        PlusSnowGolem golem = TestWorld.spawn(GolemType.WOOL.entityType(), 0, 0);
        golem.setColor(DyeColor.LIME);
        // Exactly one wool block, in the colour set just before the kill.
        assertEquals(1, count(dropsOf(golem), Blocks.WOOL.pick(DyeColor.LIME).asItem()));
    }
}
