// Stand-in for Minecraft.
package net.minecraft.core;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

/** The registries a level sees: the built-in ones. */
public class RegistryAccess implements HolderLookup.Provider {
    public static final RegistryAccess BUILT_IN = new RegistryAccess();

    @Override @SuppressWarnings("unchecked")
    public <T> Registry<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
        // Only built-in registries resolve, so the damage_type key throws here, unlike in a
        // Minecraft level.
        Registry<?> r = BuiltInRegistries.byKey(key.location());
        if (r == null) throw new IllegalStateException("Missing registry " + key.location());
        return (Registry<T>) r;
    }
}
