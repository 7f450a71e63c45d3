// Stand-in for Minecraft.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

/** A particle drawn as one camera-facing quad (size, colour, alpha, roll). */
public abstract class SingleQuadParticle extends Particle {
    public enum Layer { TRANSLUCENT }

    protected TextureAtlasSprite sprite;
    protected float quadSize;
    protected float rCol = 1, gCol = 1, bCol = 1, alpha = 1;
    protected float roll, oRoll;

    protected SingleQuadParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd,
            TextureAtlasSprite sprite) {
        super(level, x, y, z, xd, yd, zd);
        this.sprite = sprite;
        this.quadSize = 0.1F * (random.nextFloat() * 0.5F + 0.5F) * 2.0F;
    }

    protected abstract Layer getLayer();
}
