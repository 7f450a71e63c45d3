/*
 * Answers two questions for the golem client code: which accessories each golem wears under each
 * look, and how its dust particles move. Two enum-keyed tables, one per look, are filled once by
 * the static block, and accessories() picks between them. particle() builds a fresh Style on each
 * call: the per-type gravity, drift and glow flag are written here, and both colours are taken
 * from GolemPalette. The particle switch fails to compile if a GolemType constant is left out. The
 * two tables carry no such check, so a type added to the enum but missing from a put list comes
 * back from accessories() as null.
 */
package com.ixrilin.client;

import com.ixrilin.Config;
import com.ixrilin.GolemPalette;
import com.ixrilin.GolemType;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

/**
 * Which {@link Accessory accessories} ride each golem, per look. The vanilla look gives some golems
 * a themed piece (a crown, a hard hat, goggles); the Halloween look uses horns, spikes and witch hats.
 */
public final class GolemLooks {
    /**
     * Accessories per type for the vanilla look; each entry holds its own EnumSet, so changing one
     * type's set leaves the others alone.
     */
    private static final Map<GolemType, Set<Accessory>> VANILLA = new EnumMap<>(GolemType.class);
    /**
     * Accessories per type for the Halloween look, keyed and filled the same way as VANILLA.
     */
    private static final Map<GolemType, Set<Accessory>> HALLOWEEN = new EnumMap<>(GolemType.class);

    static {
        // The block must sit after both field declarations, because it reads them; the fields are
        // assigned first in textual order, so the maps exist before they are filled.
        vanilla(VANILLA);
        halloween(HALLOWEEN);
    }

    /**
     * Static-only holder; no instances are made.
     */
    private GolemLooks() {
    }

    /** Accessories for one golem under one look; an empty set means none. */
    public static Set<Accessory> accessories(GolemType type, Config.GolemStyle style) {
        // Any style other than HALLOWEEN, null included, falls back to the vanilla table. Both
        // tables list the same 48 types as the particle switch, so a non-null type always yields a
        // set, while a null type yields null from EnumMap.get. The set returned is the one stored
        // in the table, not a copy, so a caller that adds to it changes what every later lookup
        // for that type and look sees.
        return (style == Config.GolemStyle.HALLOWEEN ? HALLOWEEN : VANILLA).get(type);
    }

