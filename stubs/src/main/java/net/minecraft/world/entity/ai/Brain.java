// Stand-in for Minecraft.
package net.minecraft.world.entity.ai;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.schedule.Activity;

/** Memories (values by type) and the set of active activities; the core activities always stay active. */
public class Brain<E extends LivingEntity> {
    private final Map<MemoryModuleType<?>, Object> memories = new HashMap<>();
    private final Set<Activity> coreActivities = new LinkedHashSet<>();
    private final Set<Activity> activeActivities = new LinkedHashSet<>();
    private Activity defaultActivity = Activity.IDLE;

    public Brain() { activeActivities.add(Activity.IDLE); }

    @SuppressWarnings("unchecked")
    public <U> Optional<U> getMemory(MemoryModuleType<U> type) { return Optional.ofNullable((U) memories.get(type)); }
    public <U> void setMemory(MemoryModuleType<U> type, U value) { if (value == null) memories.remove(type); else memories.put(type, value); }
    public void eraseMemory(MemoryModuleType<?> type) { memories.remove(type); }

    public boolean isActive(Activity activity) { return activeActivities.contains(activity); }
    public void setCoreActivities(Set<Activity> activities) { coreActivities.clear(); coreActivities.addAll(activities); activeActivities.addAll(activities); }
    public void useDefaultActivity() { setActiveActivityIfPossible(defaultActivity); }

    /** Makes this the one active activity besides the core ones. */
    public void setActiveActivityIfPossible(Activity activity) {
        // Always switches here. Minecraft first checks the activity's memory requirements and
        // keeps the current activities if they fail.
        activeActivities.clear();
        activeActivities.addAll(coreActivities);
        activeActivities.add(activity);
    }
}
