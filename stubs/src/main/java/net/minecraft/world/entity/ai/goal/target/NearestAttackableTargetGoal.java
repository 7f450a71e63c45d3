// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import org.jspecify.annotations.Nullable;

/** Now and then (one chance in about half the interval) targets the nearest entity of a class that passes the selector. */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    private final Class<T> targetType;
    private final int randomInterval;
    private final TargetingConditions targetConditions;
    private @Nullable LivingEntity target;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee,
            boolean mustReach, TargetingConditions.@Nullable Selector selector) {
        // mustReach is passed on but has no effect here. In Minecraft a candidate that no path can
        // reach is rejected.
        super(mob, mustSee, mustReach);
        this.targetType = targetType;
        this.randomInterval = (randomInterval + 1) / 2;
        setFlags(EnumSet.of(Flag.TARGET));
        targetConditions = TargetingConditions.forCombat().selector(selector);
        if (!mustSee) targetConditions.ignoreLineOfSight();
    }

    @Override
    public boolean canUse() {
        if (randomInterval > 0 && mob.getRandom().nextInt(randomInterval) != 0) return false;
        target = null;
        double range = getFollowDistance(), best = Double.MAX_VALUE;
        targetConditions.range(range);
        for (T candidate : mob.level().getEntitiesOfClass(targetType, mob.getBoundingBox().inflate(range, 4.0, range))) {
            double d = mob.distanceToSqr(candidate);
            if (d < best && canAttack(candidate, targetConditions)) { best = d; target = candidate; }
        }
        return target != null;
    }

    @Override
    public void start() {
        mob.setTarget(target);
        super.start();
    }
}
