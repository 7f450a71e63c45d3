// Stand-in for Fabric Loader.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import net.fabricmc.api.EnvType;
import net.fabricmc.loader.impl.Launch;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() { return INSTANCE; }

    public EnvType getEnvironmentType() { return Launch.env(); }

    /** {@code config/} under the working directory. */
    public Path getConfigDir() { return Path.of("config").toAbsolutePath(); }
}
