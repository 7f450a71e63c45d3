// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/** Carved pumpkin and jack o'lantern: placed on unaffected copper they build a copper golem. */
public class CarvedPumpkinBlock extends Block {
    public CarvedPumpkinBlock(Properties properties) { super(properties); }

    @Override protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
        if (!oldState.is(state.getBlock())) this.trySpawnGolem(level, pos);
    }

    /**
     * Only the copper golem is built here. Minecraft's carved pumpkin also builds snow golems and
     * iron golems.
     */
    private void trySpawnGolem(Level level, BlockPos pos) {
        BlockPos body = pos.below();
        if (!(level instanceof ServerLevel) || !level.getBlockState(body).is(Blocks.COPPER_BLOCK.weathering().unaffected())) return;
        Entity golem = EntityTypes.COPPER_GOLEM.create(level, EntitySpawnReason.MOB_SUMMONED);
        if (golem == null) return;
        level.setBlock(pos, Blocks.AIR.defaultBlockState(), UPDATE_CLIENTS);
        level.setBlock(body, Blocks.AIR.defaultBlockState(), UPDATE_CLIENTS);
        golem.snapTo(body.getX() + 0.5, body.getY() + 0.05, body.getZ() + 0.5, 0f, 0f);
        level.addFreshEntity(golem);
    }
}
