// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.context.UseOnContext;

/** Spawns the type given by Properties.spawnEgg where it is used. */
public class SpawnEggItem extends Item {
    private final EntityType<?> type;

    public SpawnEggItem(Properties properties) {
        super(properties);
        type = properties.spawnEgg;
    }

    public EntityType<?> getType() { return type; }

    @Override public InteractionResult useOn(UseOnContext context) {
        if (!(context.getLevel() instanceof ServerLevel level)) return InteractionResult.SUCCESS;
        BlockPos pos = context.getClickedPos();
        // Clicking a spawner does not change its spawned type here, unlike Minecraft; the egg
        // always tries to spawn its entity.
        if (level.getBlockState(pos).blocksMotion()) pos = pos.relative(context.getClickedFace());
        if (type.spawn(level, pos, EntitySpawnReason.SPAWN_ITEM_USE) == null) return InteractionResult.PASS;
        context.getItemInHand().consume(1, context.getPlayer());
        return InteractionResult.SUCCESS;
    }
}
