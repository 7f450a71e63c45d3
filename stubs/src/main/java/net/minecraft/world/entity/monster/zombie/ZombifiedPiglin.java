// Stand-in for Minecraft.
package net.minecraft.world.entity.monster.zombie;

import net.minecraft.world.entity.EntityReference;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.level.Level;
import org.jspecify.annotations.Nullable;

/** Neutral until angered; anger counts down each tick. */
public class ZombifiedPiglin extends Zombie implements NeutralMob {
    private int remainingPersistentAngerTime;

    public ZombifiedPiglin(EntityType<? extends ZombifiedPiglin> type, Level level) { super(type, level); }

    @Override public int getRemainingPersistentAngerTime() { return remainingPersistentAngerTime; }
    @Override public void setRemainingPersistentAngerTime(int ticks) { remainingPersistentAngerTime = ticks; }
    /**
     * Ignores the target and keeps none, unlike Minecraft, which stores it.
     */
    @Override public void setPersistentAngerTarget(@Nullable EntityReference<LivingEntity> target) {}

    @Override
    public void aiStep() {
        super.aiStep();
        updatePersistentAnger();
    }
}
