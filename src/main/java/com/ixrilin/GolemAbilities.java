/*
 * Static hooks that decide what a golem's snowball does by golem type. damageAgainst scales a
 * hit's damage for certain target kinds; onEntityHit applies the type's effect to a directly hit
 * mob; onImpact adds the TNT blast on any impact; bounce reflects slime and quartz balls off
 * blocks and reports whether it did; onExplosion empties an explosion's block list near an
 * obsidian golem. The area effects share enemiesAround and isFriend, so splashes reach only Enemy
 * mobs that are not players, golems, villagers or owned animals. onEntityHit and onImpact do
 * nothing unless the ball is in a ServerLevel.
 */
package com.ixrilin;

import com.ixrilin.entity.GolemSnowball;
import com.ixrilin.entity.PlusSnowGolem;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.PowerParticleOption;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.animal.golem.AbstractGolem;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.monster.skeleton.AbstractSkeleton;
import net.minecraft.world.entity.monster.zombie.Drowned;
import net.minecraft.world.entity.npc.villager.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/** Special powers: bonus damage, and what each snowball does on hit. */
public final class GolemAbilities {
    private GolemAbilities() {
    }

    /**
     * Multiplies rather than adds. For example, a 4.0 bone ball on a skeleton deals 8.0 and a
     * glowstone ball on an undead mob deals 6.0; types and targets not listed keep the damage
     * unchanged.
     */
    public static float damageAgainst(GolemType type, LivingEntity target, float damage) {
        return switch (type) {
            case BONE -> target instanceof AbstractSkeleton ? damage * 2.0F : damage;
            case PRISMARINE -> target instanceof Guardian || target instanceof Drowned ? damage * 2.0F : damage;
            case DRAGON -> isFlying(target) ? damage * 2.0F : damage;
            case GLOWSTONE -> target.is(EntityTypeTags.UNDEAD) ? damage * 1.5F : damage;
            default -> damage;
        };
    }

    private static boolean isFlying(LivingEntity e) {
        // "Flying" means only these four classes, checked by instanceof; other flying mobs get no
        // bonus.
        return e instanceof Ghast || e instanceof Phantom || e instanceof Blaze || e instanceof Vex;
    }

    /** Never splash, burn, or shoot a player's friends. */
    public static boolean isFriend(Entity e) {
        // An ownable entity counts as a friend only once it has an owner reference, so an untamed
        // one can still be hit.
        return e instanceof Player || e instanceof AbstractGolem || e instanceof AbstractVillager
                || e instanceof OwnableEntity o && o.getOwnerReference() != null;
    }

    private static void effect(LivingEntity target, Holder<MobEffect> effect, int ticks, int amplifier, Entity source) {
        target.addEffect(new MobEffectInstance(effect, ticks, amplifier), source);
    }

    private static void particles(ServerLevel level, ParticleOptions particle, Vec3 pos, int count, double spread) {
        // The same spread on all three axes and a fixed particle speed of 0.02.
        level.sendParticles(particle, pos.x, pos.y, pos.z, count, spread, spread, spread, 0.02);
    }

