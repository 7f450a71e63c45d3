// Stand-in for Minecraft.
package net.minecraft.world.entity;

/** A reference to an entity (nothing of it is kept here). */
public final class EntityReference<T extends Entity> {
    private EntityReference(T entity) {}

    public static <T extends Entity> EntityReference<T> of(T entity) { return new EntityReference<>(entity); }
}
