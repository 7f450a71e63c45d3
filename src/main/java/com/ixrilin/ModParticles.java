/*
 * Registers two simple particle types per golem type, a trail and an impact, named from the type's
 * material under "ixrilin". They are exposed through enum-keyed maps of constant suppliers that
 * the client side pairs with particle providers.
 */
package com.ixrilin;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class ModParticles {
    private ModParticles() {}

    public static final Map<GolemType, Supplier<SimpleParticleType>> TRAILS =
            new EnumMap<>(GolemType.class);
    public static final Map<GolemType, Supplier<SimpleParticleType>> IMPACTS =
            new EnumMap<>(GolemType.class);

    static {
        for (GolemType t : GolemType.values()) {
            TRAILS.put(t, register(t.material() + "_trail"));
            IMPACTS.put(t, register(t.material() + "_impact"));
        }
    }

    private static Supplier<SimpleParticleType> register(String name) {
        SimpleParticleType type = Registry.register(BuiltInRegistries.PARTICLE_TYPE,
                Identifier.fromNamespaceAndPath("ixrilin", name),
                FabricParticleTypes.simple(false));
        return () -> type;
    }
}
