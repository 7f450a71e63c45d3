// Stand-in for Minecraft.
package net.minecraft.advancements.triggers;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** There are no advancements here: a trigger only logs. */
public class SummonedEntityTrigger {
    private static final Logger LOG = LoggerFactory.getLogger("Advancements");

    public void trigger(ServerPlayer player, Entity entity) {
        LOG.debug("summoned_entity triggered for player #{} by entity #{}", player.getId(), entity.getId());
    }
}
