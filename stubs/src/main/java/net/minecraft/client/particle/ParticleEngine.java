// Stand-in for Minecraft.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.client.particle.v1.ParticleProviderRegistry;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;
import org.jspecify.annotations.Nullable;

/** Creates particles through the registered providers (each built once) and ticks them. */
public class ParticleEngine {
    /** The one sprite of a particle type, named by its id. */
    record Sprites(TextureAtlasSprite sprite) implements SpriteSet {
        /**
         * This always returns the same sprite whatever the random source is, whereas the game's
         * sprite sets can hold several sprites and pick among them.
         */
        public TextureAtlasSprite get(RandomSource random) { return sprite; }
    }

    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    public final List<Particle> particles = new ArrayList<>();
    private @Nullable ClientLevel level;

    public void setLevel(@Nullable ClientLevel level) {
        this.level = level;
        particles.clear();
    }

    @SuppressWarnings("unchecked")
    public @Nullable Particle createParticle(ParticleOptions options, double x, double y, double z, double xd, double yd,
            double zd) {
        ParticleType<?> type = options.getType();
        ParticleProvider<ParticleOptions> provider = (ParticleProvider<ParticleOptions>) providers.computeIfAbsent(type, t -> {
            ParticleProviderRegistry.PendingParticleProvider<?> p = ParticleProviderRegistry.getInstance().get(t);
            return p == null ? null : p.create(new Sprites(new TextureAtlasSprite(BuiltInRegistries.PARTICLE_TYPE.getKey(t))));
        });
        if (provider == null || level == null) return null;
        Particle particle = provider.createParticle(options, level, x, y, z, xd, yd, zd, level.getRandom());
        if (particle != null) particles.add(particle);
        return particle;
    }

    public void tick() {
        for (Particle p : List.copyOf(particles)) p.tick();
        particles.removeIf(p -> p.removed);
    }
}