    /** Direct hit on a mob. */
    public static void onEntityHit(GolemType type, GolemSnowball ball, Entity owner, LivingEntity target) {
        // Returns on the client, so effects, spawned shards and experience happen only once, on
        // the server.
        if (!(ball.level() instanceof ServerLevel level)) return;
        // Knockback and the melon search are centred on the shooter, or on the ball itself when
        // there is no owner.
        Vec3 from = owner != null ? owner.position() : ball.position();
        switch (type) {
            case REDSTONE -> {
                // Amplifier 1 is Slowness II, here for 40 ticks, which is two seconds. The
                // direction passed is from the target toward the shooter, so the target is pushed
                // away from the shooter.
                effect(target, MobEffects.SLOWNESS, 40, 1, owner);
                target.knockback(1.0, from.x - target.getX(), from.z - target.getZ(),
                        target.damageSources().generic(), 0.0F);
            }
            case PACKED_ICE -> {
                effect(target, MobEffects.SLOWNESS, 60, 1, owner);
                // Sets frozen ticks 20 past the freeze threshold so the target is fully frozen,
                // while Math.max keeps any longer freeze already in place.
                target.setTicksFrozen(Math.max(target.getTicksFrozen(), target.getTicksRequiredToFreeze() + 20));
            }
            case BLUE_ICE -> {
                effect(target, MobEffects.SLOWNESS, 60, 3, owner);
                target.setTicksFrozen(Math.max(target.getTicksFrozen(), target.getTicksRequiredToFreeze() + 60));
            }
            case SLIME -> {
                target.setDeltaMovement(target.getDeltaMovement().add(0, 0.6, 0));
                // Marks the entity so the new upward velocity is sent to clients.
                target.needsSync = true;
            }
            case HONEY -> effect(target, MobEffects.SLOWNESS, 80, 1, owner);
            case COAL -> target.igniteForSeconds(4.0F);
            case MAGMA -> target.igniteForSeconds(6.0F);
            case AMETHYST -> {
                // Shards never split again, which stops chains, and a split needs a living shooter
                // to own the shards.
                if (!ball.isShard() && owner instanceof LivingEntity shooter) {
                    splitShards(level, ball, shooter, target);
                }
            }
            case LAPIS -> {
                if (target.isDeadOrDying()) {
                    // Only when this hit left the target dead or dying; 3 + nextInt(5) awards 3 to
                    // 7 experience.
                    ExperienceOrb.award(level, target.position(), 3 + level.getRandom().nextInt(5));
                }
            }
            case DRAGON -> {
                // a small burst of dragon breath next to the impact
                particles(level, PowerParticleOption.create(ParticleTypes.DRAGON_BREATH, 1.0F), target.position().add(0, 0.5, 0), 30, 1.0);
                for (LivingEntity e : enemiesAround(level, target, 2.5)) {
                    // Deals half the ball's damage as magic to enemies within 2.5 blocks of the
                    // target's box, excluding the target; a 6.0 ball deals 3.0 to each.
                    e.hurt(level.damageSources().indirectMagic(ball, owner), ball.getDamage() * 0.5F);
                }
            }
            case SOUL -> {
                target.igniteForSeconds(3.0F);
                effect(target, MobEffects.SLOWNESS, 60, 1, owner);
                particles(level, ParticleTypes.SOUL_FIRE_FLAME, target.position().add(0, 0.5, 0), 10, 0.3);
            }
            case SCULK -> {
                effect(target, MobEffects.DARKNESS, 100, 0, owner);
                effect(target, MobEffects.SLOWNESS, 60, 0, owner);
            }
            case END_STONE -> teleportRandomly(level, target);
            case PURPUR -> effect(target, MobEffects.LEVITATION, 40, 0, owner);
            case BOOKSHELF -> {
                List<Holder<MobEffect>> spells = List.of(MobEffects.POISON, MobEffects.LEVITATION, MobEffects.WEAKNESS,
                        MobEffects.SLOWNESS, MobEffects.GLOWING, MobEffects.NAUSEA);
                // Picks one of the six effects with equal chance, each for 80 ticks at level I.
                effect(target, spells.get(level.getRandom().nextInt(spells.size())), 80, 0, owner);
                particles(level, ParticleTypes.ENCHANT, target.position().add(0, 1, 0), 12, 0.4);
            }
            case MOSAIC -> {
                // nextInt(5) yields 0 to 4, and 4 falls to the default branch, so each of the five
                // outcomes has a one in five chance.
                switch (level.getRandom().nextInt(5)) {
                    case 0 -> effect(target, MobEffects.SLOWNESS, 60, 1, owner);
                    case 1 -> effect(target, MobEffects.POISON, 60, 0, owner);
                    case 2 -> target.knockback(1.2, from.x - target.getX(), from.z - target.getZ(),
                            target.damageSources().generic(), 0.0F);
                    case 3 -> target.igniteForSeconds(3.0F);
                    default -> effect(target, MobEffects.WEAKNESS, 80, 0, owner);
                }
            }
            case SANDSTONE -> effect(target, MobEffects.BLINDNESS, 40, 0, owner);
            case MUSHROOM -> {
                effect(target, MobEffects.POISON, 60, 1, owner);
                particles(level, ParticleTypes.MYCELIUM, target.position().add(0, 0.5, 0), 20, 1.0);
                for (LivingEntity e : enemiesAround(level, target, 2.0)) {
                    effect(e, MobEffects.POISON, 60, 0, owner);
                }
            }
            // Amplifier 2 (Slowness III) if the target is in water, otherwise Slowness I.
            case KELP -> effect(target, MobEffects.SLOWNESS, 60, target.isInWater() ? 2 : 0, owner);
            case LODESTONE -> {
                if (target.getArmorValue() > 0) {
                    // The direction is reversed from the redstone push, so an armoured target is
                    // drawn toward the shooter instead of away; targets with zero armour are
                    // untouched.
                    target.knockback(0.6, target.getX() - from.x, target.getZ() - from.z,
                            target.damageSources().generic(), 0.0F);
                }
            }
            case MELON -> {
                // Heals the owning player, or otherwise the nearest player within 8 blocks of the
                // impact source, by one health point.
                Player friend = owner instanceof Player p ? p
                        : level.getNearestPlayer(from.x, from.y, from.z, 8.0, false);
                if (friend != null) friend.heal(1.0F);
            }
            default -> { }
        }
    }

    /** Any impact: a TNT snowball makes a small blast that hurts nearby enemies. */
    public static void onImpact(GolemType type, GolemSnowball ball) {
        if (type == GolemType.TNT && ball.level() instanceof ServerLevel level) {
            level.sendParticles(ParticleTypes.EXPLOSION, ball.getX(), ball.getY(), ball.getZ(), 1, 0.0, 0.0, 0.0, 0.0);
            level.playSound(null, ball.getX(), ball.getY(), ball.getZ(), SoundEvents.GENERIC_EXPLODE,
                    SoundSource.NEUTRAL, 0.6F, 1.4F + level.getRandom().nextFloat() * 0.2F);
            // Enemies within 2 blocks of the ball's box take half the ball's damage as explosion
            // damage credited to the ball and its owner; no blocks are affected.
            AABB area = ball.getBoundingBox().inflate(2.0);
            for (LivingEntity e : level.getEntitiesOfClass(LivingEntity.class, area,
                    other -> other instanceof Enemy && !isFriend(other))) {
                e.hurt(level.damageSources().explosion(ball, ball.getOwner()), ball.getDamage() * 0.5F);
            }
        }
    }

