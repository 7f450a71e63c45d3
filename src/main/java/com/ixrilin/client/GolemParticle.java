package com.ixrilin.client;

import com.ixrilin.Config;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SingleQuadParticle;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.RandomSource;

/**
 * One puff of a golem's dust. It shrinks and fades within a second or so; how it falls, how it
 * drifts and its colour come from the golem's {@link Style}.
 */
public class GolemParticle extends SingleQuadParticle {
    /** The per-material look: how it falls, how it drifts, and its colour. */
    public record Style(float gravity, float drift, boolean glows, int color, int glowColor) {
    }

    /**
     * Kept so tick() can read the drift strength.
     */
    private final Style style;
    private final float startSize;
    /**
     * Decided once when the particle is made, so changing the config later does not affect puffs
     * already in the air.
     */
    private final boolean glow;

    GolemParticle(ClientLevel level, double x, double y, double z, double vx, double vy, double vz,
                  SpriteSet sprites, Style style, boolean fromImpact) {
        super(level, x, y, z, vx, vy, vz, sprites.get(level.getRandom()));
        this.style = style;
        this.xd = vx;
        this.yd = vy;
        this.zd = vz;
        // Impact dust always falls and collides with blocks.
        this.gravity = fromImpact ? Math.max(style.gravity(), 0f) + 0.04f : style.gravity();
        this.friction = fromImpact ? 0.88f : 0.92f;
        this.hasPhysics = fromImpact;
        // Lives 12 to 21 ticks after an impact and 10 to 19 otherwise.
        this.lifetime = (fromImpact ? 12 : 10) + random.nextInt(10);
        // Impact puffs start at 0.070 to 0.110 in size, other puffs at 0.055 to 0.095.
        this.startSize = (fromImpact ? 0.070f : 0.055f) + random.nextFloat() * 0.040f;
        this.quadSize = startSize;
        this.roll = random.nextFloat() * (float) Math.PI * 2f;
        this.oRoll = roll;

        // In the Halloween look, glowing materials are drawn full-bright in their glow colour.
        boolean halloween = Config.GOLEM_STYLE.get() == Config.GolemStyle.HALLOWEEN;
        this.glow = halloween && style.glows();
        // In the Halloween look every particle takes the glow colour, even ones that do not glow.
        int base = halloween ? style.glowColor() : style.color();
        // Blend the colour towards white, with a slight random shade.
        float warmth = halloween ? 0.9f : 0.35f;
        float light = 0.9f + random.nextFloat() * 0.1f;
        // Each channel is mixed as 1 - w + w * c and then scaled by the random light. With w =
        // 0.35 and a channel of 0, the result is 0.65 * light, so vanilla puffs stay pale.
        this.rCol = light * (1f - warmth + warmth * (((base >> 16) & 255) / 255f));
        this.gCol = light * (1f - warmth + warmth * (((base >> 8) & 255) / 255f));
        this.bCol = light * (1f - warmth + warmth * ((base & 255) / 255f));
    }

    @Override
    public void tick() {
        super.tick();
        // If super.tick() has removed the particle because its lifetime ran out, nothing else
        // needs updating.
        if (this.removed) {
            return;
        }
        float life = (float) this.age / this.lifetime;
        // Shrinks linearly to half its starting size by the end of its life; at life 0.5 it is at
        // 75%.
        this.quadSize = startSize * (1f - life * 0.5f);
        // Fade out quadratically, mostly near the end of life.
        this.alpha = 1f - life * life;
        this.oRoll = this.roll;
        this.roll += 0.05f;

        // A little sideways wander, per material.
        if (style.drift() != 0f) {
            // The drift direction turns 0.5 radians per tick, so the push goes round in a circle
            // about every 12.6 ticks instead of piling up in one direction.
            float angle = this.age * 0.5f;
            this.xd += Math.cos(angle) * style.drift();
            this.zd += Math.sin(angle) * style.drift();
        }
    }

    @Override
    protected Layer getLayer() {
        // Translucent, so the alpha fade in tick() shows up.
        return Layer.TRANSLUCENT;
    }

    @Override
    protected int getLightCoords(float partialTick) {
        // 0xF000F0 is full block and sky light, so glowing puffs stay bright even in the dark.
        return glow ? 0xF000F0 : super.getLightCoords(partialTick);
    }

    /** The provider that hands the right {@link Style} to each golem's burst. */
    public record Provider(SpriteSet sprites, Style style, boolean impact) implements ParticleProvider<SimpleParticleType> {
        @Override
        public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z,
                                       double vx, double vy, double vz, RandomSource random) {
            // The sprite is picked from the level's random, not from the random passed in here.
            return new GolemParticle(level, x, y, z, vx, vy, vz, sprites, style, impact);
        }
    }
}
