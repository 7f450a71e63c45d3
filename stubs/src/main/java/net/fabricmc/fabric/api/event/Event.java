// Stand-in for Fabric API.
package net.fabricmc.fabric.api.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Listeners in registration order; the owner of the event calls each of {@link #listeners()}. */
public class Event<T> {
    private final List<T> listeners = new CopyOnWriteArrayList<>();

    public void register(T listener) { listeners.add(listener); }

    /**
     * Fabric's Event exposes invoker() instead of this list.
     */
    public List<T> listeners() { return listeners; }
}
