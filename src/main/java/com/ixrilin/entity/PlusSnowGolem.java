/*
 * Implements a single golem entity whose variant behaviour is chosen by a GolemType, which is
 * derived from the entity type and cached. Oxidation, wax, lantern head, colour and dancing are
 * synced to clients as entity data. Charge, wetness, shot count and reaction cooldown are plain
 * server-side counters. Everything except dancing and the reaction cooldown is written to save
 * data. Each server tick, aiStep may lay a snow trail and then runs the passive effect for the
 * current variant, mostly throttled by tickCount. Ranged attacks pass through attackDamage and
 * shoot to spawn GolemSnowball projectiles, and the overrides for damage, lightning, death, loot
 * and interaction add variant-specific reactions.
 */
package com.ixrilin.entity;

import com.ixrilin.Config;
import com.ixrilin.GolemType;
import com.ixrilin.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityReference;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.bee.Bee;
import net.minecraft.world.entity.animal.golem.AbstractGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.monster.piglin.AbstractPiglin;
import net.minecraft.world.entity.monster.zombie.ZombifiedPiglin;
import net.minecraft.world.entity.npc.villager.AbstractVillager;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealSource;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.JukeboxBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;

/**
 * One class backs every golem variant; {@link #golemType()} derives the {@link GolemType} from the
 * entity type and decides which behaviour runs.
 */
