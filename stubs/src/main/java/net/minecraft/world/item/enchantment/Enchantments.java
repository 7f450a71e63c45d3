// Stand-in for Minecraft.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/** Enchantment keys; their values register in BuiltInRegistries.ENCHANTMENT. */
public final class Enchantments {
    public static final ResourceKey<Enchantment> SILK_TOUCH = r("silk_touch");

    private Enchantments() {}

    private static ResourceKey<Enchantment> r(String name) {
        ResourceKey<Enchantment> key = ResourceKey.create(Registries.ENCHANTMENT, Identifier.withDefaultNamespace(name));
        // Minecraft loads enchantments from data packs; here each key gets a built-in value when
        // the class loads.
        Registry.register(BuiltInRegistries.ENCHANTMENT, key, new Enchantment(name));
        return key;
    }
}