    /** The particle style for this golem's dust. */
    public static GolemParticle.Style particle(GolemType type) {
        // The switch has no default and so covers every GolemType constant; a null type throws
        // NullPointerException here.
        return switch (type) {
            // The arguments are gravity, drift, glows, colour and glow colour. For an ambient
            // puff, GolemParticle uses gravity as given, and a positive value such as IRON's 0.030
            // pulls it down. Impact dust ignores the sign below zero and adds 0.04, so IRON impact
            // dust gets 0.070. With drift 0 the tick's sideways wander is skipped entirely. With
            // glows false, IRON is never drawn full-bright.
            case IRON -> new GolemParticle.Style(0.030f, 0f, false, GolemPalette.color(type), GolemPalette.glow(type));
            case GOLD -> new GolemParticle.Style(0.020f, 0f, true, GolemPalette.color(type), GolemPalette.glow(type));
            case DIAMOND -> new GolemParticle.Style(0.010f, 0f, true, GolemPalette.color(type), GolemPalette.glow(type));
            // A negative gravity lifts ambient puffs instead of dropping them. For impact dust,
            // max(-0.004, 0) + 0.04 gives 0.04, so EMERALD impact dust still falls.
            case EMERALD -> new GolemParticle.Style(-0.004f, 0f, true, GolemPalette.color(type), GolemPalette.glow(type));
            // A drift above zero adds cos(age × 0.5) × drift to x speed and sin(age × 0.5) × drift
            // to z speed each tick. At age 2 the angle is 1, so LAPIS gains about 0.0065 on x and
            // 0.0034 on z that tick.
            case LAPIS -> new GolemParticle.Style(0.012f, 0.004f, true, GolemPalette.color(type), GolemPalette.glow(type));
            case REDSTONE -> new GolemParticle.Style(0.025f, 0f, true, GolemPalette.color(type), GolemPalette.glow(type));
            case COPPER -> new GolemParticle.Style(0.025f, 0.002f, false, GolemPalette.color(type), GolemPalette.glow(type));
            case NETHERITE -> new GolemParticle.Style(-0.010f, 0.002f, true, GolemPalette.color(type), GolemPalette.glow(type));
            case PACKED_ICE -> new GolemParticle.Style(0.015f, 0f, true, GolemPalette.color(type), GolemPalette.glow(type));
            case SLIME -> new GolemParticle.Style(0.035f, 0f, true, GolemPalette.color(type), GolemPalette.glow(type));
            case HAY -> new GolemParticle.Style(0.030f, 0.003f, false, GolemPalette.color(type), GolemPalette.glow(type));
            // Zero gravity with some drift makes ambient puffs hang in place and only wander
            // sideways. NOTE and JUKEBOX are set up the same way.
            case BOOKSHELF -> new GolemParticle.Style(0f, 0.004f, true, GolemPalette.color(type), GolemPalette.glow(type));
            case TNT -> new GolemParticle.Style(0.020f, 0f, true, GolemPalette.color(type), GolemPalette.glow(type));
            case OBSIDIAN -> new GolemParticle.Style(0.015f, 0f, true, GolemPalette.color(type), GolemPalette.glow(type));
            case GLOWSTONE -> new GolemParticle.Style(-0.006f, 0f, true, GolemPalette.color(type), GolemPalette.glow(type));
            case HONEY -> new GolemParticle.Style(0.040f, 0f, false, GolemPalette.color(type), GolemPalette.glow(type));
            case AMETHYST -> new GolemParticle.Style(0.005f, 0.004f, true, GolemPalette.color(type), GolemPalette.glow(type));
            case SCULK -> new GolemParticle.Style(-0.004f, 0.003f, true, GolemPalette.color(type), GolemPalette.glow(type));
            case GLASS -> new GolemParticle.Style(0.030f, 0f, true, GolemPalette.color(type), GolemPalette.glow(type));
            case WOOL -> new GolemParticle.Style(0.008f, 0.004f, false, GolemPalette.color(type), GolemPalette.glow(type));
            case BONE -> new GolemParticle.Style(0.030f, 0f, false, GolemPalette.color(type), GolemPalette.glow(type));
            case COAL -> new GolemParticle.Style(-0.004f, 0.002f, true, GolemPalette.color(type), GolemPalette.glow(type));
            case MAGMA -> new GolemParticle.Style(-0.012f, 0.002f, true, GolemPalette.color(type), GolemPalette.glow(type));
            case QUARTZ -> new GolemParticle.Style(0.015f, 0f, true, GolemPalette.color(type), GolemPalette.glow(type));
            case END_STONE -> new GolemParticle.Style(-0.002f, 0.006f, true, GolemPalette.color(type), GolemPalette.glow(type));
            case PURPUR -> new GolemParticle.Style(-0.008f, 0.004f, true, GolemPalette.color(type), GolemPalette.glow(type));
            case DRAGON -> new GolemParticle.Style(-0.010f, 0.004f, true, GolemPalette.color(type), GolemPalette.glow(type));
            case BEACON -> new GolemParticle.Style(-0.008f, 0f, true, GolemPalette.color(type), GolemPalette.glow(type));
            case NOTE -> new GolemParticle.Style(0f, 0.006f, true, GolemPalette.color(type), GolemPalette.glow(type));
            case JUKEBOX -> new GolemParticle.Style(0f, 0.006f, true, GolemPalette.color(type), GolemPalette.glow(type));
            case TARGET -> new GolemParticle.Style(0.030f, 0f, true, GolemPalette.color(type), GolemPalette.glow(type));
            case OBSERVER -> new GolemParticle.Style(0.020f, 0f, true, GolemPalette.color(type), GolemPalette.glow(type));
            case DISPENSER -> new GolemParticle.Style(0.030f, 0f, false, GolemPalette.color(type), GolemPalette.glow(type));
            case BARREL -> new GolemParticle.Style(0.030f, 0f, false, GolemPalette.color(type), GolemPalette.glow(type));
            case CRAFTING -> new GolemParticle.Style(0.030f, 0f, false, GolemPalette.color(type), GolemPalette.glow(type));
            case BEEHIVE -> new GolemParticle.Style(0.010f, 0.006f, false, GolemPalette.color(type), GolemPalette.glow(type));
            case SPONGE -> new GolemParticle.Style(0.030f, 0f, false, GolemPalette.color(type), GolemPalette.glow(type));
            case PRISMARINE -> new GolemParticle.Style(0.005f, 0.004f, true, GolemPalette.color(type), GolemPalette.glow(type));
            case KELP -> new GolemParticle.Style(0.010f, 0.004f, false, GolemPalette.color(type), GolemPalette.glow(type));
            case MELON -> new GolemParticle.Style(0.030f, 0f, false, GolemPalette.color(type), GolemPalette.glow(type));
            case MUSHROOM -> new GolemParticle.Style(0.005f, 0.005f, true, GolemPalette.color(type), GolemPalette.glow(type));
            case MOSS -> new GolemParticle.Style(0.010f, 0.004f, false, GolemPalette.color(type), GolemPalette.glow(type));
            case BLUE_ICE -> new GolemParticle.Style(0.015f, 0f, true, GolemPalette.color(type), GolemPalette.glow(type));
            // 0.008 is the largest drift in the table and comes with zero gravity, so ambient
            // LODESTONE dust circles more widely than any other type.
            case LODESTONE -> new GolemParticle.Style(0f, 0.008f, true, GolemPalette.color(type), GolemPalette.glow(type));
            case SOUL -> new GolemParticle.Style(-0.010f, 0.003f, true, GolemPalette.color(type), GolemPalette.glow(type));
            case SANDSTONE -> new GolemParticle.Style(0.030f, 0.004f, false, GolemPalette.color(type), GolemPalette.glow(type));
            case BRICK -> new GolemParticle.Style(0.035f, 0f, false, GolemPalette.color(type), GolemPalette.glow(type));
            case MOSAIC -> new GolemParticle.Style(0.010f, 0.004f, true, GolemPalette.color(type), GolemPalette.glow(type));
        };
    }

