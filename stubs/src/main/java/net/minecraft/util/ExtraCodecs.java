// Stand-in for Minecraft.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;
import org.jspecify.annotations.Nullable;

public final class ExtraCodecs {
    private ExtraCodecs() {}

    /** A two-way id to value map that is filled after start-up. */
    public static class LateBoundIdMapper<I, V> {
        private final Map<I, V> byId = new HashMap<>();

        public LateBoundIdMapper<I, V> put(I id, V value) {
            byId.put(id, value);
            return this;
        }

        /**
         * Lookup runs one way only, unlike Minecraft's.
         */
        public @Nullable V getValue(I id) { return byId.get(id); }
    }
}
