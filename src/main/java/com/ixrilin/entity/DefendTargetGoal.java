/*
 * Lets a defender mob target whatever recently hurt a mob of the protected class within 16 blocks
 * of it. canUse scans for such a victim, stores its attacker in the attacker field, and start
 * passes that stored entity to setTarget, so start depends on a successful canUse just before it.
 * The super arguments turn off the line-of-sight requirement and keep the reachability requirement
 * of TargetGoal.
 */
package com.ixrilin.entity;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.animal.golem.AbstractGolem;
import net.minecraft.world.entity.player.Player;

/**
 * Punta chi ha appena ferito un'entità protetta nelle vicinanze, esclusi player, golem e animali
 * con padrone.
 */
public class DefendTargetGoal extends TargetGoal {
    private final Class<? extends LivingEntity> protectedClass;
    private LivingEntity attacker;

    public DefendTargetGoal(Mob defender, Class<? extends LivingEntity> protectedClass) {
        super(defender, false, true);
        this.protectedClass = protectedClass;
        setFlags(EnumSet.of(Goal.Flag.TARGET));
    }

    @Override
    public boolean canUse() {
        for (LivingEntity protectedMob : mob.level()
                .getEntitiesOfClass(protectedClass, mob.getBoundingBox().inflate(16))) {
            LivingEntity last = protectedMob.getLastHurtByMob();
            // A hurt only counts for 100 ticks: a mob hurt at tickCount 500 is avenged up to tick
            // 600 and skipped from 601. Players, golems and pets whose owner reference is set are
            // always skipped.
            if (last == null
                    // appena successo
                    || protectedMob.tickCount - protectedMob.getLastHurtByMobTimestamp() > 100
                    || last instanceof Player
                    || last instanceof AbstractGolem
                    || (last instanceof OwnableEntity owned && owned.getOwnerReference() != null)) {
                continue;
            }
            // The first victim in list order whose attacker passes canAttack wins; an attacker
            // that fails canAttack is skipped and the scan moves on to the next victim.
            if (canAttack(last, TargetingConditions.DEFAULT)) {
                attacker = last;
                return true;
            }
        }
        return false;
    }

    @Override
    public void start() {
        mob.setTarget(attacker);
        super.start();
    }
}
