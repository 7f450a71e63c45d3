// Stand-in for Minecraft.
package net.minecraft.resources;

import net.minecraft.core.Registry;

/** An id in a named registry. */
public record ResourceKey<T>(Identifier registry, Identifier location) {
    public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier location) {
        return new ResourceKey<>(registry.location, location);
    }

    public static <T> ResourceKey<Registry<T>> createRegistryKey(Identifier name) { return new ResourceKey<>(Identifier.withDefaultNamespace("root"), name); }

    @Override public String toString() { return "ResourceKey[" + registry + " / " + location + "]"; }
}
