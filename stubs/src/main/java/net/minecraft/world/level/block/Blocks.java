// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;

/** The vanilla blocks this stand-in knows, as minecraft:<name>, with their explosion resistance (1 unless given). */
public final class Blocks {
    public static final Block AIR = r("air", Block::new, props(0).air()),
        STONE = b("stone", 6), GRASS_BLOCK = b("grass_block"),
        COBBLESTONE = b("cobblestone", 6), OAK_PLANKS = b("oak_planks"), SAND = b("sand"),
        WATER = r("water", p -> new LiquidBlock(Fluids.WATER, p), props(100).noCollision().replaceable().noLootTable()),
        WHEAT = r("wheat", CropBlock::new, props(0).noCollision()),
        RED_MUSHROOM = r("red_mushroom", Block::new, props(0).noCollision()),
        MOSS_CARPET = r("moss_carpet", Block::new, props(0).forceSolidOff()),
        SNOW = r("snow", SnowLayerBlock::new, props(0).forceSolidOff()), SNOW_BLOCK = b("snow_block"),
        ICE = b("ice"), PACKED_ICE = b("packed_ice"), BLUE_ICE = b("blue_ice"),
        FROSTED_ICE = r("frosted_ice", FrostedIceBlock::new, props(1).noLootTable()),
        CARVED_PUMPKIN = r("carved_pumpkin", CarvedPumpkinBlock::new, props(1)),
        JACK_O_LANTERN = r("jack_o_lantern", CarvedPumpkinBlock::new, props(1)),
        JUKEBOX = r("jukebox", JukeboxBlock::new, props(6)),
        IRON_BLOCK = b("iron_block", 6), GOLD_BLOCK = b("gold_block", 6), DIAMOND_BLOCK = b("diamond_block", 6),
        EMERALD_BLOCK = b("emerald_block", 6), LAPIS_BLOCK = b("lapis_block"), REDSTONE_BLOCK = b("redstone_block", 6),
        NETHERITE_BLOCK = b("netherite_block", 1200), COAL_BLOCK = b("coal_block", 6), SLIME_BLOCK = b("slime_block"),
        HAY_BLOCK = b("hay_block"), BOOKSHELF = b("bookshelf"), TNT = b("tnt"), OBSIDIAN = b("obsidian", 1200),
        CRYING_OBSIDIAN = b("crying_obsidian", 1200), GLOWSTONE = b("glowstone"), HONEY_BLOCK = b("honey_block"),
        AMETHYST_BLOCK = b("amethyst_block"), SCULK = b("sculk"), GLASS = b("glass"), BONE_BLOCK = b("bone_block"),
        MAGMA_BLOCK = b("magma_block"), QUARTZ_BLOCK = b("quartz_block"), CHISELED_QUARTZ_BLOCK = b("chiseled_quartz_block"),
        QUARTZ_PILLAR = b("quartz_pillar"), QUARTZ_BRICKS = b("quartz_bricks"), SMOOTH_QUARTZ = b("smooth_quartz", 6),
        END_STONE = b("end_stone", 9), END_STONE_BRICKS = b("end_stone_bricks", 9), PURPUR_BLOCK = b("purpur_block", 6),
        PURPUR_PILLAR = b("purpur_pillar", 6), DRAGON_EGG = b("dragon_egg", 9), BEACON = b("beacon"),
        NOTE_BLOCK = b("note_block"), TARGET = b("target"), OBSERVER = b("observer"), DISPENSER = b("dispenser", 3.5f),
        BARREL = b("barrel"), CRAFTING_TABLE = b("crafting_table"), BEEHIVE = b("beehive"), BEE_NEST = b("bee_nest"),
        SPONGE = b("sponge"), WET_SPONGE = b("wet_sponge"), PRISMARINE = b("prismarine", 6),
        PRISMARINE_BRICKS = b("prismarine_bricks", 6), DARK_PRISMARINE = b("dark_prismarine", 6),
        SEA_LANTERN = b("sea_lantern"), DRIED_KELP_BLOCK = b("dried_kelp_block"), MELON = b("melon"),
        RED_MUSHROOM_BLOCK = b("red_mushroom_block"), MOSS_BLOCK = b("moss_block"), LODESTONE = b("lodestone", 3.5f),
        SOUL_SAND = b("soul_sand"), SOUL_SOIL = b("soul_soil"), SANDSTONE = b("sandstone"),
        CHISELED_SANDSTONE = b("chiseled_sandstone"), CUT_SANDSTONE = b("cut_sandstone"),
        SMOOTH_SANDSTONE = b("smooth_sandstone", 6), RED_SANDSTONE = b("red_sandstone"),
        CHISELED_RED_SANDSTONE = b("chiseled_red_sandstone"), CUT_RED_SANDSTONE = b("cut_red_sandstone"),
        SMOOTH_RED_SANDSTONE = b("smooth_red_sandstone", 6), BRICKS = b("bricks", 6);
    /** Unwaxed stages, then waxed. */
    public static final WeatheringCopperBlocks COPPER_BLOCK = new WeatheringCopperBlocks(
            copper("copper_block", "exposed_copper", "weathered_copper", "oxidized_copper"),
            copper("waxed_copper_block", "waxed_exposed_copper", "waxed_weathered_copper", "waxed_oxidized_copper"));
    public static final ColoredBlocks WOOL = colored("wool"), GLAZED_TERRACOTTA = colored("glazed_terracotta");

    private Blocks() {}

    /**
     * Hardness equals resistance here, unlike Minecraft, where for example stone takes 1.5 to
     * break but resists 6. Blocks given no value get 1, not their own resistance, such as 0.3 for
     * glass.
     */
    private static Properties props(float resistance) { return Properties.of().strength(resistance, resistance); }
    private static Block b(String name) { return b(name, 1); }
    private static Block b(String name, float resistance) { return r(name, Block::new, props(resistance)); }

    private static Block r(String name, Function<Properties, Block> factory, Properties properties) {
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.BLOCK, key, factory.apply(properties.setId(key)));
    }

    private static WeatheringCopperBlocks.Stages copper(String... n) {
        return new WeatheringCopperBlocks.Stages(b(n[0], 6), b(n[1], 6), b(n[2], 6), b(n[3], 6));
    }

    private static ColoredBlocks colored(String suffix) {
        Map<DyeColor, Block> map = new EnumMap<>(DyeColor.class);
        for (DyeColor c : DyeColor.values()) map.put(c, b(c.getName() + "_" + suffix));
        return new ColoredBlocks(map);
    }
}
