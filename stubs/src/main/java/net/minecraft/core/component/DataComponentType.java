// Stand-in for Minecraft.
package net.minecraft.core.component;

/** A typed key of an item stack component. */
public final class DataComponentType<T> {
    private final String name;

    public DataComponentType(String name) { this.name = name; }

    @Override public String toString() { return "minecraft:" + name; }
}
