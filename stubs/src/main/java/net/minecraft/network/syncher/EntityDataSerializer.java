// Stand-in for Minecraft.
package net.minecraft.network.syncher;

/** A value type for synced data; copies mutable values. */
public interface EntityDataSerializer<T> {
    T copy(T value);
}
