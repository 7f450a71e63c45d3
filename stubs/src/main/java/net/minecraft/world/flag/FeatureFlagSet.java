// Stand-in for Minecraft.
package net.minecraft.world.flag;

import java.util.Set;

/** The enabled feature flags, by name. */
public record FeatureFlagSet(Set<String> flags) {}
