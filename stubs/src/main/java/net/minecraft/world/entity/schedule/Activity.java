// Stand-in for Minecraft.
package net.minecraft.world.entity.schedule;

/**
 * Only three activities here; Minecraft also has WORK, REST and many more.
 */
public final class Activity {
    public static final Activity CORE = new Activity("core");
    public static final Activity IDLE = new Activity("idle");
    public static final Activity PANIC = new Activity("panic");

    private final String name;

    private Activity(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