    /**
     * Fills the given map with one fresh EnumSet per type. Types that wear nothing get an empty
     * noneOf set rather than no entry, which keeps accessories() from returning null. A later put
     * for the same type replaces the earlier one.
     */
    private static void vanilla(Map<GolemType, Set<Accessory>> map) {
        map.put(GolemType.IRON, EnumSet.noneOf(Accessory.class));
        map.put(GolemType.GOLD, EnumSet.of(Accessory.CROWN));
        map.put(GolemType.DIAMOND, EnumSet.noneOf(Accessory.class));
        map.put(GolemType.EMERALD, EnumSet.noneOf(Accessory.class));
        map.put(GolemType.LAPIS, EnumSet.noneOf(Accessory.class));
        map.put(GolemType.REDSTONE, EnumSet.noneOf(Accessory.class));
        map.put(GolemType.COPPER, EnumSet.noneOf(Accessory.class));
        map.put(GolemType.NETHERITE, EnumSet.noneOf(Accessory.class));
        map.put(GolemType.PACKED_ICE, EnumSet.of(Accessory.BERET));
        map.put(GolemType.SLIME, EnumSet.noneOf(Accessory.class));
        map.put(GolemType.HAY, EnumSet.of(Accessory.STRAW_HAT));
        map.put(GolemType.BOOKSHELF, EnumSet.of(Accessory.GOGGLES));
        map.put(GolemType.TNT, EnumSet.of(Accessory.PARTY_HAT));
        map.put(GolemType.OBSIDIAN, EnumSet.noneOf(Accessory.class));
        map.put(GolemType.GLOWSTONE, EnumSet.of(Accessory.CANDLE));
        map.put(GolemType.HONEY, EnumSet.of(Accessory.ANTENNAE));
        map.put(GolemType.AMETHYST, EnumSet.of(Accessory.CROWN));
        map.put(GolemType.SCULK, EnumSet.of(Accessory.HEADPHONES));
        map.put(GolemType.GLASS, EnumSet.noneOf(Accessory.class));
        map.put(GolemType.WOOL, EnumSet.of(Accessory.BERET));
        map.put(GolemType.BONE, EnumSet.noneOf(Accessory.class));
        map.put(GolemType.COAL, EnumSet.of(Accessory.TOP_HAT));
        map.put(GolemType.MAGMA, EnumSet.noneOf(Accessory.class));
        map.put(GolemType.QUARTZ, EnumSet.noneOf(Accessory.class));
        map.put(GolemType.END_STONE, EnumSet.of(Accessory.GOGGLES));
        map.put(GolemType.PURPUR, EnumSet.noneOf(Accessory.class));
        map.put(GolemType.DRAGON, EnumSet.of(Accessory.HORNS));
        map.put(GolemType.BEACON, EnumSet.of(Accessory.HALO));
        map.put(GolemType.NOTE, EnumSet.of(Accessory.HEADPHONES));
        map.put(GolemType.JUKEBOX, EnumSet.of(Accessory.GOGGLES));
        map.put(GolemType.TARGET, EnumSet.noneOf(Accessory.class));
        map.put(GolemType.OBSERVER, EnumSet.of(Accessory.GOGGLES));
        map.put(GolemType.DISPENSER, EnumSet.noneOf(Accessory.class));
        map.put(GolemType.BARREL, EnumSet.noneOf(Accessory.class));
        map.put(GolemType.CRAFTING, EnumSet.of(Accessory.HARD_HAT));
        map.put(GolemType.BEEHIVE, EnumSet.of(Accessory.STRAW_HAT));
        map.put(GolemType.SPONGE, EnumSet.of(Accessory.SNORKEL));
        map.put(GolemType.PRISMARINE, EnumSet.of(Accessory.SNORKEL));
        map.put(GolemType.KELP, EnumSet.noneOf(Accessory.class));
        map.put(GolemType.MELON, EnumSet.noneOf(Accessory.class));
        map.put(GolemType.MUSHROOM, EnumSet.of(Accessory.MUSHROOM_CAP));
        map.put(GolemType.MOSS, EnumSet.of(Accessory.FLOWER_CROWN));
        map.put(GolemType.BLUE_ICE, EnumSet.of(Accessory.BERET));
        map.put(GolemType.LODESTONE, EnumSet.noneOf(Accessory.class));
        map.put(GolemType.SOUL, EnumSet.of(Accessory.CANDLE));
        // The only entry in either table with two accessories; EnumSet keeps them in enum
        // declaration order regardless of the order written here.
        map.put(GolemType.SANDSTONE, EnumSet.of(Accessory.STRAW_HAT, Accessory.GOGGLES));
        map.put(GolemType.BRICK, EnumSet.of(Accessory.HARD_HAT));
        map.put(GolemType.MOSAIC, EnumSet.noneOf(Accessory.class));
    }

