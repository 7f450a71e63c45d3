// Stand-in for Minecraft.
package net.minecraft.core.particles;

import net.minecraft.core.registries.BuiltInRegistries;

public class ParticleType<T extends ParticleOptions> {
    /**
     * overrideLimiter is ignored here, unlike Minecraft, which keeps it.
     */
    public ParticleType(boolean overrideLimiter) {}

    @Override public String toString() { return String.valueOf(BuiltInRegistries.PARTICLE_TYPE.getKey(this)); }
}
