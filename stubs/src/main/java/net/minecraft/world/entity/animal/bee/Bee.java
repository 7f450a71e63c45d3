// Stand-in for Minecraft.
package net.minecraft.world.entity.animal.bee;

import net.minecraft.world.entity.EntityReference;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;
import org.jspecify.annotations.Nullable;

/** A bee: flies (no gravity) and holds anger for a while. */
public class Bee extends Animal implements NeutralMob {
    private int remainingPersistentAngerTime;

    public Bee(EntityType<? extends Bee> type, Level level) { super(type, level); }

    @Override protected double getGravity() { return 0.0; }
    @Override public int getRemainingPersistentAngerTime() { return remainingPersistentAngerTime; }
    @Override public void setRemainingPersistentAngerTime(int ticks) { remainingPersistentAngerTime = ticks; }
    /**
     * The anger target is dropped here. Minecraft's bee stores it.
     */
    @Override public void setPersistentAngerTarget(@Nullable EntityReference<LivingEntity> target) {}

    @Override
    public void aiStep() {
        super.aiStep();
        updatePersistentAnger();
    }
}
