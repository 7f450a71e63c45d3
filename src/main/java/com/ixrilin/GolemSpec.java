package com.ixrilin;

import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/** Tunable stats for one golem type. Fields start at defaults; override only what should
 *  differ via the fluent setters. */
public final class GolemSpec {
    final String material;
    /**
     * Not checked here; of() passes any int straight through.
     */
    final int tier;                 // 1 .. 5

    /**
     * Defaults apply to every type that doesn't call the matching setter; changing one shifts all
     * such types at once.
     */
    double health = 30;
    float damage = 3;
    int attackInterval = 15;
    float attackRange = 10;
    double followRange = 16;

    double speed = 0.25;
    double knockbackResistance = 0;
    boolean fireImmune;

    Supplier<Item> drop;
    Supplier<Item> repair;
    /**
     * Counts are taken as given; nothing checks min <= max or that min is non-negative, and GLASS
     * and JUKEBOX use 0 for a chance of no drop.
     */
    int dropMin = 1, dropMax = 1;

    /**
     * Empty until blocks() is called, so a spec that never sets blocks would make mainBlock() fail
     * on index 0.
     */
    Block[] blocks = new Block[0];

    private GolemSpec(String material, int tier) {
        this.material = material;
        this.tier = tier;
    }

    /** Start building a spec for {@code material} at the given {@code tier}. */
    public static GolemSpec of(String material, int tier) {
        return new GolemSpec(material, tier);
    }

    public GolemSpec health(double health) {
        this.health = health;
        return this;
    }

    public GolemSpec attack(float damage, int interval) {
        this.damage = damage;
        this.attackInterval = interval;
        return this;
    }

    public GolemSpec range(float attackRange, double followRange) {
        this.attackRange = attackRange;
        this.followRange = followRange;
        return this;
    }

    public GolemSpec speed(double speed) {
        this.speed = speed;
        return this;
    }

    public GolemSpec knockback(double resistance) {
        this.knockbackResistance = resistance;
        return this;
    }

    public GolemSpec fireImmune() {
        this.fireImmune = true;
        return this;
    }

    /** The item it drops on death and its count range; also the repair item unless one is already set. */
    public GolemSpec drop(Supplier<Item> item, int min, int max) {
        this.drop = item;
        this.dropMin = min;
        this.dropMax = max;
        // Order matters: repair() called before drop() keeps its item, while repair() called after
        // drop() replaces the default.
        if (this.repair == null) this.repair = item;
        return this;
    }

    /** Override the repair item (defaults to the death drop), e.g. the Dragon golem is repaired with
     *  dragon's breath but drops an egg. */
    public GolemSpec repair(Supplier<Item> item) {
        this.repair = item;
        return this;
    }

    /** The source block(s) of this golem. The first is the "main" block. */
    public GolemSpec blocks(Block... blocks) {
        // Keeps the caller's array itself, not a copy.
        this.blocks = blocks;
        return this;
    }
}
