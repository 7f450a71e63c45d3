// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.UUID;

/** A reference to an entity: its UUID and the entity itself. */
public final class EntityReference<T extends Entity> {
    private final T entity;

    private EntityReference(T entity) { this.entity = entity; }

    public static <T extends Entity> EntityReference<T> of(T entity) { return new EntityReference<>(entity); }

    public T get() { return entity; }
    public UUID getUUID() { return entity.getUUID(); }
}
