// Stand-in for Minecraft.
package net.minecraft.server;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.minecraft.server.level.ServerLevel;

/** One flat overworld, ticked by whoever runs the server loop. */
public class MinecraftServer {
    private final ServerLevel overworld = new ServerLevel(this);
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private volatile boolean running = true;

    public ServerLevel overworld() { return overworld; }
    public boolean isRunning() { return running; }
    public void halt() { running = false; }
    /** Queues a task for the next tick, from any thread. */
    public void execute(Runnable task) { tasks.add(task); }

    /** The queued tasks, then one level tick. */
    public void tickServer() {
        for (Runnable r; (r = tasks.poll()) != null; ) r.run();
        overworld.tick();
    }
}
