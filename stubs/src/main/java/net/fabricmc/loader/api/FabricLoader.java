// Stand-in for Fabric Loader.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.List;
import net.fabricmc.api.EnvType;
import net.fabricmc.loader.impl.Launch;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() { return INSTANCE; }

    public EnvType getEnvironmentType() { return Launch.env(); }

    /** {@code config/} under the working directory. */
    public Path getConfigDir() { return Path.of("config").toAbsolutePath(); }

    public <T> List<T> getEntrypoints(String key, Class<T> type) { return Launch.entrypoints(key, type); }
}