public class PlusSnowGolem extends AbstractGolem implements RangedAttackMob {
    /**
     * Synced entity data is set on the server and mirrored to clients, with defaults given in
     * defineSynchedData. setOxidation keeps oxidation within 0..3.
     */
    private static final EntityDataAccessor<Integer> DATA_OXIDATION = SynchedEntityData.defineId(PlusSnowGolem.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Boolean> DATA_WAXED = SynchedEntityData.defineId(PlusSnowGolem.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Boolean> DATA_LANTERN = SynchedEntityData.defineId(PlusSnowGolem.class, EntityDataSerializers.BOOLEAN);
    /**
     * Holds a DyeColor id rather than the enum; getColor converts it back with DyeColor.byId.
     */
    private static final EntityDataAccessor<Integer> DATA_COLOR = SynchedEntityData.defineId(PlusSnowGolem.class, EntityDataSerializers.INT);
    /**
     * Written only by the jukebox branch of aiStep and not saved, so it is false after loading
     * until the next 40-tick check.
     */
    private static final EntityDataAccessor<Boolean> DATA_DANCING = SynchedEntityData.defineId(PlusSnowGolem.class, EntityDataSerializers.BOOLEAN);

    /**
     * Fixed modifier ids let setSpeedModifier remove and replace the same modifier, so repeated
     * calls never stack slowdowns.
     */
    private static final Identifier OXIDATION_SPEED_ID = Identifier.fromNamespaceAndPath("ixrilin", "oxidation");
    private static final Identifier WET_SPEED_ID = Identifier.fromNamespaceAndPath("ixrilin", "wet_sponge");

    /**
     * Used as a 1-in-24000 roll on every tick that an unwaxed copper golem below oxidation 3 runs
     * tickCopper.
     */
    private static final int OXIDATION_CHANCE = 24000;
    /**
     * Set by thunderHit and counted down in tickCopper; while it is positive, copper damage
     * doubles and fire and lightning damage are ignored.
     */
    private static final int CHARGE_TICKS = 600;
    /**
     * Length of the wet state after the sponge absorbs water; it drives isWet and the 30% speed
     * penalty.
     */
    private static final int WET_TICKS = 600;
    /**
     * Minimum ticks between two retaliation reactions (bee release or wall building) in
     * hurtServer.
     */
    private static final int REACTION_COOLDOWN = 300;

    /**
     * Null until golemType() first resolves it; the variant never changes because it comes from
     * the entity type.
     */
    private GolemType golemType;
    private int chargedTicks;
    private int wetTicks;
    /**
     * Counts note-golem shots, so every fourth shot is doubled; it is saved so the cycle continues
     * after reload.
     */
    private int shotCount;
    /**
     * Decremented once per server tick in aiStep; hurtServer only triggers a reaction when it is
     * zero.
     */
    private int reactionCooldown;

    /**
     * Nine-slot store for the barrel variant. pickUpItem fills it, mobInteract opens it as a
     * one-row chest, it is saved with the entity and emptied on death.
     */
    private final SimpleContainer inventory = new SimpleContainer(9) {
        @Override
        public boolean stillValid(Player player) {
            // The open menu stays valid only while the golem is alive and the player is within 8
            // blocks (squared distance under 64).
            return PlusSnowGolem.this.isAlive() && player.distanceToSqr(PlusSnowGolem.this) < 64.0;
        }
    };

    /**
     * golemType() resolves from getType(), so it can already be used during construction.
     */
    public PlusSnowGolem(EntityType<? extends PlusSnowGolem> type, Level level) {
        super(type, level);
        GolemType t = golemType();
        if (t == GolemType.BARREL) {
            // Lets the barrel golem collect items; wantsToPickUp and pickUpItem then send them
            // into the inventory.
            setCanPickUpLoot(true);
        }
        // The magma golem gets zero pathfinding malus for lava and fire, so its paths may cross
        // them.
        if (t == GolemType.MAGMA) {
            // No pathfinding penalty for lava and fire, so the magma golem walks through them.
            setPathfindingMalus(PathType.LAVA, 0.0F);
            setPathfindingMalus(PathType.FIRE_IN_NEIGHBOR, 0.0F);
            setPathfindingMalus(PathType.FIRE, 0.0F);
        }
    }

    /**
     * Builds the attribute set for one variant from its GolemType stats; it is called once per
     * registered variant.
     */
    public static AttributeSupplier.Builder createAttributes(GolemType type) {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, type.health)
                .add(Attributes.MOVEMENT_SPEED, type.speed)
                .add(Attributes.KNOCKBACK_RESISTANCE, type.knockbackResistance)
                .add(Attributes.FOLLOW_RANGE, type.followRange);
    }

    /**
     * Cached because nearly every override branches on it.
     */
    public GolemType golemType() {
        if (golemType == null) {
            golemType = GolemType.fromEntityType(getType());
        }
        return golemType;
    }

    /**
     * Lower priority numbers run first. Every variant gets the ranged attack at speed 1.25 with
     * the interval and range of its type.
     */
    @Override
    protected void registerGoals() {
        GolemType type = golemType();
        goalSelector.addGoal(1, new RangedAttackGoal(this, 1.25, type.attackInterval, type.attackRange));
        goalSelector.addGoal(2, new WaterAvoidingRandomStrollGoal(this, 1.0, 1.0E-5F));
        goalSelector.addGoal(3, new LookAtPlayerGoal(this, Player.class, 6.0F));
        goalSelector.addGoal(4, new RandomLookAroundGoal(this));

        // Retaliates against whatever hurts it, except attackers that are players, golems or
        // villagers.
        targetSelector.addGoal(1, new HurtByTargetGoal(this, Player.class, AbstractGolem.class, AbstractVillager.class));
        targetSelector.addGoal(2, new DefendTargetGoal(this, Player.class));
        // Emerald and hay golems add a second priority-2 DefendTargetGoal for villagers or animals
        // respectively.
        if (type == GolemType.EMERALD) {
            targetSelector.addGoal(2, new DefendTargetGoal(this, Villager.class));
        }
        if (type == GolemType.HAY) {
            targetSelector.addGoal(2, new DefendTargetGoal(this, Animal.class));
        }
        // Sculk golems may target enemies they cannot see; all other variants need line of sight.
        boolean requireLineOfSight = type != GolemType.SCULK;
        // Picks any nearby Mob implementing Enemy, rechecking at random interval 10.
        targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, Mob.class, 10, requireLineOfSight, false,
                (mob, level) -> mob instanceof Enemy));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(DATA_OXIDATION, 0);
        builder.define(DATA_WAXED, false);
        builder.define(DATA_LANTERN, false);
        builder.define(DATA_COLOR, 0);
        builder.define(DATA_DANCING, false);
    }

    public int getOxidation() {
        return entityData.get(DATA_OXIDATION);
    }

    /**
     * Clamps first, then rebuilds the speed modifier at -0.15 per level; for example level 2 gives
     * -0.30, so speed becomes 0.70 times its value, and level 0 removes the modifier.
     */
    public void setOxidation(int value) {
        entityData.set(DATA_OXIDATION, Mth.clamp(value, 0, 3));
        setSpeedModifier(OXIDATION_SPEED_ID, "Oxidation slowdown", -0.15 * getOxidation());
    }

    public boolean isWaxed() {
        return entityData.get(DATA_WAXED);
    }

    public void setWaxed(boolean value) {
        entityData.set(DATA_WAXED, value);
    }

    public boolean hasLanternHead() {
        return entityData.get(DATA_LANTERN);
    }

    public void setLanternHead(boolean value) {
        entityData.set(DATA_LANTERN, value);
    }

    public DyeColor getColor() {
        return DyeColor.byId(entityData.get(DATA_COLOR));
    }

    public void setColor(DyeColor color) {
        entityData.set(DATA_COLOR, color.getId());
    }

    public boolean isDancing() {
        return entityData.get(DATA_DANCING);
    }

    /**
     * Derived from the countdown alone, so it turns false on the same tick that tickSponge clears
     * the speed modifier.
     */
    public boolean isWet() {
        return wetTicks > 0;
    }

    public int getChargedTicks() {
        return chargedTicks;
    }

    public SimpleContainer getInventory() {
        return inventory;
    }

    /**
     * Removes any modifier with this id, then adds the new one unless the amount is zero, so
     * passing 0.0 clears it. ADD_MULTIPLIED_TOTAL scales the final speed by (1 + amount), and the
     * modifier is transient, so it is not saved.
     */
    private void setSpeedModifier(Identifier id, String name, double amount) {
        AttributeInstance speed = getAttribute(Attributes.MOVEMENT_SPEED);
        if (speed == null) {
            return;
        }
        speed.removeModifier(id);
        if (amount != 0.0) {
            speed.addTransientModifier(new AttributeModifier(id, amount, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
        }
    }

    @Override
    public void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putInt("Oxidation", getOxidation());
        output.putBoolean("Waxed", isWaxed());
        output.putBoolean("LanternHead", hasLanternHead());
        output.putInt("Color", getColor().getId());
        output.putInt("ChargedTicks", chargedTicks);
        output.putInt("WetTicks", wetTicks);
        output.putInt("ShotCount", shotCount);
        inventory.storeAsItemList(output.list("Inventory", ItemStack.CODEC));
    }

    /**
     * Transient speed modifiers are not restored by the base class. setOxidation reapplies the
     * oxidation slowdown, and the wet slowdown is re-added explicitly when wetTicks is still
     * positive.
     */
    @Override
    public void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        setOxidation(input.getIntOr("Oxidation", 0));
        setWaxed(input.getBooleanOr("Waxed", false));
        setLanternHead(input.getBooleanOr("LanternHead", false));
        setColor(DyeColor.byId(input.getIntOr("Color", 0)));
        chargedTicks = input.getIntOr("ChargedTicks", 0);
        wetTicks = input.getIntOr("WetTicks", 0);
        if (wetTicks > 0) setSpeedModifier(WET_SPEED_ID, "Wet sponge", -0.30);
        shotCount = input.getIntOr("ShotCount", 0);
        inventory.fromItemList(input.listOrEmpty("Inventory", ItemStack.CODEC));
    }

    /**
     * Passive effects run on the server only, after the base AI step.
     */
    @Override
    public void aiStep() {
        super.aiStep();
        if (!(level() instanceof ServerLevel server)) {
            return;
        }
        boolean mobGriefing = server.getGameRules().get(GameRules.MOB_GRIEFING);
        // Trail placement needs both the config option and the mob-griefing game rule.
        if (Config.LEAVE_SNOW_TRAIL.get() && mobGriefing) {
            placeSnowTrail();
        }
        if (reactionCooldown > 0) {
            reactionCooldown--;
        }

        // Most branches run only every N ticks through tickCount modulo, for example 40 ticks (2
        // seconds) for gold and glowstone.
        switch (golemType()) {
            case GOLD -> {
                if (tickCount % 40 == 0) calmPiglins();
            }
            case EMERALD -> {
                if (tickCount % 200 == 0) giveEffect(Villager.class, 12.0, MobEffects.REGENERATION, 100, 0);
            }
            case COPPER -> tickCopper();
            case PACKED_ICE -> {
                // Runs every tick, but only while standing on the ground, so a jumping golem
                // leaves gaps.
                if (mobGriefing && onGround()) freezeWater(server, 3);
            }
            case HAY -> {
                // Hay makes 6 random bone meal attempts every 100 ticks; bone makes 4 attempts
                // every 200 ticks.
                if (mobGriefing && tickCount % 100 == 0) growPlants(server, 6, 6, false);
            }
            case BONE -> {
                if (mobGriefing && tickCount % 200 == 0) growPlants(server, 6, 4, false);
            }
            case MOSS -> {
                if (tickCount % 200 == 0) {
                    // Moss growth obeys mob griefing, but the regeneration for nearby animals is
                    // given either way.
                    if (mobGriefing) growPlants(server, 4, 4, true);
                    giveEffect(Animal.class, 8.0, MobEffects.REGENERATION, 100, 0);
                }
            }
            case GLOWSTONE -> {
                if (tickCount % 40 == 0) {
                    for (Mob mob : server.getEntitiesOfClass(Mob.class, getBoundingBox().inflate(16.0), m -> m instanceof Enemy)) {
                        // Glowing lasts 60 ticks and is refreshed every 40, so the effect never
                        // lapses while enemies stay in range.
                        mob.addEffect(new MobEffectInstance(MobEffects.GLOWING, 60, 0), this);
                    }
                }
            }
            case HONEY -> {
                if (tickCount % 40 == 0) {
                    for (Bee bee : server.getEntitiesOfClass(Bee.class, getBoundingBox().inflate(12.0), NeutralMob::isAngry)) {
                        bee.stopBeingAngry();
                    }
                }
            }
            case BEACON -> {
                if (tickCount % 80 == 0) {
                    for (Player player : server.getEntitiesOfClass(Player.class, getBoundingBox().inflate(16.0))) {
                        // 200-tick Speed and Strength are refreshed every 80 ticks; the flags make
                        // them ambient, with no particles but with an icon.
                        player.addEffect(new MobEffectInstance(MobEffects.SPEED, 200, 0, true, false, true), this);
                        player.addEffect(new MobEffectInstance(MobEffects.STRENGTH, 200, 0, true, false, true), this);
                    }
                }
            }
            case JUKEBOX -> {
                if (tickCount % 40 == 0) {
                    // Recomputed every 40 ticks; while true, attackDamage multiplies jukebox
                    // damage by 1.5.
                    entityData.set(DATA_DANCING, recordPlayingNearby(server));
                }
            }
            case CRAFTING -> {
                if (tickCount % 40 == 0) repairGolems(server);
            }
            // Called every tick because the wet countdown must tick even when mob griefing is off.
            case SPONGE -> tickSponge(server, mobGriefing);
            case PRISMARINE -> {
                if (isInWater()) {
                    // Compounds 8% more horizontal speed each tick in water; vertical motion is
                    // left unchanged.
                    setDeltaMovement(getDeltaMovement().multiply(1.08, 1.0, 1.08));
                }
            }
            case LODESTONE -> {
                // Runs every 5 ticks, so pulled items get a 0.12 push four times per second.
                if (tickCount % 5 == 0) pullLoot(server);
            }
            default -> {}
        }
    }

    /**
     * Tries four positions offset ±0.25 blocks on x and z around the feet: i=0 gives (-,-), 1
     * gives (+,-), 2 gives (-,+), 3 gives (+,+). This covers the blocks a golem straddles, and
     * each position is filled only if it is air and the variant's snow block can survive there.
     */
    private void placeSnowTrail() {
        BlockState snow = ModBlocks.SNOW.get(golemType()).get().defaultBlockState();
        for (int i = 0; i < 4; i++) {
            int x = Mth.floor(getX() + (i % 2 * 2 - 1) * 0.25F);
            int y = Mth.floor(getY());
            int z = Mth.floor(getZ() + (i / 2 % 2 * 2 - 1) * 0.25F);
            BlockPos pos = new BlockPos(x, y, z);
            if (level().getBlockState(pos).isAir() && snow.canSurvive(level(), pos)) {
                level().setBlockAndUpdate(pos, snow);
                level().gameEvent(GameEvent.BLOCK_PLACE, pos, GameEvent.Context.of(this, snow));
            }
        }
    }

    /**
     * Applies one fresh effect instance to every living entity of the given class whose box
     * touches the golem's box inflated by the radius.
     */
    private <T extends LivingEntity> void giveEffect(Class<T> type, double radius, Holder<MobEffect> effect, int duration, int amplifier) {
        for (T entity : level().getEntitiesOfClass(type, getBoundingBox().inflate(radius))) {
            entity.addEffect(new MobEffectInstance(effect, duration, amplifier), this);
        }
    }

    /**
     * Regular piglins lose their anger memory unconditionally, but their attack target is cleared
     * only when it is a player. Zombified piglins are calmed only while targeting a player.
     */
    private void calmPiglins() {
        for (AbstractPiglin piglin : level().getEntitiesOfClass(AbstractPiglin.class, getBoundingBox().inflate(12.0))) {
            piglin.getBrain().eraseMemory(MemoryModuleType.ANGRY_AT);
            if (piglin.getTarget() instanceof Player) {
                piglin.getBrain().eraseMemory(MemoryModuleType.ATTACK_TARGET);
                piglin.setTarget(null);
            }
        }
        for (ZombifiedPiglin piglin : level().getEntitiesOfClass(ZombifiedPiglin.class, getBoundingBox().inflate(12.0))) {
            if (piglin.getTarget() instanceof Player) {
                piglin.stopBeingAngry();
            }
        }
    }

    /**
     * Runs every tick: the charge countdown, the random oxidation roll and a 1-in-3000 chance
     * during thunder, under open sky, to summon a lightning bolt at its own position.
     */
    private void tickCopper() {
        if (chargedTicks > 0) chargedTicks--;
        if (!isWaxed() && getOxidation() < 3 && random.nextInt(OXIDATION_CHANCE) == 0) {
            setOxidation(getOxidation() + 1);
        }
        if (level().isThundering() && random.nextInt(3000) == 0 && level().canSeeSky(blockPosition())) {
            LightningBolt bolt = EntityTypes.LIGHTNING_BOLT.create(level(), EntitySpawnReason.MOB_SUMMONED);
            if (bolt != null) {
                bolt.snapTo(getX(), getY(), getZ());
                level().addFreshEntity(bolt);
            }
        }
    }

    /** Applies bone meal to random crops, or to grass blocks when {@code moss} is set, around the golem. */
    private void growPlants(ServerLevel server, int horizontal, int vertical, boolean moss) {
        for (int i = 0; i < vertical; i++) {
            // horizontal gives the x/z spread and y always spans -2..2; with horizontal 6 the
            // offsets range over -6..6. vertical is only the number of attempts.
            BlockPos pos = blockPosition().offset(
                    random.nextInt(horizontal * 2 + 1) - horizontal,
                    random.nextInt(5) - 2,
                    random.nextInt(horizontal * 2 + 1) - horizontal);
            BlockState state = server.getBlockState(pos);
            boolean valid = moss
                    ? state.is(Blocks.GRASS_BLOCK)
                    : state.is(BlockTags.CROPS);
            // The block must be of the right kind, bonemealable and currently accept bone meal
            // from a mob source.
            if (valid && state.getBlock() instanceof BonemealableBlock grow
                    && grow.isValidBonemealTarget(server, pos, state, BonemealSource.MOB)) {
                grow.performBonemeal(server, random, pos, state, BonemealSource.MOB);
                server.levelEvent(1505, pos, 0);
            }
        }
    }

    /**
     * Scans a 17×9×17 box (2601 positions) and returns at the first jukebox that holds a record.
     */
    private boolean recordPlayingNearby(ServerLevel server) {
        for (BlockPos pos : BlockPos.betweenClosed(blockPosition().offset(-8, -4, -8), blockPosition().offset(8, 4, 8))) {
            BlockState state = server.getBlockState(pos);
            if (state.is(Blocks.JUKEBOX) && state.getValue(JukeboxBlock.HAS_RECORD)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every 40 ticks, heals each other damaged golem within 8 blocks by 2 health and shows
     * particles; this includes golems not of this class.
     */
    private void repairGolems(ServerLevel server) {
        for (AbstractGolem golem : server.getEntitiesOfClass(AbstractGolem.class, getBoundingBox().inflate(8.0),
                g -> g != this && g.getHealth() < g.getMaxHealth())) {
            golem.heal(2.0F);
            server.sendParticles(ParticleTypes.HAPPY_VILLAGER, golem.getX(), golem.getY() + 1.0, golem.getZ(), 5, 0.3, 0.5, 0.3, 0.0);
        }
    }

    /**
     * The countdown runs every tick. Absorption runs every 20 ticks with mob griefing on, over a
     * 5×4×5 box from one below to two above the feet.
     */
    private void tickSponge(ServerLevel server, boolean mobGriefing) {
        // The pre-decrement clears the slowdown exactly once, on the tick wetTicks goes from 1 to
        // 0.
        if (wetTicks > 0 && --wetTicks == 0) {
            setSpeedModifier(WET_SPEED_ID, "Wet sponge", 0.0);
        }
        if (!mobGriefing || tickCount % 20 != 0) {
            return;
        }
        int absorbed = 0;
        for (BlockPos pos : BlockPos.betweenClosed(blockPosition().offset(-2, -1, -2), blockPosition().offset(2, 2, 2))) {
            // Removes at most 25 blocks per pass.
            if (absorbed >= 25) break;
            // Requires a water block holding a source fluid, so flowing water and waterlogged
            // blocks are left alone.
            if (server.getBlockState(pos).is(Blocks.WATER) && server.getFluidState(pos).is(FluidTags.WATER) && server.getFluidState(pos).isSource()) {
                server.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
                absorbed++;
            }
        }
        // Any absorption resets wetness to the full 600 ticks and reapplies the -0.30 speed
        // modifier.
        if (absorbed > 0) {
            wetTicks = WET_TICKS;
            setSpeedModifier(WET_SPEED_ID, "Wet sponge", -0.30);
            playSound(SoundEvents.BUCKET_FILL, 1.0F, 1.0F);
        }
    }

    /**
     * Works only with a player within 16 blocks. Item and experience entities within 10 blocks are
     * nudged toward a point 0.5 above the player's feet, and the push stops once an entity is
     * within 1 block.
     */
    private void pullLoot(ServerLevel server) {
        Player player = server.getNearestPlayer(this, 16.0);
        if (player == null) return;
        for (Entity entity : server.getEntitiesOfClass(Entity.class, getBoundingBox().inflate(10.0),
                e -> e instanceof ItemEntity || e instanceof ExperienceOrb)) {
            Vec3 toPlayer = player.position().add(0.0, 0.5, 0.0).subtract(entity.position());
            if (toPlayer.lengthSqr() > 1.0) {
                entity.setDeltaMovement(entity.getDeltaMovement().add(toPlayer.normalize().scale(0.12)));
            }
        }
    }

    /** Snowball damage with the variant's current state applied. */
    private float attackDamage() {
        GolemType type = golemType();
        float damage = type.damage;
        if (type == GolemType.COPPER) {
            // Each oxidation level cuts damage by 15%, and a charge doubles it. For example, base
            // 4 at oxidation 3 while charged gives 4 × 0.55 × 2 = 4.4.
            damage *= 1.0F - 0.15F * getOxidation();
            if (chargedTicks > 0) damage *= 2.0F;
        }
        if (type == GolemType.SPONGE && isWet()) damage *= 1.5F;
        if (type == GolemType.JUKEBOX && isDancing()) damage *= 1.5F;
        return damage;
    }

    /**
     * Note golems double every fourth shot, and the harp pitch cycles 0.75, 1.0, 1.25, 0.5 as
     * shotCount goes 1, 2, 3, 4. Target golems fire with zero spread. Dispenser golems fire three
     * balls at yaw offsets (i - 1) × 10, that is -10, 0 and +10 degrees.
     */
    @Override
    public void performRangedAttack(LivingEntity target, float power) {
        GolemType type = golemType();
        float damage = attackDamage();
        if (type == GolemType.NOTE) {
            shotCount++;
            if (shotCount % 4 == 0) damage *= 2.0F;
            playSound(SoundEvents.NOTE_BLOCK_HARP.value(), 1.0F, 0.5F + shotCount % 4 * 0.25F);
        }
        float inaccuracy = type == GolemType.TARGET ? 0.0F : 12.0F;
        int shots = type == GolemType.DISPENSER ? 3 : 1;
        for (int i = 0; i < shots; i++) {
            shoot(target, damage, inaccuracy, (i - (shots - 1) / 2.0F) * 10.0F);
        }
        playSound(SoundEvents.SNOW_GOLEM_SHOOT, 1.0F, 0.4F / (getRandom().nextFloat() * 0.4F + 0.8F));
    }

    /**
     * Aims at 1.1 below the target's eyes and adds 0.2 × horizontal distance of lift to arc over
     * range. It launches at velocity 1.6 with the given spread.
     */
    private void shoot(LivingEntity target, float damage, float inaccuracy, float yawOffset) {
        GolemSnowball ball = new GolemSnowball(level(), this, golemType(), damage);
        double dy = target.getEyeY() - 1.1;
        double dx = target.getX() - getX();
        double dz = target.getZ() - getZ();
        if (yawOffset != 0.0F) {
            // Rotate the horizontal aim by yawOffset degrees.
            double rad = Math.toRadians(yawOffset);
            // A standard 2D rotation of (dx, dz), which keeps the horizontal distance unchanged.
            double rx = dx * Math.cos(rad) - dz * Math.sin(rad);
            dz = dx * Math.sin(rad) + dz * Math.cos(rad);
            dx = rx;
        }
        double flatDist = Math.sqrt(dx * dx + dz * dz);
        ball.shoot(dx, dy - ball.getY() + flatDist * 0.2, dz, 1.6F, inaccuracy);
        level().addFreshEntity(ball);
    }

    /**
     * Observer golems ring a bell on the server only when they take a new non-null target, not
     * when the target is re-set or cleared.
     */
    @Override
    public void setTarget(LivingEntity target) {
        if (golemType() == GolemType.OBSERVER && target != null && target != getTarget() && !level().isClientSide()) {
            playSound(SoundEvents.NOTE_BLOCK_BELL.value(), 2.0F, 1.0F);
        }
        super.setTarget(target);
    }

    /**
     * Immunities return before the base class runs: obsidian ignores explosions, and charged
     * copper ignores fire and lightning. Retaliation needs real damage, a zero cooldown and a
     * living attacker that is not a player.
     */
    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        GolemType type = golemType();
        if (type == GolemType.OBSIDIAN && source.is(DamageTypeTags.IS_EXPLOSION)) {
            return false;
        }
        if (type == GolemType.COPPER && chargedTicks > 0
                && (source.is(DamageTypeTags.IS_FIRE) || source.is(DamageTypes.LIGHTNING_BOLT))) {
            return false;
        }
        boolean hurt = super.hurtServer(level, source, amount);
        if (hurt && reactionCooldown == 0 && source.getEntity() instanceof LivingEntity attacker && !(attacker instanceof Player)
                && level() instanceof ServerLevel s) {
            switch (type) {
                case BEEHIVE -> releaseBees(s, attacker);
                case BRICK -> buildWall(s, attacker, ModBlocks.SNOW_WALL.get().defaultBlockState(), false);
                case BLUE_ICE -> buildWall(s, attacker, Blocks.FROSTED_ICE.defaultBlockState(), true);
                default -> {}
            }
        }
        return hurt;
    }

    /**
     * Sets the cooldown before spawning, so it applies even if bee creation fails. Each bee
     * appears 1.5 above the golem with a random yaw and stays angry at the attacker for 400 ticks.
     */
    private void releaseBees(ServerLevel server, LivingEntity attacker) {
        reactionCooldown = REACTION_COOLDOWN;
        for (int i = 0; i < 2; i++) {
            Bee bee = EntityTypes.BEE.create(server, EntitySpawnReason.MOB_SUMMONED);
            if (bee != null) {
                bee.snapTo(getX(), getY() + 1.5, getZ(), random.nextFloat() * 360.0F, 0.0F);
                bee.setPersistentAngerTarget(EntityReference.of(attacker));
                bee.setTimeToRemainAngry(400L);
                bee.setTarget(attacker);
                server.addFreshEntity(bee);
            }
        }
    }

    /**
     * Builds a 3-wide, 2-high wall two blocks toward the attacker, filling only air. It does
     * nothing when mob griefing is off, or when the attacker is almost straight above or below, so
     * the cooldown is not spent then.
     */
    private void buildWall(ServerLevel server, LivingEntity attacker, BlockState wall, boolean frostedIce) {
        if (!server.getGameRules().get(GameRules.MOB_GRIEFING)) return;
        Vec3 toward = attacker.position().subtract(position()).multiply(1.0, 0.0, 1.0);
        if (toward.lengthSqr() < 1.0E-4) return;
        reactionCooldown = REACTION_COOLDOWN;
        toward = toward.normalize();
        BlockPos center = BlockPos.containing(position().add(toward.scale(2.0)));
        // Perpendicular to the attacker direction, rounded to whole blocks.
        int sideX = (int) Math.round(-toward.z);
        int sideZ = (int) Math.round(toward.x);
        for (int i = -1; i <= 1; i++) {
            for (int h = 0; h <= 1; h++) {
                BlockPos pos = center.offset(sideX * i, h, sideZ * i);
                if (server.getBlockState(pos).isAir()) {
                    server.setBlockAndUpdate(pos, wall);
                    if (frostedIce) {
                        // Each frosted ice block gets a scheduled tick 60 to 120 ticks later so
                        // its block behaviour starts running.
                        server.scheduleTick(pos, Blocks.FROSTED_ICE, Mth.nextInt(random, 60, 120));
                    }
                }
            }
        }
    }

    /**
     * TNT golems explode with power 4 at 0.5 above their feet. The dead and removed checks stop a
     * second death call from exploding again, and the config decides whether blocks break.
     */
    @Override
    public void die(DamageSource source) {
        if (golemType() == GolemType.TNT && !isRemoved() && !dead && level() instanceof ServerLevel server) {
            Level.ExplosionInteraction interaction = Config.TNT_GOLEM_BREAKS_BLOCKS.get()
                    ? Level.ExplosionInteraction.MOB : Level.ExplosionInteraction.NONE;
            server.explode(this, getX(), getY() + 0.5, getZ(), 4.0F, interaction);
        }
        super.die(source);
    }

    /**
     * For copper the base class is skipped, so the usual lightning damage and ignition do not
     * apply. Instead the golem loses all oxidation, heals fully, is extinguished and charges for
     * 600 ticks.
     */
    @Override
    public void thunderHit(ServerLevel level, LightningBolt lightning) {
        if (golemType() != GolemType.COPPER) {
            super.thunderHit(level, lightning);
            return;
        }
        setOxidation(0);
        setHealth(getMaxHealth());
        clearFire();
        chargedTicks = CHARGE_TICKS;
    }

    /**
     * Slime and wool golems take no fall damage at any height.
     */
    @Override
    public boolean causeFallDamage(double fallDistance, float damageMultiplier, DamageSource source) {
        GolemType type = golemType();
        if (type == GolemType.SLIME || type == GolemType.WOOL) {
            return false;
        }
        return super.causeFallDamage(fallDistance, damageMultiplier, source);
    }

    @Override
    protected void playStepSound(BlockPos pos, BlockState state) {
        if (golemType() != GolemType.WOOL) {
            super.playStepSound(pos, state);
        }
    }

    /**
     * The barrel golem wants an item only while its inventory can still take it.
     */
    @Override
    public boolean wantsToPickUp(ServerLevel level, ItemStack stack) {
        return golemType() == GolemType.BARREL ? inventory.canAddItem(stack) : super.wantsToPickUp(level, stack);
    }

    @Override
    protected void pickUpItem(ServerLevel level, ItemEntity itemEntity) {
        if (golemType() != GolemType.BARREL) {
            super.pickUpItem(level, itemEntity);
            return;
        }
        ItemStack stack = itemEntity.getItem();
        // Adds a copy so the ground stack is changed only after the amount that fit is known. For
        // example, 64 offered with 10 fitting leaves 54 on the ground, and take reports 10.
        ItemStack remaining = inventory.addItem(stack.copy());
        onItemPickup(itemEntity);
        take(itemEntity, stack.getCount() - remaining.getCount());
        if (remaining.isEmpty()) {
            itemEntity.discard();
        } else {
            itemEntity.setItem(remaining);
        }
    }

    /**
     * Checked in order: repair item (any variant), wool dye, barrel open, copper wax and axe.
     * Repair heals 25% of max health, and creative players keep their items.
     */
    @Override
    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        GolemType type = golemType();
        if (stack.is(type.repairItem()) && getHealth() < getMaxHealth()) {
            heal(getMaxHealth() * 0.25F);
            playSound(SoundEvents.IRON_GOLEM_REPAIR, 1.0F, 1.0F + (random.nextFloat() - random.nextFloat()) * 0.2F);
            if (!player.getAbilities().instabuild) stack.shrink(1);
            return InteractionResult.SUCCESS;
        }
        // Consumes the dye only when it would change the current colour.
        if (type == GolemType.WOOL && stack.get(DataComponents.DYE) instanceof DyeColor color && color != getColor()) {
            setColor(color);
            playSound(SoundEvents.DYE_USE, 1.0F, 1.0F);
            if (!player.getAbilities().instabuild) stack.shrink(1);
            return InteractionResult.SUCCESS;
        }
        if (type == GolemType.BARREL && stack.isEmpty()) {
            // The menu opens on the server only, while both sides report success so the hand swing
            // still plays.
            if (!level().isClientSide()) {
                player.openMenu(new SimpleMenuProvider(
                        (id, playerInventory, openingPlayer) -> new ChestMenu(MenuType.GENERIC_9x1, id, playerInventory, inventory, 1),
                        getDisplayName()));
            }
            return InteractionResult.SUCCESS;
        }
        if (type == GolemType.COPPER) {
            if (stack.is(Items.HONEYCOMB) && !isWaxed()) {
                setWaxed(true);
                level().levelEvent(player, 3003, blockPosition(), 0);
                if (!player.getAbilities().instabuild) stack.shrink(1);
                return InteractionResult.SUCCESS;
            }
            // An axe removes wax first. Only an unwaxed golem with oxidation above 0 is scraped,
            // one level per use, and the axe loses one durability on the server.
            if (stack.is(ItemTags.AXES) && (isWaxed() || getOxidation() > 0)) {
                if (isWaxed()) {
                    setWaxed(false);
                    playSound(SoundEvents.AXE_WAX_OFF.value(), 1.0F, 1.0F);
                    level().levelEvent(player, 3004, blockPosition(), 0);
                } else {
                    setOxidation(getOxidation() - 1);
                    playSound(SoundEvents.AXE_SCRAPE.value(), 1.0F, 1.0F);
                    level().levelEvent(player, 3005, blockPosition(), 0);
                }
                if (!level().isClientSide()) {
                    stack.hurtAndBreak(1, player, hand.asEquipmentSlot());
                }
                return InteractionResult.SUCCESS;
            }
        }
        return super.mobInteract(player, hand);
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource source, boolean recentlyHit) {
        super.dropCustomDeathLoot(level, source, recentlyHit);
        GolemType type = golemType();
        // Rolls a count uniformly in dropMin..dropMax inclusive; for example 1..3 uses nextInt(3)
        // + 1.
        int amount = type.dropMin + random.nextInt(type.dropMax - type.dropMin + 1);
        if (amount > 0) {
            spawnAtLocation(level, new ItemStack(type.drop(), amount));
        }
        if (type == GolemType.WOOL) {
            spawnAtLocation(level, new ItemStack(type.block(getColor().getId())));
        }
        // The barrel golem drops every non-empty slot and empties the inventory.
        if (type == GolemType.BARREL) {
            for (int i = 0; i < inventory.getContainerSize(); i++) {
                ItemStack stack = inventory.removeItemNoUpdate(i);
                if (!stack.isEmpty()) spawnAtLocation(level, stack);
            }
        }
        // Every variant also drops 0 to 3 of its snowball item, with nothing spawned for 0.
        int snowballs = random.nextInt(4);
        if (snowballs > 0) {
            spawnAtLocation(level, new ItemStack(type.snowballItem(), snowballs));
        }
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.SNOW_GOLEM_AMBIENT;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return SoundEvents.SNOW_GOLEM_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.SNOW_GOLEM_DEATH;
    }

    /**
     * Freezes water source blocks in the layer directly under the feet, within the given radius of
     * the golem's exact position, and only where the block above is air. The obstruction check
     * skips spots where an entity stands, and each placed block gets a tick scheduled 60 to 120
     * ticks later.
     */
    private void freezeWater(ServerLevel server, int radius) {
        BlockState ice = Blocks.FROSTED_ICE.defaultBlockState();
        BlockPos center = blockPosition();
        for (BlockPos pos : BlockPos.betweenClosed(center.offset(-radius, -1, -radius), center.offset(radius, -1, radius))) {
            if (!pos.closerToCenterThan(position(), radius)) continue;
            if (server.getBlockState(pos).getBlock() != Blocks.WATER || !server.getFluidState(pos).isSource()) continue;
            if (!server.getBlockState(pos.above()).isAir()) continue;
            if (ice.canSurvive(server, pos) && server.isUnobstructed(ice, pos, CollisionContext.empty())) {
                server.setBlockAndUpdate(pos, ice);
                server.scheduleTick(pos, Blocks.FROSTED_ICE, Mth.nextInt(random, 60, 120));
            }
        }
    }
}
