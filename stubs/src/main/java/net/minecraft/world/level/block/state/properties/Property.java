// Stand-in for Minecraft.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

/** A block state property and its values (the first is the default). */
public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final Class<T> valueClass;
    private final List<T> values;

    protected Property(String name, Class<T> valueClass, List<T> values) { this.name = name; this.valueClass = valueClass; this.values = values; }

    public Class<T> getValueClass() { return valueClass; }
    public List<T> getPossibleValues() { return values; }
    @Override public String toString() { return name; }
}
