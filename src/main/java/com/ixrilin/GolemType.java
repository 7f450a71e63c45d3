/*
 * Defines the fixed set of golem kinds, each built from a fluent GolemSpec chain; anything the
 * chain doesn't override keeps the spec's defaults. The constructor copies those spec fields into
 * final enum fields. Drop and repair items are held as suppliers and resolved only when drop() or
 * repairItem() is called. Snowball item and entity type lookups go through the ModItems.SNOWBALLS
 * and ModEntities.GOLEMS maps keyed by this enum, and the reverse lookups scan every constant.
 * Source blocks are matched against block states by indexOf, with index 0 as the main block.
 */
package com.ixrilin;

import com.ixrilin.entity.PlusSnowGolem;

import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/** The golem types, each with its stats, drop, repair item and source blocks. The {@code constructor}
 *  args are a {@link GolemSpec} — only the fields that should differ need overriding. */
public enum GolemType {
    /**
     * IRON keeps the default speed 0.25, the default ranges 10 and 16, and no fire immunity.
     * drop() runs while repair is still unset, so the iron ingot is also its repair item.
     */
    IRON(GolemSpec.of("iron", 2).health(40).attack(4, 20).knockback(0.5)
            .drop(() -> Items.IRON_INGOT, 2, 5).blocks(Blocks.IRON_BLOCK)),
    /**
     * An interval of 8, against the usual 15 or more, makes GOLD the second-fastest attacker after
     * MELON's 6, paired with low damage.
     */
    GOLD(GolemSpec.of("gold", 3).health(30).attack(2, 8).speed(0.28)
            .drop(() -> Items.GOLD_INGOT, 2, 5).blocks(Blocks.GOLD_BLOCK)),
    DIAMOND(GolemSpec.of("diamond", 4).health(60).attack(7, 20).knockback(0.6)
            .drop(() -> Items.DIAMOND, 1, 3).blocks(Blocks.DIAMOND_BLOCK)),
    EMERALD(GolemSpec.of("emerald", 3).health(40).attack(4, 15).knockback(0.3)
            .drop(() -> Items.EMERALD, 1, 3).blocks(Blocks.EMERALD_BLOCK)),
    LAPIS(GolemSpec.of("lapis", 2).health(26).attack(3, 15)
            .drop(() -> Items.LAPIS_LAZULI, 3, 7).blocks(Blocks.LAPIS_BLOCK)),
    REDSTONE(GolemSpec.of("redstone", 1).health(22).attack(2, 15)
            .drop(() -> Items.REDSTONE, 3, 7).blocks(Blocks.REDSTONE_BLOCK)),
    /**
     * asList().toArray expands the block set into an array, so every member counts as a source
     * block. Whichever block comes first in that list becomes the main block.
     */
    COPPER(GolemSpec.of("copper", 2).health(30).attack(3, 15).knockback(0.3)
            .drop(() -> Items.COPPER_INGOT, 2, 5).blocks(Blocks.COPPER_BLOCK.asList().toArray(Block[]::new))),
    /**
     * Scrap is the drop and the ingot the repair item in either call order. drop() fills repair
     * only while it is still null, and repair() always overwrites it.
     */
    NETHERITE(GolemSpec.of("netherite", 5).health(100).attack(10, 20).speed(0.23).knockback(1.0).fireImmune()
            .drop(() -> Items.NETHERITE_SCRAP, 1, 2).repair(() -> Items.NETHERITE_INGOT)
            .blocks(Blocks.NETHERITE_BLOCK)),
    PACKED_ICE(GolemSpec.of("packed_ice", 3).health(45).attack(3.5f, 15)
            .drop(() -> Items.ICE, 1, 3).blocks(Blocks.PACKED_ICE)),
    SLIME(GolemSpec.of("slime", 2).health(30).attack(3, 15)
            .drop(() -> Items.SLIME_BALL, 2, 5).blocks(Blocks.SLIME_BLOCK)),
    HAY(GolemSpec.of("hay", 1).health(20).attack(2, 16)
            .drop(() -> Items.WHEAT, 3, 6).blocks(Blocks.HAY_BLOCK)),
    BOOKSHELF(GolemSpec.of("bookshelf", 2).health(26).attack(2.5f, 15)
            .drop(() -> Items.BOOK, 1, 2).blocks(Blocks.BOOKSHELF)),
    TNT(GolemSpec.of("tnt", 2).health(20).attack(3, 15)
            .drop(() -> Items.GUNPOWDER, 1, 3).blocks(Blocks.TNT)),
    /**
     * With two blocks listed, indexOf returns 0 for obsidian and 1 for crying obsidian, while
     * mainBlock() stays obsidian.
     */
    OBSIDIAN(GolemSpec.of("obsidian", 3).health(70).attack(4, 20).speed(0.18).knockback(1.0)
            .drop(() -> Items.OBSIDIAN, 1, 2).blocks(Blocks.OBSIDIAN, Blocks.CRYING_OBSIDIAN)),
    GLOWSTONE(GolemSpec.of("glowstone", 3).health(40).attack(4, 15)
            .drop(() -> Items.GLOWSTONE_DUST, 3, 6).blocks(Blocks.GLOWSTONE)),
    HONEY(GolemSpec.of("honey", 2).health(30).attack(2.5f, 15)
            .drop(() -> Items.HONEY_BOTTLE, 1, 2).blocks(Blocks.HONEY_BLOCK)),
    AMETHYST(GolemSpec.of("amethyst", 3).health(40).attack(4, 18)
            .drop(() -> Items.AMETHYST_SHARD, 2, 4).blocks(Blocks.AMETHYST_BLOCK)),
    /**
     * range(10, 32) keeps the default attack range of 10 but doubles the follow range from 16 to
     * 32.
     */
    SCULK(GolemSpec.of("sculk", 4).health(55).attack(6, 20).range(10, 32)
            .drop(() -> Items.SCULK, 1, 2).blocks(Blocks.SCULK)),
    /**
     * A dropMin of 0 is the lowest in the table, shared only with JUKEBOX.
     */
    GLASS(GolemSpec.of("glass", 1).health(10).attack(5, 20).speed(0.27)
            .drop(() -> Items.GLASS, 0, 1).blocks(Blocks.GLASS)),
    WOOL(GolemSpec.of("wool", 1).health(24).attack(2, 15)
            .drop(() -> Items.STRING, 1, 3).blocks(Blocks.WOOL.asList().toArray(Block[]::new))),
    BONE(GolemSpec.of("bone", 1).health(22).attack(2.5f, 16)
            .drop(() -> Items.BONE, 1, 3).blocks(Blocks.BONE_BLOCK)),
    COAL(GolemSpec.of("coal", 1).health(22).attack(2, 15)
            .drop(() -> Items.COAL, 2, 5).blocks(Blocks.COAL_BLOCK)),
    MAGMA(GolemSpec.of("magma", 3).health(45).attack(4, 15).fireImmune()
            .drop(() -> Items.MAGMA_CREAM, 1, 3).blocks(Blocks.MAGMA_BLOCK)),
    QUARTZ(GolemSpec.of("quartz", 3).health(40).attack(4, 15)
            .drop(() -> Items.QUARTZ, 3, 6)
            .blocks(Blocks.QUARTZ_BLOCK, Blocks.CHISELED_QUARTZ_BLOCK, Blocks.QUARTZ_PILLAR,
                    Blocks.QUARTZ_BRICKS, Blocks.SMOOTH_QUARTZ)),
    END_STONE(GolemSpec.of("end_stone", 4).health(55).attack(5, 18)
            .drop(() -> Items.CHORUS_FRUIT, 1, 3).blocks(Blocks.END_STONE, Blocks.END_STONE_BRICKS)),
    PURPUR(GolemSpec.of("purpur", 4).health(55).attack(5, 18)
            .drop(() -> Items.POPPED_CHORUS_FRUIT, 2, 4).blocks(Blocks.PURPUR_BLOCK, Blocks.PURPUR_PILLAR)),
    /**
     * Dragon's breath repairs this golem, while the egg is what drops, exactly one since min and
     * max are both 1.
     */
    DRAGON(GolemSpec.of("dragon", 5).health(120).attack(9, 18).speed(0.26).knockback(0.8).fireImmune()
            .drop(() -> Items.DRAGON_EGG, 1, 1).repair(() -> Items.DRAGON_BREATH)
            .blocks(Blocks.DRAGON_EGG)),
    BEACON(GolemSpec.of("beacon", 5).health(100).attack(8, 20).knockback(0.5)
            .drop(() -> Items.BEACON, 1, 1).repair(() -> Items.DIAMOND).blocks(Blocks.BEACON)),
    NOTE(GolemSpec.of("note", 1).health(22).attack(2, 15)
            .drop(() -> Items.REDSTONE, 1, 2).blocks(Blocks.NOTE_BLOCK)),
    JUKEBOX(GolemSpec.of("jukebox", 3).health(40).attack(4, 15)
            .drop(() -> Items.DIAMOND, 0, 1).repair(() -> Items.OAK_PLANKS)
            .blocks(Blocks.JUKEBOX)),
    /**
     * TARGET raises both ranges: attack from 10 to 16 and follow from 16 to 24.
     */
    TARGET(GolemSpec.of("target", 2).health(28).attack(3.5f, 16).range(16, 24)
            .drop(() -> Items.REDSTONE, 1, 3).repair(() -> Items.WHEAT)
            .blocks(Blocks.TARGET)),
    OBSERVER(GolemSpec.of("observer", 3).health(40).attack(4, 15).range(10, 32)
            .drop(() -> Items.QUARTZ, 1, 2).blocks(Blocks.OBSERVER)),
    DISPENSER(GolemSpec.of("dispenser", 1).health(20).attack(1, 18)
            .drop(() -> Items.COBBLESTONE, 2, 4).blocks(Blocks.DISPENSER)),
    BARREL(GolemSpec.of("barrel", 1).health(24).attack(2, 16)
            .drop(() -> Items.OAK_PLANKS, 2, 4).blocks(Blocks.BARREL)),
    CRAFTING(GolemSpec.of("crafting", 1).health(24).attack(1.5f, 16)
            .drop(() -> Items.OAK_PLANKS, 1, 3).blocks(Blocks.CRAFTING_TABLE)),
    BEEHIVE(GolemSpec.of("beehive", 3).health(40).attack(3.5f, 15)
            .drop(() -> Items.HONEYCOMB, 1, 3).blocks(Blocks.BEEHIVE, Blocks.BEE_NEST)),
    SPONGE(GolemSpec.of("sponge", 4).health(55).attack(5, 18)
            .drop(() -> Items.PRISMARINE_SHARD, 1, 3).blocks(Blocks.SPONGE, Blocks.WET_SPONGE)),
    PRISMARINE(GolemSpec.of("prismarine", 3).health(45).attack(4, 15)
            .drop(() -> Items.PRISMARINE_SHARD, 2, 4)
            .blocks(Blocks.PRISMARINE, Blocks.PRISMARINE_BRICKS, Blocks.DARK_PRISMARINE, Blocks.SEA_LANTERN)),
    KELP(GolemSpec.of("kelp", 1).health(22).attack(2, 15)
            .drop(() -> Items.DRIED_KELP, 3, 6).blocks(Blocks.DRIED_KELP_BLOCK)),
    /**
     * Interval 6 is the shortest in the table, paired with damage 1 and health 18, the lowest
     * health after GLASS's 10.
     */
    MELON(GolemSpec.of("melon", 1).health(18).attack(1, 6).speed(0.27)
            .drop(() -> Items.MELON_SLICE, 3, 6).blocks(Blocks.MELON)),
    MUSHROOM(GolemSpec.of("mushroom", 2).health(28).attack(2.5f, 15)
            .drop(() -> Items.RED_MUSHROOM, 1, 3).blocks(Blocks.RED_MUSHROOM_BLOCK)),
    MOSS(GolemSpec.of("moss", 2).health(30).attack(2.5f, 15)
            .drop(() -> Items.MOSS_CARPET, 2, 4).repair(() -> Items.BONE_MEAL)
            .blocks(Blocks.MOSS_BLOCK)),
    BLUE_ICE(GolemSpec.of("blue_ice", 4).health(60).attack(5, 18)
            .drop(() -> Items.PACKED_ICE, 1, 2).blocks(Blocks.BLUE_ICE)),
    LODESTONE(GolemSpec.of("lodestone", 4).health(60).attack(5.5f, 18)
            .drop(() -> Items.IRON_NUGGET, 3, 8).repair(() -> Items.IRON_INGOT)
            .blocks(Blocks.LODESTONE)),
    SOUL(GolemSpec.of("soul", 2).health(28).attack(3, 15)
            .drop(() -> Items.SOUL_SAND, 1, 2).blocks(Blocks.SOUL_SAND, Blocks.SOUL_SOIL)),
    /**
     * Eight source blocks, plain and red sandstone variants alike, map to this one type; index 0
     * is plain sandstone.
     */
    SANDSTONE(GolemSpec.of("sandstone", 1).health(20).attack(2, 16)
            .drop(() -> Items.SAND, 2, 4)
            .blocks(Blocks.SANDSTONE, Blocks.CHISELED_SANDSTONE, Blocks.CUT_SANDSTONE,
                    Blocks.SMOOTH_SANDSTONE, Blocks.RED_SANDSTONE, Blocks.CHISELED_RED_SANDSTONE,
                    Blocks.CUT_RED_SANDSTONE, Blocks.SMOOTH_RED_SANDSTONE)),
    BRICK(GolemSpec.of("brick", 1).health(26).attack(2, 16)
            .drop(() -> Items.BRICK, 2, 4).blocks(Blocks.BRICKS)),
    /**
     * The block list comes from the glazed terracotta set, built the same way as for COPPER and
     * WOOL. The semicolon after this constant ends the constant list.
     */
    MOSAIC(GolemSpec.of("mosaic", 1).health(22).attack(2, 15)
            .drop(() -> Items.CLAY_BALL, 2, 4)
            .blocks(Blocks.GLAZED_TERRACOTTA.asList().toArray(Block[]::new)));

