// Stand-in for Minecraft.
package net.minecraft.world.entity.npc.villager;

import java.util.Set;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.schedule.Activity;
import net.minecraft.world.level.Level;

/** A villager: its brain keeps memories and activities (CORE always, IDLE by default). */
public class Villager extends AbstractVillager {
    public Villager(EntityType<? extends Villager> type, Level level) {
        super(type, level);
        getBrain().setCoreActivities(Set.of(Activity.CORE));
        getBrain().useDefaultActivity();
    }

    /** Declared here so that mixins can target it; a NoAI villager still ticks. */
    @Override
    public void tick() {
        super.tick();
    }
}
