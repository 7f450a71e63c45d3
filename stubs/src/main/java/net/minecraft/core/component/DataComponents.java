// Stand-in for Minecraft.
package net.minecraft.core.component;

import net.minecraft.world.item.DyeColor;

public final class DataComponents {
    /** Typed {@code ? super DyeColor} so that {@code stack.get(DYE) instanceof DyeColor c} compiles on Java 17. */
    public static final DataComponentType<? super DyeColor> DYE = new DataComponentType<DyeColor>("dye");

    private DataComponents() {}
}