    /** Slime and quartz snowballs bounce off blocks a limited number of times. */
    public static boolean bounce(GolemType type, GolemSnowball ball, BlockHitResult hit) {
        int maxBounces = switch (type) {
            case SLIME -> 2;
            case QUARTZ -> 1;
            default -> 0;
        };
        // getBounces counts earlier bounces, so a slime ball bounces on its first and second block
        // hits and returns false on the third; other types always return false.
        if (ball.getBounces() >= maxBounces) return false;
        Vec3 velocity = ball.getDeltaMovement();
        Direction.Axis axis = hit.getDirection().getAxis();
        // Flips the velocity component along the hit face's axis, then keeps 75 percent. For
        // example, (0.4, -1.0, 0.2) off a floor becomes (0.3, 0.75, 0.15).
        velocity = new Vec3(axis == Direction.Axis.X ? -velocity.x : velocity.x, axis == Direction.Axis.Y ? -velocity.y
                : velocity.y, axis == Direction.Axis.Z ? -velocity.z : velocity.z).scale(0.75);
        Vec3 normal = Vec3.atLowerCornerOf(hit.getDirection().getUnitVec3i());
        // Places the ball 0.05 blocks out from the face along its normal so it starts outside the
        // block it hit.
        ball.setPos(hit.getLocation().add(normal.scale(0.05)));
        ball.setDeltaMovement(velocity);
        ball.needsSync = true;
        ball.addBounce();
        return true;
    }

    private static List<LivingEntity> enemiesAround(ServerLevel level, LivingEntity center, double radius) {
        // Excludes the centre mob itself, dead mobs, non-Enemy mobs and friends.
        return level.getEntitiesOfClass(LivingEntity.class, center.getBoundingBox().inflate(radius),
                e -> e != center && e.isAlive() && e instanceof Enemy && !isFriend(e));
    }

    /** Amethyst hit: up to three shards fan out at nearby enemies. */
    private static void splitShards(ServerLevel level, GolemSnowball ball, LivingEntity shooter, LivingEntity target) {
        List<LivingEntity> others = enemiesAround(level, target, 8.0);
        // Takes at most the first three enemies in list order within 8 blocks, not the nearest
        // three. With none found, only the particles appear.
        for (int i = 0; i < Math.min(3, others.size()); i++) {
            LivingEntity next = others.get(i);
            // Each shard carries half the ball's damage, starts at the target's eye height and is
            // aimed at the next enemy's eyes with speed 1.2 and inaccuracy 2.0.
            GolemSnowball shard = new GolemSnowball(level, shooter, GolemType.AMETHYST, ball.getDamage() * 0.5F);
            shard.markShard();
            shard.setPos(target.getX(), target.getEyeY(), target.getZ());
            shard.shoot(next.getX() - target.getX(), next.getEyeY() - target.getEyeY(), next.getZ() - target.getZ(),
                    1.2F, 2.0F);
            level.addFreshEntity(shard);
        }
        level.sendParticles(ParticleTypes.END_ROD, target.getX(), target.getEyeY(), target.getZ(), 8, 0.3, 0.3, 0.3, 0.05);
    }

    /** Teleport the hit mob somewhere nearby. Used by the End Stone golem. */
    private static void teleportRandomly(ServerLevel level, LivingEntity target) {
        // Up to 16 tries, each within about 8 blocks on x and z and 8 below to 7 above on y, with
        // y clamped to the world's height; the first successful teleport ends the loop, and if all
        // fail the target stays put.
        for (int i = 0; i < 16; i++) {
            double x = target.getX() + (level.getRandom().nextDouble() - 0.5) * 16.0;
            double y = Mth.clamp(target.getY() + (level.getRandom().nextInt(16) - 8),
                    level.getMinY(), level.getMaxY());
            double z = target.getZ() + (level.getRandom().nextDouble() - 0.5) * 16.0;
            if (target.randomTeleport(x, y, z, true, BlockTags.CONSUMABLE_DOES_NOT_TELEPORT_TO)) return;
        }
    }

    /** An explosion within 8 blocks of an obsidian golem breaks no blocks. */
    public static void onExplosion(Level level, Vec3 center, List<BlockPos> affectedBlocks) {
        // The search box extends 8 blocks along each axis from the centre, so it is a cube rather
        // than a sphere, and one obsidian golem anywhere in it is enough to clear the whole list.
        boolean shielded = !level.getEntitiesOfClass(PlusSnowGolem.class,
                new AABB(center, center).inflate(8), g -> g.golemType() == GolemType.OBSIDIAN).isEmpty();
        if (shielded) affectedBlocks.clear();
    }
}
