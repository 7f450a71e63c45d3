// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SyncedDataHolder;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import org.jspecify.annotations.Nullable;

/** Position, motion, plain axis movement against blocks that block motion, fire, freezing, removal. */
public abstract class Entity implements SyncedDataHolder {
    private static final AtomicInteger COUNTER = new AtomicInteger();
    private static final EntityDataAccessor<Integer> DATA_TICKS_FROZEN = SynchedEntityData.defineId(Entity.class, EntityDataSerializers.INT);
    private final EntityType<?> type;
    private final Level level;
    private final int id = COUNTER.incrementAndGet();
    private double x, y, z;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot, xRot;
    private boolean onGround, invulnerable, invisible;
    protected boolean horizontalCollision;
    private int remainingFireTicks;
    public double fallDistance;
    private @Nullable RemovalReason removalReason;
    public int tickCount;
    public boolean needsSync;
    protected final RandomSource random = RandomSource.create();
    protected final SynchedEntityData entityData;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
        builder.define(DATA_TICKS_FROZEN, 0);
        defineSynchedData(builder);
        entityData = builder.build();
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {}
    @Override public void onSyncedDataUpdated(EntityDataAccessor<?> accessor) {}
    /** Saving is not modelled; subclasses add their fields. */
    protected void addAdditionalSaveData(ValueOutput output) {}
    protected void readAdditionalSaveData(ValueInput input) {}

