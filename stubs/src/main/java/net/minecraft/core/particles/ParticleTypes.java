// Stand-in for Minecraft.
package net.minecraft.core.particles;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public final class ParticleTypes {
    public static final ParticleType<PowerParticleOption> DRAGON_BREATH = r("dragon_breath", new ParticleType<>(false));
    public static final SimpleParticleType SOUL_FIRE_FLAME = s("soul_fire_flame"), ENCHANT = s("enchant"), MYCELIUM = s("mycelium"),
        EXPLOSION = s("explosion"), END_ROD = s("end_rod"), HAPPY_VILLAGER = s("happy_villager");

    private ParticleTypes() {}

    private static SimpleParticleType s(String name) { return r(name, new SimpleParticleType(false)); }
    private static <T extends ParticleType<?>> T r(String name, T type) {
        return Registry.register(BuiltInRegistries.PARTICLE_TYPE, Identifier.withDefaultNamespace(name), type);
    }
}
