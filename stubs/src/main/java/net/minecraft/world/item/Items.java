// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/** The vanilla items this stand-in knows, as minecraft:<name>; every vanilla block with an item gets its BlockItem. */
public final class Items {
    public static final Item AIR = i("air"), IRON_INGOT = i("iron_ingot"), GOLD_INGOT = i("gold_ingot"), DIAMOND = i("diamond"),
        EMERALD = i("emerald"), LAPIS_LAZULI = i("lapis_lazuli"), REDSTONE = i("redstone"), COPPER_INGOT = i("copper_ingot"),
        NETHERITE_SCRAP = i("netherite_scrap"), NETHERITE_INGOT = i("netherite_ingot"), SLIME_BALL = i("slime_ball"),
        WHEAT = i("wheat"), BOOK = i("book"), GUNPOWDER = i("gunpowder"), GLOWSTONE_DUST = i("glowstone_dust"),
        HONEY_BOTTLE = r("honey_bottle", Item::new, new Item.Properties().stacksTo(16)), AMETHYST_SHARD = i("amethyst_shard"),
        STRING = i("string"), BONE = i("bone"), COAL = i("coal"), MAGMA_CREAM = i("magma_cream"), QUARTZ = i("quartz"),
        CHORUS_FRUIT = i("chorus_fruit"), POPPED_CHORUS_FRUIT = i("popped_chorus_fruit"), DRAGON_BREATH = i("dragon_breath"),
        HONEYCOMB = i("honeycomb"), PRISMARINE_SHARD = i("prismarine_shard"), DRIED_KELP = i("dried_kelp"),
        MELON_SLICE = i("melon_slice"), BONE_MEAL = i("bone_meal"), IRON_NUGGET = i("iron_nugget"), BRICK = i("brick"),
        CLAY_BALL = i("clay_ball"), SNOWBALL = r("snowball", Item::new, new Item.Properties().stacksTo(16)),
        IRON_SHOVEL = tool("iron_shovel", 250), IRON_AXE = tool("iron_axe", 250),
        ICE = b(Blocks.ICE), PACKED_ICE = b(Blocks.PACKED_ICE), OBSIDIAN = b(Blocks.OBSIDIAN), SCULK = b(Blocks.SCULK),
        GLASS = b(Blocks.GLASS), DRAGON_EGG = b(Blocks.DRAGON_EGG), BEACON = b(Blocks.BEACON), OAK_PLANKS = b(Blocks.OAK_PLANKS),
        COBBLESTONE = b(Blocks.COBBLESTONE), RED_MUSHROOM = b(Blocks.RED_MUSHROOM), MOSS_CARPET = b(Blocks.MOSS_CARPET),
        SOUL_SAND = b(Blocks.SOUL_SAND), SAND = b(Blocks.SAND);
    /** The 16 dyes, each with its DYE component. */
    public static final Map<DyeColor, Item> DYES = new EnumMap<>(DyeColor.class);

    static {
        for (DyeColor c : DyeColor.values())
            DYES.put(c, r(c.getName() + "_dye", Item::new, new Item.Properties().component(DataComponents.DYE, c)));
        for (Identifier id : List.copyOf(BuiltInRegistries.BLOCK.keySet())) {
            Block block = BuiltInRegistries.BLOCK.getValue(id);
            if (id.getNamespace().equals("minecraft") && !Item.BY_BLOCK.containsKey(block) && !BuiltInRegistries.ITEM.containsKey(id)
                    && block != Blocks.WATER && block != Blocks.FROSTED_ICE && block != Blocks.AIR) b(block);
        }
    }

    private Items() {}

    /** The item of a block, or AIR. */
    public static Item byBlock(Block block) {
        synchronized (Item.BY_BLOCK) { return Item.BY_BLOCK.getOrDefault(block, AIR); }
    }

    private static Item i(String name) { return r(name, Item::new, new Item.Properties()); }
    /**
     * Tools here get only their durability, unlike Minecraft, where an iron shovel or axe also
     * gets its tool component and attack attribute modifiers.
     */
    private static Item tool(String name, int durability) { return r(name, Item::new, new Item.Properties().durability(durability)); }

    private static Item b(Block block) {
        return r(BuiltInRegistries.BLOCK.getKey(block).getPath(), p -> new BlockItem(block, p), new Item.Properties().useBlockDescriptionPrefix());
    }

    private static Item r(String name, Function<Item.Properties, Item> factory, Item.Properties properties) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.ITEM, key, factory.apply(properties.setId(key)));
    }
}
