// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.RangedAttackMob;

/** Walks into range of the target, and every attack interval shoots if it sees it (performRangedAttack). */
public class RangedAttackGoal extends Goal {
    private final Mob mob;
    private final RangedAttackMob rangedAttackMob;
    private final double speedModifier;
    private final int attackInterval;
    private final float attackRadius;
    private LivingEntity target;
    private int attackTime = -1, seeTime;

    public RangedAttackGoal(RangedAttackMob mob, double speedModifier, int attackInterval, float attackRadius) {
        if (!(mob instanceof Mob m)) throw new IllegalArgumentException("RangedAttackGoal needs a Mob");
        this.mob = m; rangedAttackMob = mob; this.speedModifier = speedModifier;
        this.attackInterval = attackInterval; this.attackRadius = attackRadius;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean canUse() {
        target = mob.getTarget();
        return target != null && target.isAlive();
    }

    @Override public void stop() { target = null; seeTime = 0; attackTime = -1; mob.stopNavigation(); }

    @Override
    public void tick() {
        double d = Math.sqrt(mob.distanceToSqr(target));
        boolean see = mob.hasLineOfSight(target);
        seeTime = see ? seeTime + 1 : 0;
        if (d <= attackRadius && seeTime >= 5) mob.stopNavigation(); else mob.navigateTo(target.getX(), target.getZ(), speedModifier);
        mob.lookAt(target);
        if (--attackTime == 0) {
            if (!see) return;
            rangedAttackMob.performRangedAttack(target, (float) Mth.clamp(d / attackRadius, 0.1, 1.0));
            attackTime = attackInterval;
        } else if (attackTime < 0) attackTime = attackInterval;
    }
}
