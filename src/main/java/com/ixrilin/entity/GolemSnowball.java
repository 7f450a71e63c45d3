/*
 * A golem-thrown projectile whose behaviour is keyed by a GolemType. The type picks its item, its
 * per-tick trail particles, its impact particles and the abilities run through GolemAbilities. On
 * an entity hit it damages non-friends with the figure from damageAgainst, then runs the on-hit
 * ability. On a block hit the type may bounce the ball instead of ending its flight. The shard
 * flag and bounce counter are plain fields that the abilities read and update. An impact ends the
 * ball only on the server side, after the impact ability has run.
 */
package com.ixrilin.entity;

import com.ixrilin.GolemAbilities;
import com.ixrilin.GolemType;
import com.ixrilin.ModEntities;
import com.ixrilin.ModParticles;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

/** A golem's snowball: hurts with its type's damage and runs the type's on-hit ability. */
public class GolemSnowball extends ThrowableItemProjectile {
    /** Null until set; the super constructor already asks for the default item. */
    private GolemType type;
    private float damage;
    private boolean shard;
    private int bounces;

    /**
     * Used by the registered entity factory; it leaves type null, damage zero and no bounces, so
     * golemType() answers IRON.
     */
    public GolemSnowball(EntityType<? extends GolemSnowball> entityType, Level level) {
        super(entityType, level);
    }

    public GolemSnowball(Level level, LivingEntity owner, GolemType type, float damage) {
        super(ModEntities.GOLEM_SNOWBALL.get(), owner, level, new ItemStack(type.snowballItem()));
        this.type = type;
        this.damage = damage;
    }

    /**
     * Falls back to IRON while type is null, which covers the super constructor's call to
     * getDefaultItem.
     */
    public GolemType golemType() {
        return type != null ? type : GolemType.IRON;
    }

    public float getDamage() {
        return damage;
    }

    /** Amethyst shards don't split again. */
    public boolean isShard() {
        return shard;
    }

    public void markShard() {
        shard = true;
    }

    public int getBounces() {
        return bounces;
    }

    public void addBounce() {
        bounces++;
    }

    @Override
    protected Item getDefaultItem() {
        return golemType().snowballItem();
    }

    @Override
    public void tick() {
        super.tick();
        // Skips a ball removed during super.tick, so a finished ball leaves no stray trail.
        if (!isRemoved() && level() instanceof ServerLevel level) {
            level.sendParticles(ModParticles.TRAILS.get(golemType()).get(), getX(), getY(), getZ(), 1, 0.0, 0.0, 0.0, 0.0);
        }
    }

    @Override
    protected void onHitEntity(EntityHitResult hit) {
        super.onHitEntity(hit);
        if (hit.getEntity() instanceof LivingEntity target && !GolemAbilities.isFriend(target)) {
            Entity owner = getOwner();
            target.hurt(damageSources().thrown(this, owner), GolemAbilities.damageAgainst(golemType(), target, damage));
            // After the damage, so abilities can tell whether the hit killed the mob.
            GolemAbilities.onEntityHit(golemType(), this, owner, target);
        }
    }

    @Override
    protected void onHit(HitResult hit) {
        // A bounced ball flies on; any other impact ends it.
        if (hit instanceof BlockHitResult block && GolemAbilities.bounce(golemType(), this, block)) return;
        // super.onHit dispatches to onHitEntity, so entity damage and on-hit abilities run before
        // the impact particles and onImpact below.
        super.onHit(hit);
        if (level() instanceof ServerLevel level) {
            level.sendParticles(ModParticles.IMPACTS.get(golemType()).get(), getX(), getY(), getZ(), 8, 0.1, 0.1, 0.1, 0.05);
            GolemAbilities.onImpact(golemType(), this);
            discard();
        }
    }
}
