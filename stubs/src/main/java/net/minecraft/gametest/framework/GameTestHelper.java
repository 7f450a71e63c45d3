// Stand-in for Minecraft.
package net.minecraft.gametest.framework;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/** One running gametest: positions are relative to its origin. */
public class GameTestHelper {
    private final ServerLevel level;
    private final BlockPos origin;
    boolean succeeded;
    Runnable successCheck;

    public GameTestHelper(ServerLevel level, BlockPos origin) {
        this.level = level;
        this.origin = origin;
    }

    public ServerLevel getLevel() { return level; }

    /**
     * Adds the origin only, while Minecraft's helper also applies the test's structure rotation.
     */
    public BlockPos absolutePos(BlockPos pos) { return origin.offset(pos.getX(), pos.getY(), pos.getZ()); }

    public void setBlock(int x, int y, int z, Block block) { setBlock(new BlockPos(x, y, z), block); }

    public void setBlock(BlockPos pos, Block block) { setBlock(pos, block.defaultBlockState()); }

    public void setBlock(BlockPos pos, BlockState state) { level.setBlockAndUpdate(absolutePos(pos), state); }

    public void assertTrue(boolean condition, String message) {
        if (!condition) throw new GameTestAssertException(message);
    }

    public void assertFalse(boolean condition, String message) { assertTrue(!condition, message); }

    public void assertBlockPresent(Block block, BlockPos pos) {
        Block found = level.getBlockState(absolutePos(pos)).getBlock();
        assertTrue(found == block, "expected " + block + " at " + pos + ", found " + found);
    }

    public void assertEntityPresent(EntityType<?> type) {
        assertTrue(!entities(type).isEmpty(), "expected entity " + BuiltInRegistries.ENTITY_TYPE.getKey(type));
    }

    public void assertEntityNotPresent(EntityType<?> type) {
        assertTrue(entities(type).isEmpty(), "unexpected entity " + BuiltInRegistries.ENTITY_TYPE.getKey(type));
    }

    /** Live entities of the type within 48 blocks of the origin. */
    private List<Entity> entities(EntityType<?> type) {
        return level.getEntities(null, new AABB(origin).inflate(48), e -> e.getType() == type && !e.isRemoved());
    }

    /** Creates the entity at the bottom centre of the block and adds it to the level. */
    public <E extends Entity> E spawn(EntityType<E> type, BlockPos pos) {
        E entity = type.create(level, EntitySpawnReason.MOB_SUMMONED);
        if (entity == null) throw new GameTestAssertException("cannot create " + BuiltInRegistries.ENTITY_TYPE.getKey(type));
        BlockPos at = absolutePos(pos);
        entity.snapTo(at.getX() + 0.5, at.getY(), at.getZ() + 0.5, 0f, 0f);
        level.addFreshEntity(entity);
        return entity;
    }

    /** A player at the origin, not added to the level. */
    public Player makeMockPlayer(GameType mode) {
        ServerPlayer player = new ServerPlayer(level, mode);
        player.setPos(origin.getX() + 0.5, origin.getY() + 1, origin.getZ() + 0.5);
        return player;
    }

    public void succeed() { succeeded = true; }

    /** The check runs every tick; the test passes the first time it throws nothing. */
    public void succeedWhen(Runnable check) { successCheck = check; }
}
