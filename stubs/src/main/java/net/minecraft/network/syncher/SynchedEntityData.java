// Stand-in for Minecraft.
package net.minecraft.network.syncher;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Per-entity values by accessor id. defineId numbers ids per class hierarchy, as vanilla: a class's ids follow
 * those of its nearest superclass that defined any.
 */
public class SynchedEntityData {
    private static final Map<Class<?>, Integer> ID_POOL = new HashMap<>();
    private final SyncedDataHolder entity;
    private final Object[] items;

    private SynchedEntityData(SyncedDataHolder entity, Object[] items) { this.entity = entity; this.items = items; }

    public static synchronized <T> EntityDataAccessor<T> defineId(Class<? extends SyncedDataHolder> clazz, EntityDataSerializer<T> serializer) {
        int id = 0;
        if (ID_POOL.containsKey(clazz)) id = ID_POOL.get(clazz) + 1;
        else for (Class<?> c = clazz.getSuperclass(); c != null; c = c.getSuperclass()) {
            if (ID_POOL.containsKey(c)) { id = ID_POOL.get(c) + 1; break; }
        }
        // No upper bound is checked here, unlike Minecraft, which rejects ids above 254.
        ID_POOL.put(clazz, id);
        return new EntityDataAccessor<>(id, serializer);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> accessor) {
        if (accessor.id() >= items.length || items[accessor.id()] == null) throw new IllegalStateException("Undefined data id " + accessor.id() + " for " + entity);
        return (T) items[accessor.id()];
    }

    public <T> void set(EntityDataAccessor<T> accessor, T value) {
        get(accessor);
        if (!Objects.equals(items[accessor.id()], value)) {
            items[accessor.id()] = accessor.serializer().copy(value);
            entity.onSyncedDataUpdated(accessor);
        }
    }

    public static class Builder {
        private final SyncedDataHolder entity;
        private Object[] items = new Object[8];

        public Builder(SyncedDataHolder entity) { this.entity = entity; }

        public <T> Builder define(EntityDataAccessor<T> accessor, T value) {
            int id = accessor.id();
            if (id >= items.length) items = Arrays.copyOf(items, Math.max(id + 1, items.length * 2));
            if (items[id] != null) throw new IllegalArgumentException("Duplicate id value for " + id + "!");
            items[id] = Objects.requireNonNull(value);
            return this;
        }

        /**
         * Gaps are not checked, unlike Minecraft, whose build throws when an id below the highest
         * is undefined.
         */
        public SynchedEntityData build() { return new SynchedEntityData(entity, items.clone()); }
    }
}
