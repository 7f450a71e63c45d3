// Stand-in for Minecraft.
package net.minecraft.world.phys;

public abstract class HitResult {
    /**
     * No MISS type, unlike Minecraft.
     */
    public enum Type { BLOCK, ENTITY }

    protected final Vec3 location;

    protected HitResult(Vec3 location) { this.location = location; }

    public abstract Type getType();
    public Vec3 getLocation() { return location; }
}