    /** Material key — drives the per-type id ({@code <material>_snow_golem}). */
    private final String material;
    /** Tier, 1 .. 5. */
    public final int tier;

    /** Max health. */
    public final double health;
    /** Attack damage. */
    public final float damage;
    /** Attack interval. */
    public final int attackInterval;
    /** Attack range. */
    public final float attackRange;
    /** Follow range. */
    public final double followRange;

    /** Movement speed. */
    public final double speed;
    /** Knockback resistance, 0 .. 1. */
    public final double knockbackResistance;
    /** Whether it is immune to fire. */
    public final boolean fireImmune;

    /** The item it drops on death. */
    private final Supplier<Item> drop;

    /** The repair item. Defaults to {@link #drop}. */
    private final Supplier<Item> repairItem;
    /** Min/max items it drops on death. */
    public final int dropMin;
    public final int dropMax;

    /** The source blocks of this golem; index 0 is the "main" block. Some types carry several. */
    private final Block[] blocks;

    /**
     * Each spec field is copied once and the GolemSpec itself is not kept. The blocks array
     * reference, however, is stored as given rather than copied.
     */
    GolemType(GolemSpec spec) {
        this.material = spec.material;
        this.tier = spec.tier;
        this.health = spec.health;
        this.damage = spec.damage;
        this.attackInterval = spec.attackInterval;
        this.attackRange = spec.attackRange;
        this.followRange = spec.followRange;
        this.speed = spec.speed;
        this.knockbackResistance = spec.knockbackResistance;
        this.fireImmune = spec.fireImmune;
        this.drop = spec.drop;
        this.repairItem = spec.repair;
        this.dropMin = spec.dropMin;
        this.dropMax = spec.dropMax;
        this.blocks = spec.blocks;
    }

