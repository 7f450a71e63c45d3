// Stand-in for Minecraft.
package net.minecraft.world.damagesource;

import static net.minecraft.world.damagesource.DamageTypes.*;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import org.jspecify.annotations.Nullable;

/**
 * Takes no registry access and builds a new source on each call, where Minecraft's DamageSources
 * is built from registry access and caches the sources that carry no entity.
 */
public class DamageSources {
    public DamageSource source(ResourceKey<DamageType> type, @Nullable Entity direct, @Nullable Entity causing) { return new DamageSource(type, direct, causing); }
    public DamageSource generic() { return source(GENERIC, null, null); }
    public DamageSource genericKill() { return source(GENERIC_KILL, null, null); }
    public DamageSource magic() { return source(MAGIC, null, null); }
    public DamageSource fall() { return source(FALL, null, null); }
    public DamageSource lightningBolt() { return source(LIGHTNING_BOLT, null, null); }
    public DamageSource onFire() { return source(ON_FIRE, null, null); }
    public DamageSource indirectMagic(@Nullable Entity direct, @Nullable Entity causing) { return source(INDIRECT_MAGIC, direct, causing); }
    public DamageSource thrown(@Nullable Entity direct, @Nullable Entity causing) { return source(THROWN, direct, causing); }
    public DamageSource mobAttack(LivingEntity mob) { return source(MOB_ATTACK, mob, mob); }
    public DamageSource playerAttack(Player player) { return source(PLAYER_ATTACK, player, player); }

    /** A player explosion when a player caused it. */
    public DamageSource explosion(@Nullable Entity direct, @Nullable Entity causing) {
        return source(causing instanceof Player ? PLAYER_EXPLOSION : EXPLOSION, direct, causing);
    }
}
