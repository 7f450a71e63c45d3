// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.level.redstone.Orientation;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import org.jspecify.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A flat world (stone below y=64, air above, unless set) with its entities, scheduled block ticks,
 * game rules and time. A client level shares its server level's storage. Sounds and effects are no-ops.
 */
public abstract class Level implements LevelReader {
    public static final int MIN_Y = -64, MAX_Y = 319, GROUND_Y = 64;
    protected static final Logger LOGGER = LoggerFactory.getLogger("Server");

    protected static final class Storage {
        public final Map<BlockPos, BlockState> blocks = new HashMap<>();
        public final List<Entity> entities = new ArrayList<>();
        public final List<ScheduledTick> ticks = new ArrayList<>();
        public final GameRules gameRules = new GameRules();
        public long gameTime, dayTime;
        public boolean thundering;
    }

    protected record ScheduledTick(BlockPos pos, Block block, long due) {}

    protected final Storage storage;
    private final boolean clientSide;
    protected final RandomSource random = RandomSource.create();
    private final DamageSources damageSources = new DamageSources();

    protected Level(boolean clientSide) { this(new Storage(), clientSide); }
    protected Level(Level shareWith, boolean clientSide) { this(shareWith.storage, clientSide); }
    private Level(Storage storage, boolean clientSide) { this.storage = storage; this.clientSide = clientSide; }

    public boolean isClientSide() { return clientSide; }
    public RandomSource getRandom() { return random; }
    public DamageSources damageSources() { return damageSources; }
    public RegistryAccess registryAccess() { return RegistryAccess.BUILT_IN; }
    public GameRules getGameRules() { return storage.gameRules; }
    public long getGameTime() { return storage.gameTime; }
    public boolean isThundering() { return storage.thundering; }
    public int getMinY() { return MIN_Y; }
    public int getMaxY() { return MAX_Y; }

    @Override public BlockState getBlockState(BlockPos pos) {
        synchronized (storage.blocks) {
            BlockState s = storage.blocks.get(pos);
            if (s != null) return s;
        }
        return (pos.getY() >= MIN_Y && pos.getY() < GROUND_Y ? Blocks.STONE : Blocks.AIR).defaultBlockState();
    }

    /** False when nothing changed; a new state gets its onPlace call on the server. */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        if (pos.getY() < MIN_Y || pos.getY() > MAX_Y || old == state) return false;
        synchronized (storage.blocks) { storage.blocks.put(pos, state); }
        if (!clientSide) state.onPlace(this, pos, old, false);
        return true;
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, Block.UPDATE_ALL); }

    /** Every explicitly set block. */
    public void forEachBlock(BiConsumer<BlockPos, BlockState> action) {
        Map<BlockPos, BlockState> copy;
        synchronized (storage.blocks) { copy = new HashMap<>(storage.blocks); }
        copy.forEach(action);
    }

    /** The block's tick() runs after delay game ticks if the block is still there. */
    public void scheduleTick(BlockPos pos, Block block, int delay) {
        synchronized (storage.ticks) { storage.ticks.add(new ScheduledTick(pos, block, storage.gameTime + delay)); }
    }

    public boolean canSeeSky(BlockPos pos) {
        for (BlockPos p = pos.above(); p.getY() <= MAX_Y; p = p.above()) if (!getBlockState(p).isAir()) return false;
        return true;
    }

    /** No living entity (but the context's) stands where a collidable state would go. */
    public boolean isUnobstructed(BlockState state, BlockPos pos, CollisionContext context) {
        return !state.getBlock().properties().hasCollision()
                || getEntities(context.entity(), new AABB(pos), e -> e instanceof LivingEntity).isEmpty();
    }

    /**
     * Does nothing here, unlike Minecraft, where the neighbouring blocks are notified of the
     * change.
     */
    public void updateNeighborsAt(BlockPos pos, Block block, @Nullable Orientation orientation) {}
    public void levelEvent(@Nullable Entity entity, int type, BlockPos pos, int data) { LOGGER.debug("level event {} at {}", type, pos); }
    public void levelEvent(int type, BlockPos pos, int data) { levelEvent(null, type, pos, data); }
    /**
     * Game events reach no listeners here, unlike Minecraft, where they are dispatched to
     * listening blocks and entities such as sculk sensors.
     */
    public void gameEvent(Holder<GameEvent> event, BlockPos pos, GameEvent.Context context) {}
    public void playSound(@Nullable Entity except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public void playSound(@Nullable Entity except, double x, double y, double z, Holder<SoundEvent> sound, SoundSource source, float volume, float pitch) {}

    /**
     * Returns true every time here, unlike Minecraft's server level, which refuses an entity whose
     * UUID is already present.
     */
    public boolean addFreshEntity(Entity entity) {
        synchronized (storage.entities) { storage.entities.add(entity); }
        if (!clientSide) LOGGER.info("added {}", describe(entity));
        return true;
    }

    /** "<type id> #<id> at x y z". */
    protected static String describe(Entity e) {
        return String.format("%s #%d at %.2f %.2f %.2f", BuiltInRegistries.ENTITY_TYPE.getKey(e.getType()), e.getId(), e.getX(), e.getY(), e.getZ());
    }

    protected List<Entity> entitySnapshot() {
        synchronized (storage.entities) { return new ArrayList<>(storage.entities); }
    }

    /** Live entities whose box intersects the given one. */
    public List<Entity> getEntities(@Nullable Entity except, AABB box, Predicate<? super Entity> predicate) {
        List<Entity> list = new ArrayList<>();
        for (Entity e : entitySnapshot())
            if (e != except && !e.isRemoved() && e.getBoundingBox().intersects(box) && predicate.test(e)) list.add(e);
        return list;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> predicate) {
        List<T> list = new ArrayList<>();
        for (Entity e : getEntities(null, box, type::isInstance)) if (predicate.test(type.cast(e))) list.add(type.cast(e));
        return list;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) { return getEntitiesOfClass(type, box, e -> true); }

    public List<? extends Player> players() {
        List<Player> list = new ArrayList<>();
        for (Entity e : entitySnapshot()) if (e instanceof Player p && !p.isRemoved()) list.add(p);
        return list;
    }

    /** Within maxDistance (any if negative), optionally skipping creative players. */
    public @Nullable Player getNearestPlayer(double x, double y, double z, double maxDistance, boolean skipCreative) {
        Player best = null;
        double bestSq = maxDistance < 0 ? Double.MAX_VALUE : maxDistance * maxDistance;
        for (Player p : players()) {
            double sq = p.position().distanceToSqr(x, y, z);
            if (sq < bestSq && !(skipCreative && p.isCreative())) { bestSq = sq; best = p; }
        }
        return best;
    }

    public @Nullable Player getNearestPlayer(Entity entity, double maxDistance) {
        return getNearestPlayer(entity.getX(), entity.getY(), entity.getZ(), maxDistance, false);
    }

    /** Explosion.explode() then finalizeExplosion(), on the server. */
    public Explosion explode(@Nullable Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        Explosion explosion = new Explosion(this, source, x, y, z, radius, interaction);
        if (!clientSide) {
            explosion.explode();
            explosion.finalizeExplosion();
        }
        return explosion;
    }

    public enum ExplosionInteraction { NONE, MOB, TNT, TRIGGER }
}
