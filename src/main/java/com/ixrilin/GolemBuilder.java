package com.ixrilin;

import com.ixrilin.entity.PlusSnowGolem;

import net.minecraft.advancements.triggers.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LevelEvent;
import net.minecraft.world.level.block.state.BlockState;

/** Build a snow golem: pumpkin head on a matching body block on a snow block. */
public final class GolemBuilder {
    private GolemBuilder() {
    }

    /** Tries to build a golem whose head is at headPos; returns null if the shape doesn't match. */
    public static PlusSnowGolem tryBuild(ServerLevel level, BlockPos headPos) {
        BlockState head = level.getBlockState(headPos);
        if (!head.is(Blocks.CARVED_PUMPKIN) && !head.is(Blocks.JACK_O_LANTERN)) return null;

        BlockPos bodyPos = headPos.below();
        BlockPos basePos = headPos.below(2);
        // The base is checked before the body so the type search below runs only for a plausible
        // shape.
        if (!level.getBlockState(basePos).is(Blocks.SNOW_BLOCK)) return null;

        BlockState body = level.getBlockState(bodyPos);
        int blockIndex = -1;
        GolemType type = null;
        // The first type whose block list contains the body wins, so no block should belong to two
        // types.
        for (GolemType t : GolemType.values()) {
            blockIndex = t.indexOf(body);
            if (blockIndex >= 0) {
                type = t;
                break;
            }
        }
        if (type == null) return null;

        // Created before any block is removed, so a failed creation leaves the blocks intact.
        PlusSnowGolem golem = type.entityType().create(level, EntitySpawnReason.MOB_SUMMONED);
        if (golem == null) return null;

        // consume the three blocks with the break effect, like the vanilla snow golem
        for (BlockPos pos : new BlockPos[] {headPos, bodyPos, basePos}) {
            BlockState old = level.getBlockState(pos);
            // UPDATE_CLIENTS alone skips neighbour updates; they are sent below only once the
            // golem has spawned.
            level.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
            level.levelEvent(LevelEvent.PARTICLES_DESTROY_BLOCK, pos, Block.getId(old));
        }

        golem.snapTo(basePos.getX() + 0.5, basePos.getY() + 0.05, basePos.getZ() + 0.5, 0.0F, 0.0F);
        golem.setLanternHead(head.is(Blocks.JACK_O_LANTERN));
        if (type == GolemType.COPPER) {
            // With eight copper blocks, indices 0 to 3 are unwaxed stages and 4 to 7 the same
            // stages waxed, so index 6 gives stage 2, waxed.
            golem.setOxidation(blockIndex % 4); // four oxidation stages, unwaxed first, then waxed
            golem.setWaxed(blockIndex >= 4);
        }
        if (type == GolemType.WOOL) {
            golem.setColor(DyeColor.byId(blockIndex)); // block index matches the dye id
        }
        level.addFreshEntity(golem);

        // the summoned-entity trigger, like the vanilla golem
        for (ServerPlayer player : level.getEntitiesOfClass(
                ServerPlayer.class, golem.getBoundingBox().inflate(5.0))) {
            CriteriaTriggers.SUMMONED_ENTITY.trigger(player, golem);
        }
        // notify neighbours of the removed blocks only after the golem exists
        for (BlockPos pos : new BlockPos[] {headPos, bodyPos, basePos}) {
            level.updateNeighborsAt(pos, Blocks.AIR, null);
        }
        return golem;
    }
}
