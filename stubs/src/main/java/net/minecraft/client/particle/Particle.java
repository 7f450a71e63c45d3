// Stand-in for Minecraft.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;

/** A client particle: moves by its speed, falls by gravity, slows by friction, dies at its lifetime. */
public abstract class Particle {
    protected final ClientLevel level;
    protected final RandomSource random;
    protected double x, y, z, xd, yd, zd;
    protected boolean onGround;
    protected boolean hasPhysics = true;
    protected boolean removed;
    protected int age, lifetime;
    protected float gravity;
    protected float friction = 0.98F;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.level = level;
        this.random = level.getRandom();
        setPos(x, y, z);
        lifetime = (int) (4.0F / (random.nextFloat() * 0.9F + 0.1F));
    }

    protected Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        this(level, x, y, z);
        this.xd = xd;
        this.yd = yd;
        this.zd = zd;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void tick() {
        if (age++ >= lifetime) {
            remove();
            return;
        }
        yd -= 0.04 * gravity;
        move(xd, yd, zd);
        xd *= friction;
        yd *= friction;
        zd *= friction;
        if (onGround) {
            xd *= 0.7F;
            zd *= 0.7F;
        }
    }

    /** Moves; with physics it stops on top of a block that blocks motion. */
    public void move(double dx, double dy, double dz) {
        onGround = false;
        // Only a downward step into a motion-blocking block is stopped here, whereas the game's
        // particle collides its box on every axis.
        if (hasPhysics && dy < 0 && level.getBlockState(new BlockPos(Mth.floor(x + dx), Mth.floor(y + dy), Mth.floor(z + dz))).blocksMotion()) {
            dy = Mth.floor(y + dy) + 1 - y;
            yd = 0;
            onGround = true;
        }
        setPos(x + dx, y + dy, z + dz);
    }

    /** Full light: the stand-in has no lighting. */
    protected int getLightCoords(float partialTick) { return 0xF000F0; }

    public void remove() { removed = true; }
}
