// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import org.jspecify.annotations.Nullable;

/** A kind of entity: its factory, size and flags. Registered in BuiltInRegistries.ENTITY_TYPE. */
public class EntityType<T extends Entity> {
    private final EntityFactory<T> factory;
    private final float width, height, eyeHeight;
    private final boolean fireImmune;

    /** Loading this class registers the vanilla types too, as in the game where they are its own constants. */
    static { EntityTypes.init(); }

    EntityType(Builder<T> b, ResourceKey<EntityType<?>> key) {
        factory = b.factory; width = b.width; height = b.height;
        eyeHeight = b.eyeHeight > 0 ? b.eyeHeight : b.height * 0.85F;
        fireImmune = b.fireImmune;
    }

    public @Nullable T create(Level level, EntitySpawnReason reason) { return factory.create(this, level); }

    /** Creates the entity at the bottom centre of the block, facing a random way, and adds it to the level. */
    public @Nullable T spawn(ServerLevel level, BlockPos pos, EntitySpawnReason reason) {
        T e = create(level, reason);
        if (e == null) return null;
        // Unlike Minecraft, which also runs a mob's spawn finalisation here before adding it, this
        // stub only positions the entity and adds it.
        e.snapTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, level.getRandom().nextFloat() * 360.0F, 0.0F);
        level.addFreshEntity(e);
        return e;
    }

    public boolean is(TagKey<EntityType<?>> tag) { Identifier id = getKey(this); return id != null && tag.contains(id); }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
    public float getEyeHeight() { return eyeHeight; }
    public boolean fireImmune() { return fireImmune; }
    public String getDescriptionId() { Identifier id = getKey(this); return id == null ? "entity.unregistered" : "entity." + id.getNamespace() + "." + id.getPath(); }

    public static @Nullable Identifier getKey(EntityType<?> type) { return BuiltInRegistries.ENTITY_TYPE.getKey(type); }

    @Override public String toString() { Identifier id = getKey(this); return id == null ? "unregistered" : id.toString(); }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> { @Nullable T create(EntityType<T> type, Level level); }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float width = 0.6F, height = 1.8F, eyeHeight;
        private boolean fireImmune;

        /**
         * The category is dropped in this stub, unlike Minecraft, where the type keeps it and
         * reports it through getCategory.
         */
        private Builder(EntityFactory<T> factory, MobCategory category) { this.factory = factory; }

        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }
        public Builder<T> sized(float width, float height) { this.width = width; this.height = height; return this; }
        public Builder<T> eyeHeight(float eyeHeight) { this.eyeHeight = eyeHeight; return this; }
        public Builder<T> fireImmune() { fireImmune = true; return this; }
        public EntityType<T> build(ResourceKey<EntityType<?>> key) { return new EntityType<>(this, key); }
    }
}