    /** Registry-name stem: {@code <material>_snow_golem}. */
    public String id() {
        // For example, material "iron" gives "iron_snow_golem"; ModBlocks builds its block names
        // from the same key plus "_snow".
        return material + "_snow_golem";
    }

    /** Material key. */
    public String material() {
        return material;
    }

    /** The snowball item of this type. */
    public Item snowballItem() {
        // The lookup goes through ModItems.SNOWBALLS on each call, so that map needs an entry for
        // this type by the time this is called.
        return ModItems.SNOWBALLS.get(this).get();
    }

    /** The type a snowball item represents, or {@code null} if it isn't one of this mod's golem balls. */
    public static GolemType fromSnowballItem(Item item) {
        // The loop scans every constant and compares items by identity with ==. The first match
        // wins, and no match yields null, so callers must check the result.
        for (GolemType t : values()) {
            if (ModItems.SNOWBALLS.get(t).get() == item) return t;
        }
        return null;
    }

    /** The item it drops on death. */
    public Item drop() {
        // The supplier lambda runs here on each call, so the Items field is read when the drop is
        // asked for, not when the enum is initialized.
        return drop.get();
    }

    /** The repair item (defaults to {@link #drop}). */
    public Item repairItem() {
        // This is the same lazy lookup; for most types it is the very supplier passed to drop, set
        // there by GolemSpec.drop.
        return repairItem.get();
    }

