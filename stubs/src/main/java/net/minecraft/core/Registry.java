// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import org.jspecify.annotations.Nullable;

/** Ids to values, in registration order. */
public class Registry<T> implements Iterable<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, T> byId = new LinkedHashMap<>();
    private final Map<T, Identifier> byValue = new IdentityHashMap<>();
    private final Map<Identifier, Holder.Reference<T>> holders = new HashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) { return registry.add(key.location(), value); }
    public static <T> T register(Registry<? super T> registry, Identifier id, T value) { return registry.add(id, value); }

    /**
     * Registration never freezes in this stub, unlike Minecraft, whose built-in registries reject
     * additions once frozen.
     */
    private synchronized <V extends T> V add(Identifier id, V value) {
        if (byId.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate " + id + " in " + key.location());
        byValue.put(value, id);
        return value;
    }

    public synchronized @Nullable T getValue(Identifier id) { return byId.get(id); }
    public synchronized @Nullable Identifier getKey(T value) { return byValue.get(value); }
    public boolean containsKey(Identifier id) { return getValue(id) != null; }
    public Set<Identifier> keySet() { return Collections.unmodifiableSet(byId.keySet()); }
    @Override public Iterator<T> iterator() { return Collections.unmodifiableCollection(byId.values()).iterator(); }

    public synchronized Holder.Reference<T> getOrThrow(ResourceKey<T> k) {
        T value = byId.get(k.location());
        if (value == null) throw new IllegalStateException("Missing " + k);
        return holders.computeIfAbsent(k.location(), id -> new Holder.Reference<>(k, value));
    }
}
