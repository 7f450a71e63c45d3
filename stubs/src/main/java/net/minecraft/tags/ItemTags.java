// Stand-in for Minecraft.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;

public final class ItemTags {
    public static final TagKey<Item> AXES = TagKey.of(Registries.ITEM, "axes", "wooden_axe", "stone_axe", "copper_axe",
            "iron_axe", "golden_axe", "diamond_axe", "netherite_axe");
    public static final TagKey<Item> SHOVELS = TagKey.of(Registries.ITEM, "shovels", "wooden_shovel", "stone_shovel",
            "copper_shovel", "iron_shovel", "golden_shovel", "diamond_shovel", "netherite_shovel");

    private ItemTags() {}
}
