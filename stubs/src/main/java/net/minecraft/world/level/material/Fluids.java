// Stand-in for Minecraft.
package net.minecraft.world.level.material;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class Fluids {
    /**
     * Only empty and water exist here.
     */
    public static final Fluid EMPTY = r("empty"), WATER = r("water");

    private Fluids() {}

    private static Fluid r(String name) { return Registry.register(BuiltInRegistries.FLUID, Identifier.withDefaultNamespace(name), new Fluid()); }
}
