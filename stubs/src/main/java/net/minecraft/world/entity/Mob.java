// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.level.pathfinder.PathType;
import org.jspecify.annotations.Nullable;

/** Goal selectors, target, NoAI, loot pickup, and a plain straight walk to a wanted position (no pathfinding). */
public abstract class Mob extends LivingEntity {
    protected final GoalSelector goalSelector = new GoalSelector();
    protected final GoalSelector targetSelector = new GoalSelector();
    private @Nullable LivingEntity target;
    private boolean noAi, canPickUpLoot, navigating;
    private double wantedX, wantedZ, speedModifier;
    private int navTicks;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        registerGoals();
    }

    protected void registerGoals() {}

    public static AttributeSupplier.Builder createMobAttributes() {
        return LivingEntity.createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0);
    }

    public @Nullable LivingEntity getTarget() { return target; }
    public void setTarget(@Nullable LivingEntity target) { this.target = target; }
    public void setNoAi(boolean noAi) { this.noAi = noAi; }
    /**
     * Does nothing here. In Minecraft it marks the mob so that it never despawns.
     */
    public void setPersistenceRequired() {}
    public void setCanPickUpLoot(boolean b) { canPickUpLoot = b; }
    /**
     * Ignored here, since walking uses no pathfinding. Minecraft stores the malus, and its path
     * search weighs that path type by it.
     */
    public void setPathfindingMalus(PathType type, float malus) {}

    public void navigateTo(double x, double z, double speed) { wantedX = x; wantedZ = z; speedModifier = speed; navigating = true; navTicks = 0; }
    public void stopNavigation() { navigating = false; }
    public boolean isNavigating() { return navigating; }

    public void lookAt(Entity e) { lookAt(e.getX() - getX(), e.getEyeY() - getEyeY(), e.getZ() - getZ()); }
    public void lookAt(double dx, double dy, double dz) {
        setYRot((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F);
        setXRot((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
    }

    /** Unless NoAI: target goals, goals, then a step towards the wanted position (jumping when blocked). */
    @Override
    protected void serverAiStep() {
        if (noAi) return;
        targetSelector.tick();
        goalSelector.tick();
        if (!navigating) return;
        double dx = wantedX - getX(), dz = wantedZ - getZ(), d = Math.sqrt(dx * dx + dz * dz);
        if (d < 0.5 || ++navTicks > 400) { navigating = false; return; }
        double speed = getAttributeValue(Attributes.MOVEMENT_SPEED) * speedModifier * (isInWater() ? 0.5 : 1.0);
        walkX = dx / d * speed;
        walkZ = dz / d * speed;
        lookAt(dx, 0, dz);
        if (horizontalCollision && onGround()) setDeltaMovement(getDeltaMovement().x, 0.42, getDeltaMovement().z);
    }

    @Override
    public void aiStep() {
        super.aiStep();
        if (level() instanceof ServerLevel s && isAlive() && !noAi && canPickUpLoot && s.getGameRules().get(GameRules.MOB_GRIEFING)) {
            for (ItemEntity item : s.getEntitiesOfClass(ItemEntity.class, getBoundingBox().inflate(1.0))) {
                if (!item.isRemoved() && !item.getItem().isEmpty() && !item.hasPickUpDelay() && wantsToPickUp(s, item.getItem())) pickUpItem(s, item);
            }
        }
    }

    /** Takes an item into an empty main hand. */
    public boolean wantsToPickUp(ServerLevel level, ItemStack stack) { return canPickUpLoot && getItemBySlot(EquipmentSlot.MAINHAND).isEmpty(); }

    protected void pickUpItem(ServerLevel level, ItemEntity item) {
        setItemSlot(EquipmentSlot.MAINHAND, item.getItem().copy());
        onItemPickup(item);
        take(item, item.getItem().getCount());
        item.discard();
    }

    /** Drops what it holds. */
    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) {
        // Every slot is dropped whole here. Minecraft drops each item only by its slot's drop
        // chance.
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            spawnAtLocation(level, getItemBySlot(slot));
            setItemSlot(slot, ItemStack.EMPTY);
        }
    }

    @Override
    public InteractionResult interact(Player player, InteractionHand hand) { return isAlive() ? mobInteract(player, hand) : InteractionResult.PASS; }

    protected InteractionResult mobInteract(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    protected @Nullable SoundEvent getAmbientSound() { return null; }
}
