// Stand-in for Minecraft.
package net.minecraft.world.entity;

import org.jspecify.annotations.Nullable;

/** Anger that lasts a number of ticks (Bee, ZombifiedPiglin); implementors count it down in aiStep. */
public interface NeutralMob {
    int getRemainingPersistentAngerTime();
    void setRemainingPersistentAngerTime(int ticks);
    void setPersistentAngerTarget(@Nullable EntityReference<LivingEntity> target);
    void setTarget(@Nullable LivingEntity target);
    void setLastHurtByMob(@Nullable LivingEntity mob);

    default void setTimeToRemainAngry(long ticks) { setRemainingPersistentAngerTime((int) Math.min(ticks, Integer.MAX_VALUE)); }
    default boolean isAngry() { return getRemainingPersistentAngerTime() > 0; }

    default void stopBeingAngry() {
        setLastHurtByMob(null);
        setPersistentAngerTarget(null);
        setTarget(null);
        setRemainingPersistentAngerTime(0);
    }

    /** One tick of anger: counts down, and forgets the target when it runs out. */
    default void updatePersistentAnger() {
        int t = getRemainingPersistentAngerTime();
        if (t > 0 && --t == 0) stopBeingAngry(); else setRemainingPersistentAngerTime(t);
    }
}
