// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Vanilla's rules, plainly: running goals that cannot continue stop; a goal that can be used starts when each
 * of its flags is free or held by an interruptable goal with a larger priority number (which stops).
 */
public class GoalSelector {
    private final List<Wrapped> goals = new ArrayList<>();
    private final Map<Goal.Flag, Wrapped> locks = new EnumMap<>(Goal.Flag.class);

    public void addGoal(int priority, Goal goal) { goals.add(new Wrapped(priority, goal)); }

    public void tick() {
        for (Wrapped w : goals) if (w.running && !w.goal.canContinueToUse()) stop(w);
        for (Wrapped w : goals) {
            if (w.running || !canReplaceAll(w) || !w.goal.canUse()) continue;
            for (Goal.Flag f : w.goal.getFlags()) {
                Wrapped old = locks.put(f, w);
                if (old != null && old.running) stop(old);
            }
            w.running = true;
            w.goal.start();
        }
        // Every running goal ticks on each call here; Minecraft ticks goals that don't need every
        // tick only every other tick.
        for (Wrapped w : goals) if (w.running) w.goal.tick();
    }

    private boolean canReplaceAll(Wrapped w) {
        for (Goal.Flag f : w.goal.getFlags()) {
            Wrapped old = locks.get(f);
            if (old != null && old.running && !(old.goal.isInterruptable() && w.priority < old.priority)) return false;
        }
        return true;
    }

    private void stop(Wrapped w) {
        w.running = false;
        w.goal.stop();
        locks.values().removeIf(x -> x == w);
    }

    private static final class Wrapped {
        final int priority;
        final Goal goal;
        boolean running;

        Wrapped(int priority, Goal goal) { this.priority = priority; this.goal = goal; }
    }
}
