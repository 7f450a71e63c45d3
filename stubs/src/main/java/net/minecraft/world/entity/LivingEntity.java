// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import org.jspecify.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Health, damage with invulnerability frames, death, effects, attributes, equipment, walking. */
public abstract class LivingEntity extends Entity {
    private static final Logger LOG = LoggerFactory.getLogger("Server");
    private static final EntityDataAccessor<Float> DATA_HEALTH = SynchedEntityData.defineId(LivingEntity.class, EntityDataSerializers.FLOAT);

    private final Map<Holder<Attribute>, AttributeInstance> attributes = new HashMap<>();
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Brain<?> brain = new Brain<>();
    protected boolean dead;
    public int deathTime, hurtTime, invulnerableTime;
    protected float lastHurt;
    private @Nullable LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    /** Horizontal walking push for this tick, set by the mob's movement. */
    protected double walkX, walkZ;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        DefaultAttributes.getSupplier(type).values().forEach((a, v) -> attributes.put(a, new AttributeInstance(a, v)));
        setHealth(getMaxHealth());
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) { builder.define(DATA_HEALTH, 1.0F); }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE)
                .add(Attributes.MOVEMENT_SPEED).add(Attributes.ARMOR);
    }

    public @Nullable AttributeInstance getAttribute(Holder<Attribute> a) { return attributes.get(a); }
    public double getAttributeValue(Holder<Attribute> a) {
        AttributeInstance i = attributes.get(a);
        // A missing attribute gives its default value in this stub, unlike Minecraft, whose
        // attribute map throws for an attribute the entity lacks.
        return i != null ? i.getValue() : a.value().getDefaultValue();
    }
    public float getHealth() { return entityData.get(DATA_HEALTH); }
    public void setHealth(float h) { entityData.set(DATA_HEALTH, Mth.clamp(h, 0.0F, getMaxHealth())); }
    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    public void heal(float amount) { if (getHealth() > 0) setHealth(getHealth() + amount); }
    public boolean isDeadOrDying() { return getHealth() <= 0; }
    @Override public boolean isAlive() { return !isRemoved() && getHealth() > 0; }
    @Override public boolean isPickable() { return !isRemoved(); }
    public int getArmorValue() { return Mth.floor(getAttributeValue(Attributes.ARMOR)); }
    public boolean isBaby() { return false; }
    public Brain<?> getBrain() { return brain; }
    public boolean canBreatheUnderwater() { return getType().is(EntityTypeTags.CAN_BREATHE_UNDER_WATER); }
    public boolean canBeSeenAsEnemy() { return !isInvulnerable() && isAlive(); }
    public boolean canAttack(LivingEntity target) { return target.canBeSeenAsEnemy(); }

    @Override
    public void tick() {
        super.tick();
        aiStep();
    }

    @Override
    public void baseTick() {
        super.baseTick();
        if (hurtTime > 0) hurtTime--;
        if (invulnerableTime > 0) invulnerableTime--;
        if (lastHurtByMob != null && (!lastHurtByMob.isAlive() || tickCount - lastHurtByMobTimestamp > 100)) lastHurtByMob = null;
        tickEffects();
        if (isDeadOrDying() && level() instanceof ServerLevel) tickDeath();
    }

    /** Removes the body 20 ticks after death. */
    protected void tickDeath() { if (++deathTime >= 20 && !isRemoved()) remove(RemovalReason.KILLED); }

    /** Thawing, then the server AI (Mob), then walking and falling. */
    public void aiStep() {
        setTicksFrozen(Math.max(0, getTicksFrozen() - 2));
        walkX = walkZ = 0;
        if (isAlive() && level() instanceof ServerLevel) serverAiStep();
        travel();
    }

    protected void serverAiStep() {}

    /** Plain walking and falling: push, move, then friction and gravity (levitation lifts instead). */
    protected void travel() {
        Vec3 v = getDeltaMovement().add(walkX, 0, walkZ);
        setDeltaMovement(v);
        move(v);
        Vec3 a = getDeltaMovement();
        boolean water = isInWater();
        // Ground friction is fixed at 0.546 (0.6 × 0.91) in this stub, unlike Minecraft, which
        // uses the friction of the block below, so ice does not slide here.
        double f = water ? 0.8 : onGround() ? 0.546 : 0.91;
        MobEffectInstance lev = getEffect(MobEffects.LEVITATION);
        double vy = lev != null ? a.y + (0.05 * (lev.getAmplifier() + 1) - a.y) * 0.2
                : (a.y - (water ? getGravity() / 4 : getGravity())) * (water ? 0.8 : 0.98);
        setDeltaMovement(a.x * f, vy, a.z * f);
    }

    @Override protected double getGravity() { return 0.08; }

    /** Vanilla's hurt frames: for 10 ticks after a hit only the part above that hit is dealt. */
    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (isInvulnerableTo(level, source) || dead || isDeadOrDying()) return false;
        boolean fresh = invulnerableTime <= 10;
        float dealt = amount;
        if (!fresh) {
            if (amount <= lastHurt) return false;
            dealt = amount - lastHurt;
        } else {
            invulnerableTime = 20;
            hurtTime = 10;
        }
        lastHurt = amount;
        // Armor, protection, resistance and absorption are not applied in this stub, unlike
        // Minecraft, which lowers the damage by them before taking health.
        setHealth(getHealth() - dealt);
        if (source.getEntity() instanceof LivingEntity attacker) setLastHurtByMob(attacker);
        Entity from = source.getDirectEntity() != null ? source.getDirectEntity() : source.getEntity();
        if (fresh && from != null && from != this) knockback(0.4, from.getX() - getX(), from.getZ() - getZ());
        LOG.info("hurt {} #{} by {}, health {}", getType(), getId(), dealt, getHealth());
        if (isDeadOrDying()) die(source);
        else if (fresh) playSound(getHurtSound(source), 1.0F, 1.0F);
        return true;
    }

    @Override
    public void kill(ServerLevel level) { hurtServer(level, damageSources().genericKill(), Float.MAX_VALUE); }

    @Override
    public boolean causeFallDamage(double fallDistance, float multiplier, DamageSource source) {
        // The safe distance is fixed at 3 blocks in this stub, unlike Minecraft, which reads it
        // from the safe fall distance attribute and also applies the fall damage multiplier
        // attribute.
        int damage = (int) Math.ceil((fallDistance - 3.0) * multiplier);
        if (damage <= 0) return false;
        hurt(source, damage);
        return true;
    }

    public void die(DamageSource source) {
        if (isRemoved() || dead) return;
        dead = true;
        playSound(getDeathSound(), 1.0F, 1.0F);
        if (level() instanceof ServerLevel s) dropAllDeathLoot(s, source);
    }

    protected void dropAllDeathLoot(ServerLevel level, DamageSource source) {
        // Only custom loot drops in this stub, unlike Minecraft, which also drops loot table
        // items, equipment and experience.
        dropCustomDeathLoot(level, source, source.getEntity() instanceof Player);
    }

    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) {}
    protected @Nullable SoundEvent getHurtSound(DamageSource source) { return null; }
    protected @Nullable SoundEvent getDeathSound() { return null; }

    public @Nullable LivingEntity getLastHurtByMob() { return lastHurtByMob; }
    public int getLastHurtByMobTimestamp() { return lastHurtByMobTimestamp; }
    public void setLastHurtByMob(@Nullable LivingEntity e) { lastHurtByMob = e; lastHurtByMobTimestamp = tickCount; }

    public void knockback(double strength, double x, double z) {
        strength *= 1.0 - getAttributeValue(Attributes.KNOCKBACK_RESISTANCE);
        if (strength <= 0 || x * x + z * z < 1.0E-5) return;
        needsSync = true;
        double len = Math.sqrt(x * x + z * z);
        Vec3 v = getDeltaMovement();
        setDeltaMovement(v.x / 2 - x / len * strength, onGround() ? Math.min(0.4, v.y / 2 + strength) : v.y, v.z / 2 - z / len * strength);
    }

    /** As the mod calls it; the source and the last value do not change the push. */
    public void knockback(double strength, double x, double z, @Nullable DamageSource source, float unused) { knockback(strength, x, z); }

    /** Looks for ground below (x, y, z) within 64 blocks, not in the given block tag, with room to stand. */
    public boolean randomTeleport(double x, double y, double z, boolean broadcast, TagKey<Block> notOnto) {
        int bx = Mth.floor(x), by = Mth.floor(y), bz = Mth.floor(z);
        for (int i = 0; i < 64; i++, by--) {
            BlockState below = level().getBlockState(new BlockPos(bx, by - 1, bz));
            if (!below.blocksMotion()) continue;
            if (below.is(notOnto) || collides(x, by, z)) return false;
            // The broadcast flag is ignored in this stub, unlike Minecraft, which sends the
            // teleport particle event when it is set.
            teleportTo(x, by, z);
            return true;
        }
        return false;
    }

    /** Samples the line between the eyes every quarter block for blocks that block motion. */
    public boolean hasLineOfSight(Entity e) {
        double ax = getX(), ay = getEyeY(), az = getZ(), dx = e.getX() - ax, dy = e.getEyeY() - ay, dz = e.getZ() - az;
        // Quarter-block sampling can step past thin gaps, unlike Minecraft, which clips one exact
        // ray against block shapes, also to 128 blocks.
        int n = (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) / 0.25);
        if (n > 512) return false;
        for (int i = 1; i < n; i++) {
            double t = (double) i / n;
            if (level().getBlockState(new BlockPos(Mth.floor(ax + dx * t), Mth.floor(ay + dy * t), Mth.floor(az + dz * t))).blocksMotion()) return false;
        }
        return true;
    }

    protected void tickEffects() {
        if (!(level() instanceof ServerLevel s)) return;
        for (MobEffectInstance e : new ArrayList<>(activeEffects.values())) {
            if (!e.tickServer(s, this) && activeEffects.remove(e.getEffect(), e)) e.getEffect().value().removeAttributeModifiers(this);
        }
    }
    public boolean canBeAffected(MobEffectInstance effect) { return true; }
    public boolean addEffect(MobEffectInstance effect, @Nullable Entity source) {
        if (!canBeAffected(effect)) return false;
        MobEffectInstance old = activeEffects.get(effect.getEffect());
        if (old == null) activeEffects.put(effect.getEffect(), old = effect);
        else if (!old.update(effect)) return false;
        old.getEffect().value().addAttributeModifiers(this, old.getAmplifier());
        return true;
    }
    public boolean hasEffect(Holder<MobEffect> effect) { return activeEffects.containsKey(effect); }
    public @Nullable MobEffectInstance getEffect(Holder<MobEffect> effect) { return activeEffects.get(effect); }

    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack getItemInHand(InteractionHand hand) { return getItemBySlot(hand.asEquipmentSlot()); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { setItemSlot(hand.asEquipmentSlot(), stack); }
    /** Pickup statistics and the pickup animation (a packet) are not modelled. */
    public void onItemPickup(ItemEntity item) {}
    /**
     * This is empty in this stub, unlike Minecraft, which sends the pickup animation packet to
     * nearby players.
     */
    public void take(Entity entity, int count) {}
}
