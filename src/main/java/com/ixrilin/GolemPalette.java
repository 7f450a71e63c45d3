/*
 * Maps each GolemType to two color ints, a base tint and a brighter accent tint, through two
 * switch expressions that cover every constant. The class holds no state and cannot be
 * instantiated, so callers use the two static methods directly. Every literal is written with six
 * hex digits, so bits 24 to 31 of each result are zero.
 */
package com.ixrilin;

/** Per-material tints. {@link #color} is the base tint; {@link #glow} is the brighter accent tint. */
public final class GolemPalette {
    /**
     * The private constructor keeps the class as a static-only holder of the two lookups.
     */
    private GolemPalette() {}

    /**
     * A null type makes the switch throw NullPointerException instead of returning a fallback
     * tint.
     */
    public static int color(GolemType type) {
        // There is no default branch, so the switch expression must name every GolemType constant.
        // Adding a constant to the enum without a case here stops compilation.
        return switch (type) {
            case IRON -> 0xBABCC4;
            case GOLD -> 0xF0C434;
            case DIAMOND -> 0x5CDEE4;
            case EMERALD -> 0x1EBE5C;
            case LAPIS -> 0x2854B4;
            case REDSTONE -> 0x96140A;
            case COPPER -> 0xC86E4A;
            case NETHERITE -> 0x463E42;
            case PACKED_ICE -> 0x96BEF0;
            case SLIME -> 0x6EBE5A;
            case HAY -> 0xC8A032;
            case BOOKSHELF -> 0x825F37;
            case TNT -> 0xD23728;
            case OBSIDIAN -> 0x2D1E46;
            case GLOWSTONE -> 0xDCAA50;
            case HONEY -> 0xF0A01E;
            case AMETHYST -> 0x8C5AC8;
            case SCULK -> 0x14323C;
            case GLASS -> 0xC8E6F0;
            case WOOL -> 0xEBEBEB;
            case BONE -> 0xE1DCC3;
            case COAL -> 0x2D2D2D;
            case MAGMA -> 0x963214;
            case QUARTZ -> 0xEBE4DC;
            case END_STONE -> 0xE1E1A5;
            case PURPUR -> 0xAA78AA;
            case DRAGON -> 0x230F2D;
            case BEACON -> 0x78DCD7;
            case NOTE -> 0x825532;
            case JUKEBOX -> 0x784B2D;
            case TARGET -> 0xF0E6D7;
            case OBSERVER -> 0x646464;
            case DISPENSER -> 0x7D7D7D;
            case BARREL -> 0x8C643C;
            case CRAFTING -> 0xA07346;
            case BEEHIVE -> 0xDCAF5A;
            case SPONGE -> 0xD7CD50;
            case PRISMARINE -> 0x5AAA9B;
            case KELP -> 0x3C5528;
            case MELON -> 0x6EAA2D;
            case MUSHROOM -> 0xC82D28;
            case MOSS -> 0x5F7D2D;
            case BLUE_ICE -> 0x6EA0EB;
            case LODESTONE -> 0x8C8E96;
            case SOUL -> 0x5F4B3C;
            case SANDSTONE -> 0xDCCD91;
            case BRICK -> 0x9B4632;
            case MOSAIC -> 0x3C8CB4;
        };
    }

    /**
     * The accent tint is looked up the same way as color but is not derived from the base tint.
     * Any new constant therefore needs its own case in both tables.
     */
    public static int glow(GolemType type) {
        // Cases follow the enum's declaration order, as in color above; the order has no effect on
        // the result.
        return switch (type) {
            case IRON -> 0xFFC45C;
            case GOLD -> 0xFFFAAA;
            case DIAMOND -> 0x96FFFF;
            case EMERALD -> 0x78FF96;
            case LAPIS -> 0x8CBEFF;
            case REDSTONE -> 0xFF4628;
            case COPPER -> 0xFFA05A;
            case NETHERITE -> 0xFF781E;
            case PACKED_ICE -> 0xAADCFF;
            case SLIME -> 0xA0FF8C;
            case HAY -> 0xFFDC78;
            case BOOKSHELF -> 0xBE78FF;
            case TNT -> 0xFF963C;
            case OBSIDIAN -> 0xBE6EFF;
            case GLOWSTONE -> 0xFFF0AA;
            case HONEY -> 0xFFC850;
            case AMETHYST -> 0xDCAAFF;
            case SCULK -> 0x28E6E6;
            case GLASS -> 0xC8FFFF;
            case WOOL -> 0xFFFFFF;
            case BONE -> 0xFFFADC;
            case COAL -> 0xFF7828;
            case MAGMA -> 0xFF8C1E;
            case QUARTZ -> 0xFFFAF0;
            case END_STONE -> 0xDC96FF;
            case PURPUR -> 0xE6AAFF;
            case DRAGON -> 0xDC5AFF;
            case BEACON -> 0xAAFFFF;
            case NOTE -> 0x78FF8C;
            case JUKEBOX -> 0xFF64C8;
            case TARGET -> 0xFF5A5A;
            case OBSERVER -> 0xFF3C3C;
            case DISPENSER -> 0xFFC850;
            case BARREL -> 0xFFC878;
            case CRAFTING -> 0xFFD28C;
            case BEEHIVE -> 0xFFD250;
            case SPONGE -> 0xFFFA96;
            case PRISMARINE -> 0xA0FFEB;
            case KELP -> 0x96DC6E;
            case MELON -> 0xFF6E6E;
            case MUSHROOM -> 0xFF786E;
            case MOSS -> 0xBEF078;
            case BLUE_ICE -> 0x96D2FF;
            case LODESTONE -> 0x78C8FF;
            case SOUL -> 0x5AE6FF;
            case SANDSTONE -> 0xFFE696;
            case BRICK -> 0xFFA078;
            case MOSAIC -> 0x8CDCFF;
        };
    }
}
