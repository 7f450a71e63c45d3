// Stand-in for Minecraft.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/** Each tick: gravity 0.03 and drag, move to the first hit along the way (or the whole way), then onHit. */
public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) { super(type, level); }

    @Override protected double getGravity() { return 0.03; }

    @Override
    public void tick() {
        super.tick();
        Vec3 v = getDeltaMovement().add(0, -getGravity(), 0).scale(isInWater() ? 0.8 : 0.99);
        setDeltaMovement(v);
        HitResult hit = findHit(v);
        setPos(position().add(v.scale(hitFraction)));
        updateRotation();
        if (hit != null && !isRemoved()) onHit(hit);
    }
}
