/*
 * Registers three items for each golem type under the "ixrilin" namespace (a spawn egg, a snowball
 * and a placeable snow item), plus a creative tab that lists them all. The static block fills
 * three enum-keyed maps through register, which builds the resource key, stamps it into the
 * properties, constructs and registers the item in one go, and returns a constant supplier over
 * that instance. The snow items read ModBlocks.SNOW while being built, so that map must already
 * hold a block for every type when this class initializes.
 */
package com.ixrilin;

import com.ixrilin.item.GolemSnowballItem;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SpawnEggItem;

public final class ModItems {
    private ModItems() {}

    /**
     * EnumMap iterates in GolemType declaration order, which also fixes the order these items
     * appear in the tab.
     */
    public static final Map<GolemType, Supplier<Item>> SPAWN_EGGS = new EnumMap<>(GolemType.class);
    public static final Map<GolemType, Supplier<Item>> SNOWBALLS = new EnumMap<>(GolemType.class);
    public static final Map<GolemType, Supplier<Item>> SNOW = new EnumMap<>(GolemType.class);

    static {
        for (GolemType t : GolemType.values()) {
            // Spawn eggs are named from the type's id, while snowballs and snow use its material.
            SPAWN_EGGS.put(t, register(t.id() + "_spawn_egg", SpawnEggItem::new,
                    new Item.Properties().spawnEgg(t.entityType())));
            SNOWBALLS.put(t, register(t.material() + "_snowball",
                    props -> new GolemSnowballItem(t, props),
                    new Item.Properties().stacksTo(16)));
            SNOW.put(t, register(t.material() + "_snow",
                    props -> new BlockItem(ModBlocks.SNOW.get(t).get(), props),
                    new Item.Properties().useBlockDescriptionPrefix()));
        }
    }

    /**
     * The key goes into the properties before the factory runs because current item constructors
     * read their id from the properties. The returned supplier only hands back the
     * already-registered instance.
     */
    private static Supplier<Item> register(String name, Function<Item.Properties, Item> factory,
                                           Item.Properties props) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM,
                Identifier.fromNamespaceAndPath("ixrilin", name));
        Item item = Registry.register(BuiltInRegistries.ITEM, key, factory.apply(props.setId(key)));
        return () -> item;
    }

    /**
     * The icon and displayItems lambdas are lazy and read the maps only when the tab is built or
     * shown, by which point the static block above has filled them.
     */
    public static final Supplier<CreativeModeTab> TAB = register();

    private static Supplier<CreativeModeTab> register() {
        CreativeModeTab tab = Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB,
                Identifier.fromNamespaceAndPath("ixrilin", "main"),
                CreativeModeTab.builder(CreativeModeTab.Row.TOP, 0)
                        .title(Component.translatable("itemGroup.ixrilin"))
                        .icon(() -> new ItemStack(SPAWN_EGGS.get(GolemType.IRON).get()))
                        .displayItems((params, output) -> {
                            // Tab order is all spawn eggs, then all snow items, then all
                            // snowballs, each group in type order.
                            SPAWN_EGGS.values().forEach(s -> output.accept(s.get()));
                            SNOW.values().forEach(s -> output.accept(s.get()));
                            SNOWBALLS.values().forEach(s -> output.accept(s.get()));
                        })
                        .build());
        return () -> tab;
    }
}
