// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.targeting;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import org.jspecify.annotations.Nullable;

/** Who may be targeted: alive and attackable, within range, passing the selector, and seen unless told otherwise. */
public class TargetingConditions {
    public static final TargetingConditions DEFAULT = forCombat();
    private final boolean isCombat;
    private double range = -1.0;
    private boolean checkLineOfSight = true;
    private @Nullable Selector selector;

    private TargetingConditions(boolean isCombat) { this.isCombat = isCombat; }

    public static TargetingConditions forCombat() { return new TargetingConditions(true); }
    public TargetingConditions range(double range) { this.range = range; return this; }
    public TargetingConditions ignoreLineOfSight() { checkLineOfSight = false; return this; }
    public TargetingConditions selector(@Nullable Selector selector) { this.selector = selector; return this; }

    public boolean test(ServerLevel level, @Nullable LivingEntity source, LivingEntity target) {
        if (source == target || !target.canBeSeenAsEnemy()) return false;
        if (selector != null && !selector.test(target, level)) return false;
        if (source == null) return true;
        if (isCombat && !source.canAttack(target)) return false;
        // The range is used as given here. Minecraft scales it by the target's visibility
        // (sneaking, invisibility, worn heads) and never lets it fall below 2.
        if (range > 0 && source.distanceToSqr(target) > range * range) return false;
        return !checkLineOfSight || source.hasLineOfSight(target);
    }

    @FunctionalInterface
    public interface Selector { boolean test(LivingEntity target, ServerLevel level); }
}
