// Stand-in for Fabric Loader.
package net.fabricmc.loader.impl;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;

/** Reads fabric.mod.json from the classpath and runs the mod's entrypoints. */
public final class Launch {
    private static EnvType env = EnvType.CLIENT;
    private static boolean booted;

    private Launch() {}

    public static EnvType env() { return env; }

    /** Runs the {@code main} entrypoints, then the {@code client} ones on a client. Idempotent. */
    public static synchronized void boot(EnvType side) {
        if (booted) return;
        booted = true;
        env = side;
        for (ModInitializer init : entrypoints("main", ModInitializer.class)) init.onInitialize();
        if (side == EnvType.CLIENT) {
            for (ClientModInitializer init : entrypoints("client", ClientModInitializer.class)) init.onInitializeClient();
        }
    }

    /** New instances of the classes listed under {@code entrypoints.<key>}. */
    public static <T> List<T> entrypoints(String key, Class<T> type) {
        List<T> out = new ArrayList<>();
        JsonObject eps = modJson().getAsJsonObject("entrypoints");
        JsonArray list = eps == null ? null : eps.getAsJsonArray(key);
        if (list == null) return out;
        for (JsonElement e : list) {
            // Only a plain class name works here: Fabric Loader's default adapter also accepts
            // Class::field and Class::method references and honours an object entry's adapter key,
            // which this stub ignores.
            String name = e.isJsonObject() ? e.getAsJsonObject().get("value").getAsString() : e.getAsString();
            try {
                out.add(type.cast(Class.forName(name).getDeclaredConstructor().newInstance()));
            } catch (ReflectiveOperationException ex) {
                throw new IllegalStateException("cannot create entrypoint " + name, ex);
            }
        }
        return out;
    }

    /** The mod's fabric.mod.json. */
    public static JsonObject modJson() {
        try (InputStream in = Launch.class.getClassLoader().getResourceAsStream("fabric.mod.json")) {
            if (in == null) throw new IllegalStateException("fabric.mod.json not on the classpath");
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
