// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import org.jspecify.annotations.Nullable;

/** The parameters of a drop (there are no loot tables: blocks compute their drops from these). */
public final class LootParams {
    private LootParams() {}

    public static class Builder {
        private final ServerLevel level;
        private final Map<LootContextParam<?>, Object> params = new HashMap<>();

        public Builder(ServerLevel level) { this.level = level; }

        public ServerLevel getLevel() { return level; }
        public <T> Builder withParameter(LootContextParam<T> key, T value) { params.put(key, Objects.requireNonNull(value)); return this; }
        public <T> Builder withOptionalParameter(LootContextParam<T> key, @Nullable T value) { if (value != null) params.put(key, value); return this; }
        public <T> T getParameter(LootContextParam<T> key) { return Objects.requireNonNull(getOptionalParameter(key), key.name()); }
        @SuppressWarnings("unchecked") public <T> @Nullable T getOptionalParameter(LootContextParam<T> key) { return (T) params.get(key); }
    }
}
