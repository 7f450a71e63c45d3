/*
 * Registers one golem entity type for each GolemType and one thrown-snowball type in the built-in
 * entity registry, all during this class's static initialisation. The golem loop fills GOLEMS in
 * enum order. It marks fire-immune types and attaches each type's default attributes right after
 * registering it. The shared register helper builds each type under its ixrilin id and returns a
 * supplier of the already-registered instance, so callers never register again.
 */
package com.ixrilin;

import com.ixrilin.entity.GolemSnowball;
import com.ixrilin.entity.PlusSnowGolem;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

/**
 * Registers one golem entity type per GolemType ({@code ixrilin:<material>_snow_golem}) with its
 * default attributes, and the thrown golem snowball.
 */
public final class ModEntities {
    private ModEntities() {}

    /**
     * Must stay declared above the static block, because static initialisers run in text order and
     * the loop puts into this map.
     */
    public static final Map<GolemType, Supplier<EntityType<PlusSnowGolem>>> GOLEMS =
            new EnumMap<>(GolemType.class);

    static {
        for (GolemType t : GolemType.values()) {
            // Sized like the vanilla snow golem.
            EntityType.Builder<PlusSnowGolem> builder =
                    EntityType.Builder.of(PlusSnowGolem::new, MobCategory.MISC).sized(0.7F, 1.9F);
            if (t.fireImmune) builder.fireImmune();
            Supplier<EntityType<PlusSnowGolem>> type = register(t.id(), builder);
            // Needs the registered type, so it has to follow register.
            FabricDefaultAttributeRegistry.register(type.get(), PlusSnowGolem.createAttributes(t));
            GOLEMS.put(t, type);
        }
    }

    /** Sized like a vanilla snowball. */
    public static final Supplier<EntityType<GolemSnowball>> GOLEM_SNOWBALL = register("golem_snowball",
            EntityType.Builder.<GolemSnowball>of(GolemSnowball::new, MobCategory.MISC).sized(0.25F, 0.25F));

    private static <T extends Entity> Supplier<EntityType<T>> register(String name,
            EntityType.Builder<T> builder) {
        ResourceKey<EntityType<?>> key = ResourceKey.create(Registries.ENTITY_TYPE,
                Identifier.fromNamespaceAndPath("ixrilin", name));
        // The same key goes to build and to the registry, so the type's own id and its registry
        // entry agree.
        EntityType<T> type = Registry.register(BuiltInRegistries.ENTITY_TYPE, key, builder.build(key));
        return () -> type;
    }
}