    public Level level() { return level; }
    public EntityType<?> getType() { return type; }
    public int getId() { return id; }
    public RandomSource getRandom() { return random; }
    public DamageSources damageSources() { return level.damageSources(); }
    public boolean is(TagKey<EntityType<?>> tag) { return type.is(tag); }
    public boolean fireImmune() { return type.fireImmune(); }

    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public Vec3 position() { return new Vec3(x, y, z); }
    public BlockPos blockPosition() { return new BlockPos(Mth.floor(x), Mth.floor(y), Mth.floor(z)); }
    public float getBbWidth() { return type.getWidth(); }
    public float getBbHeight() { return type.getHeight(); }
    public double getEyeY() { return y + type.getEyeHeight(); }
    public AABB getBoundingBox() { return boxAt(x, y, z); }
    protected AABB boxAt(double px, double py, double pz) {
        double w = getBbWidth() / 2.0;
        return new AABB(px - w, py, pz - w, px + w, py + getBbHeight(), pz + w);
    }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void setPos(Vec3 pos) { setPos(pos.x, pos.y, pos.z); }
    public void snapTo(double x, double y, double z) { setPos(x, y, z); }
    public void snapTo(double x, double y, double z, float yRot, float xRot) { setPos(x, y, z); this.yRot = yRot; this.xRot = xRot; }
    public void teleportTo(double x, double y, double z) { setPos(x, y, z); fallDistance = 0; }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 v) { deltaMovement = v; }
    public void setDeltaMovement(double dx, double dy, double dz) { deltaMovement = new Vec3(dx, dy, dz); }
    public void push(double dx, double dy, double dz) { deltaMovement = deltaMovement.add(dx, dy, dz); needsSync = true; }
    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }
    public void setYRot(float r) { yRot = r; }
    public void setXRot(float r) { xRot = r; }
    public boolean onGround() { return onGround; }
    public double distanceToSqr(double px, double py, double pz) { double a = x - px, b = y - py, c = z - pz; return a * a + b * b + c * c; }
    public double distanceToSqr(Entity e) { return distanceToSqr(e.x, e.y, e.z); }

    /** Gravity per tick; 0 for entities that do not fall. */
    protected double getGravity() { return 0.0; }

    /** Plain axis movement: Y in half-block steps, then X, then Z; each stops at blocks that block motion. */
    public void move(Vec3 d) {
        // Only whole blocks whose state blocks motion stop the box, with no step-up or sliding
        // along shapes, unlike Minecraft's shape-based collision.
        double dy = d.y, dx = d.x, dz = d.z;
        int n = (int) Math.ceil(Math.abs(dy) / 0.5);
        for (int i = 1; i <= n; i++) {
            double ty = y + dy * i / n;
            if (collides(x, ty, z)) {
                y = dy < 0 ? Math.floor(ty) + 1 : Math.ceil(ty + getBbHeight()) - 1 - getBbHeight();
                dy = 0;
                break;
            }
            if (i == n) y = ty;
        }
        boolean landed = d.y < 0 && dy == 0;
        horizontalCollision = false;
        if (dx != 0 && collides(x + dx, y, z)) { horizontalCollision = true; dx = 0; } else x += dx;
        if (dz != 0 && collides(x, y, z + dz)) { horizontalCollision = true; dz = 0; } else z += dz;
        if (landed && !onGround && fallDistance > 0) causeFallDamage(fallDistance, 1.0F, damageSources().fall());
        onGround = landed || d.y == 0 && collides(x, y - 0.01, z);
        if (onGround || isInWater()) fallDistance = 0; else if (dy < 0) fallDistance -= dy;
        Vec3 v = deltaMovement;
        setDeltaMovement(dx == 0 ? 0 : v.x, dy == 0 ? 0 : v.y, dz == 0 ? 0 : v.z);
    }

    /** True when the box at the given position overlaps a block whose state blocks motion. */
    protected boolean collides(double px, double py, double pz) {
        AABB b = boxAt(px, py, pz);
        for (int bx = Mth.floor(b.minX + 1e-7); bx <= Mth.floor(b.maxX - 1e-7); bx++)
            for (int by = Mth.floor(b.minY + 1e-7); by <= Mth.floor(b.maxY - 1e-7); by++)
                for (int bz = Mth.floor(b.minZ + 1e-7); bz <= Mth.floor(b.maxZ - 1e-7); bz++)
                    if (level.getBlockState(new BlockPos(bx, by, bz)).blocksMotion()) return true;
        return false;
    }

    /** The level calls this each tick. */
    public void tick() { baseTick(); }

    public void baseTick() {
        tickCount++;
        if (remainingFireTicks > 0) {
            // Water only burns the fire down 4 ticks per tick here; in Minecraft touching water
            // puts the fire out at once.
            if (fireImmune() || isInWater()) remainingFireTicks = Math.max(0, remainingFireTicks - 4);
            else if (remainingFireTicks-- % 20 == 0) hurt(damageSources().onFire(), 1.0F);
        }
    }

    /**
     * Only the fluid in the feet block counts here; Minecraft tests water against the whole
     * bounding box during its fluid update.
     */
    public boolean isInWater() { return level.getFluidState(blockPosition()).is(FluidTags.WATER); }

    public void igniteForSeconds(float seconds) { remainingFireTicks = Math.max(remainingFireTicks, (int) (seconds * 20)); }
    public void clearFire() { remainingFireTicks = 0; }
    public int getTicksFrozen() { return entityData.get(DATA_TICKS_FROZEN); }
    public void setTicksFrozen(int t) { entityData.set(DATA_TICKS_FROZEN, t); }
    public int getTicksRequiredToFreeze() { return 140; }
    public boolean isFullyFrozen() { return getTicksFrozen() >= getTicksRequiredToFreeze(); }

    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) { return false; }
    public final void hurt(DamageSource source, float amount) { if (level instanceof ServerLevel s) hurtServer(s, source, amount); }
    public boolean isInvulnerable() { return invulnerable; }
    public void setInvulnerable(boolean b) { invulnerable = b; }
    public boolean isInvulnerableTo(ServerLevel level, DamageSource source) {
        // Minecraft also makes types in the fall_damage_immune tag immune to fall damage, which
        // this check leaves out.
        return isRemoved() || fireImmune() && source.is(DamageTypeTags.IS_FIRE) || isInvulnerable()
                && !source.is(DamageTypeTags.BYPASSES_INVULNERABILITY) && !(source.getEntity() instanceof Player p && p.isCreative());
    }
    public boolean causeFallDamage(double fallDistance, float multiplier, DamageSource source) { return false; }
    public void thunderHit(ServerLevel level, LightningBolt bolt) {
        if (remainingFireTicks++ == 0) igniteForSeconds(8.0F);
        hurtServer(level, damageSources().lightningBolt(), bolt.getDamage());
    }
    public void kill(ServerLevel level) { remove(RemovalReason.KILLED); }
    public void discard() { remove(RemovalReason.DISCARDED); }
    public void remove(RemovalReason reason) { setRemoved(reason); }
    public void setRemoved(RemovalReason reason) { if (removalReason == null) removalReason = reason; }
    public boolean isRemoved() { return removalReason != null; }
    public boolean isAlive() { return !isRemoved(); }
    public boolean isSpectator() { return false; }
    public boolean isPickable() { return false; }
    public boolean isInvisible() { return invisible; }

    public InteractionResult interact(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public SoundSource getSoundSource() { return SoundSource.NEUTRAL; }
    public void playSound(@Nullable SoundEvent sound, float volume, float pitch) {
        // No silent flag is checked here, unlike Minecraft.
        if (sound != null) level.playSound(null, x, y, z, sound, getSoundSource(), volume, pitch);
    }
    /** Block sound types are not modelled, so steps are silent. */
    protected void playStepSound(BlockPos pos, BlockState state) {}
    /**
     * Custom names, team colors and hover text are not applied here, unlike Minecraft.
     */
    public Component getDisplayName() { return Component.translatable(type.getDescriptionId()); }
    public @Nullable ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack) {
        if (stack.isEmpty()) return null;
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        item.setDefaultPickUpDelay();
        level.addFreshEntity(item);
        return item;
    }

    @Override public String toString() { return type + "#" + id + " at " + x + " " + y + " " + z; }

    public enum RemovalReason { KILLED, DISCARDED }
}