    /** Its generated entity type. */
    public EntityType<PlusSnowGolem> entityType() {
        return ModEntities.GOLEMS.get(this).get();
    }

    /** Index of {@code state}'s block within this golem's {@link #blocks}, or -1 if they don't use it. */
    public int indexOf(BlockState state) {
        // Blocks are checked in array order, and the first position whose block the state matches
        // is returned. For example, OBSIDIAN given a crying obsidian state returns 1, and a stone
        // state returns -1.
        for (int i = 0; i < blocks.length; i++) {
            if (state.is(blocks[i])) return i;
        }
        return -1;
    }

    /** The block at {@code index}. */
    public Block block(int index) {
        // There is no bounds check: an index outside 0 to blocks.length - 1, including the -1 from
        // indexOf, throws ArrayIndexOutOfBoundsException.
        return blocks[index];
    }

    /** The main source block (index 0). */
    public Block mainBlock() {
        // At least one source block is required; the spec's default empty array would make this
        // throw.
        return blocks[0];
    }

    /** Which type a generated entity type is, or {@link #IRON} if none matches. */
    public static GolemType fromEntityType(EntityType<?> type) {
        // Unlike fromSnowballItem, a miss falls back to IRON instead of null. Any entity type
        // absent from ModEntities.GOLEMS is therefore treated as IRON.
        for (GolemType t : values()) {
            if (ModEntities.GOLEMS.get(t).get() == type) return t;
        }
        return IRON;
    }
}