    /**
     * Fills the Halloween table with the same 48 types in the same order. Several types keep their
     * vanilla piece, among them HAY, HONEY, DRAGON, BEACON, MUSHROOM, MOSS and SOUL. Others swap
     * theirs for horns, spikes, a fuse or a witch hat, or lose it.
     */
    private static void halloween(Map<GolemType, Set<Accessory>> map) {
        map.put(GolemType.IRON, EnumSet.noneOf(Accessory.class));
        map.put(GolemType.GOLD, EnumSet.noneOf(Accessory.class));
        map.put(GolemType.DIAMOND, EnumSet.of(Accessory.SPIKES));
        map.put(GolemType.EMERALD, EnumSet.noneOf(Accessory.class));
        map.put(GolemType.LAPIS, EnumSet.noneOf(Accessory.class));
        map.put(GolemType.REDSTONE, EnumSet.noneOf(Accessory.class));
        map.put(GolemType.COPPER, EnumSet.noneOf(Accessory.class));
        map.put(GolemType.NETHERITE, EnumSet.of(Accessory.HORNS));
        map.put(GolemType.PACKED_ICE, EnumSet.of(Accessory.SPIKES));
        map.put(GolemType.SLIME, EnumSet.noneOf(Accessory.class));
        map.put(GolemType.HAY, EnumSet.of(Accessory.STRAW_HAT));
        map.put(GolemType.BOOKSHELF, EnumSet.of(Accessory.WITCH_HAT));
        map.put(GolemType.TNT, EnumSet.of(Accessory.FUSE));
        map.put(GolemType.OBSIDIAN, EnumSet.noneOf(Accessory.class));
        map.put(GolemType.GLOWSTONE, EnumSet.noneOf(Accessory.class));
        map.put(GolemType.HONEY, EnumSet.of(Accessory.ANTENNAE));
        map.put(GolemType.AMETHYST, EnumSet.of(Accessory.SPIKES));
        map.put(GolemType.SCULK, EnumSet.of(Accessory.HORNS));
        map.put(GolemType.GLASS, EnumSet.noneOf(Accessory.class));
        map.put(GolemType.WOOL, EnumSet.noneOf(Accessory.class));
        map.put(GolemType.BONE, EnumSet.of(Accessory.HORNS));
        map.put(GolemType.COAL, EnumSet.noneOf(Accessory.class));
        map.put(GolemType.MAGMA, EnumSet.of(Accessory.HORNS));
        map.put(GolemType.QUARTZ, EnumSet.of(Accessory.SPIKES));
        map.put(GolemType.END_STONE, EnumSet.of(Accessory.SPIKES));
        map.put(GolemType.PURPUR, EnumSet.noneOf(Accessory.class));
        map.put(GolemType.DRAGON, EnumSet.of(Accessory.HORNS));
        map.put(GolemType.BEACON, EnumSet.of(Accessory.HALO));
        map.put(GolemType.NOTE, EnumSet.noneOf(Accessory.class));
        map.put(GolemType.JUKEBOX, EnumSet.noneOf(Accessory.class));
        map.put(GolemType.TARGET, EnumSet.noneOf(Accessory.class));
        map.put(GolemType.OBSERVER, EnumSet.noneOf(Accessory.class));
        map.put(GolemType.DISPENSER, EnumSet.noneOf(Accessory.class));
        map.put(GolemType.BARREL, EnumSet.noneOf(Accessory.class));
        map.put(GolemType.CRAFTING, EnumSet.noneOf(Accessory.class));
        map.put(GolemType.BEEHIVE, EnumSet.of(Accessory.ANTENNAE));
        map.put(GolemType.SPONGE, EnumSet.noneOf(Accessory.class));
        map.put(GolemType.PRISMARINE, EnumSet.of(Accessory.SPIKES));
        map.put(GolemType.KELP, EnumSet.noneOf(Accessory.class));
        map.put(GolemType.MELON, EnumSet.noneOf(Accessory.class));
        map.put(GolemType.MUSHROOM, EnumSet.of(Accessory.MUSHROOM_CAP));
        map.put(GolemType.MOSS, EnumSet.of(Accessory.FLOWER_CROWN));
        map.put(GolemType.BLUE_ICE, EnumSet.of(Accessory.SPIKES));
        map.put(GolemType.LODESTONE, EnumSet.noneOf(Accessory.class));
        map.put(GolemType.SOUL, EnumSet.of(Accessory.CANDLE));
        map.put(GolemType.SANDSTONE, EnumSet.noneOf(Accessory.class));
        map.put(GolemType.BRICK, EnumSet.noneOf(Accessory.class));
        map.put(GolemType.MOSAIC, EnumSet.of(Accessory.WITCH_HAT));
    }
}
