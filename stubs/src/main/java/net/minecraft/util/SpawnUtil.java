// Stand-in for Minecraft.
package net.minecraft.util;

import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.state.BlockState;

public final class SpawnUtil {
    private SpawnUtil() {}

    /**
     * Tries up to attempts random columns within xzRange of pos, searching each down from y+yOffset to
     * y-yOffset for a spot the strategy accepts; there the mob is created, placed and added.
     */
    public static <T extends Mob> Optional<T> trySpawnMob(EntityType<T> type, EntitySpawnReason reason, ServerLevel level,
            BlockPos pos, int attempts, int xzRange, int yOffset, Strategy strategy, boolean checkCollision) {
        RandomSource random = level.getRandom();
        for (int i = 0; i < attempts; i++) {
            BlockPos column = pos.offset(random.nextInt(2 * xzRange + 1) - xzRange, 0, random.nextInt(2 * xzRange + 1) - xzRange);
            for (int dy = yOffset; dy >= -yOffset; dy--) {
                BlockPos at = column.above(dy);
                if (!strategy.canSpawnOn(level, at.below(), level.getBlockState(at.below()), level.getBlockState(at))) continue;
                // Only the block above the feet is checked, and no spawn rules are consulted,
                // unlike Minecraft.
                if (checkCollision && level.getBlockState(at.above()).blocksMotion()) break;
                T mob = type.create(level, reason);
                if (mob == null) return Optional.empty();
                mob.snapTo(at.getX() + 0.5, at.getY(), at.getZ() + 0.5, random.nextFloat() * 360f, 0f);
                level.addFreshEntity(mob);
                return Optional.of(mob);
            }
        }
        return Optional.empty();
    }

    /** Whether a mob may stand with its feet in at, on below. */
    public interface Strategy {
        Strategy LEGACY_IRON_GOLEM = (level, belowPos, below, at) -> below.blocksMotion() && at.isAir();

        boolean canSpawnOn(ServerLevel level, BlockPos belowPos, BlockState below, BlockState at);
    }
}
