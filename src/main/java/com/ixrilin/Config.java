/*
 * Holds typed settings in two registries, one for server-side gameplay and one for the client,
 * each backed by its own TOML-style file in the Fabric config directory. Each Value adds itself to
 * its list when its static field is built, so list order is declaration order and sets the order
 * of lines in the file. load() always reads the common file, and reads the client file only in a
 * client environment. Each read parses the known keys, falls back to the default on a bad value,
 * then rewrites the whole file with comments and current values. set() changes a value in memory
 * only; save() rewrites that value's whole file.
 */
package com.ixrilin;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** A tiny config: typed values, a clean TOML file, no library. One file per side. */
public final class Config {
    private static final Logger LOG = LoggerFactory.getLogger("ixrilin/config");

    /**
     * These lists must be declared above every Value field, because static initialisers run in
     * textual order and each Value constructor adds itself to its list; declared later, they would
     * still be null at that point.
     */
    private static final List<Value<?>> COMMON = new ArrayList<>();
    private static final List<Value<?>> CLIENT = new ArrayList<>();

    // ---- common (server-side gameplay) ----
    public static final Value<Boolean> LEAVE_SNOW_TRAIL = bool(COMMON, "leaveSnowTrail", true,
            "Golems leave a snow trail like the vanilla snow golem (also needs mobGriefing).");
    public static final Value<Boolean> VILLAGE_SPAWNING = bool(COMMON, "villageSpawning", true,
            "Emerald snow golems spawn by themselves in villages.");
    /**
     * The parser accepts only whole numbers from 0 to 16 inclusive, so "17" or "-1" throw and
     * parse() falls back to the default 3; text that is not a number throws NumberFormatException,
     * which is also caught there.
     */
    public static final Value<Integer> MAX_EMERALD_GOLEMS_PER_VILLAGE = new Value<>(COMMON,
            "maxEmeraldGolemsPerVillage", 3,
            "Village spawning stops once a village has this many emerald snow golems.\nRange: 0 ~ 16",
            s -> {
                int v = Integer.parseInt(s);
                if (v < 0 || v > 16) throw new IllegalArgumentException("out of range");
                return v;
            }, String::valueOf);
    public static final Value<Boolean> TNT_GOLEM_BREAKS_BLOCKS = bool(COMMON, "tntGolemBreaksBlocks", true,
            "The TNT snow golem's death explosion breaks blocks (also needs mobGriefing).");

    // ---- client ----
    public enum GolemStyle { VANILLA, HALLOWEEN;
        /**
         * For example, HALLOWEEN gives "halloween".
         */
        public String key() { return name().toLowerCase(Locale.ROOT); }
    }
    /**
     * The file key is "snowManType". The printer writes the quoted constant name, such as
     * "\"HALLOWEEN\"". The parser strips the quotes and uppercases, so halloween and "Halloween"
     * both read as HALLOWEEN, while an unknown name makes valueOf throw and the value falls back
     * to VANILLA.
     */
    public static final Value<GolemStyle> GOLEM_STYLE = new Value<>(CLIENT, "snowManType", GolemStyle.VANILLA,
            "Snow man type: VANILLA (cute, close to the vanilla snow golem) or HALLOWEEN (armoured, glowing).",
            s -> GolemStyle.valueOf(unquote(s).toUpperCase(Locale.ROOT)), s -> "\"" + s.name() + "\"");

    private Config() {
    }

    public static void load() {
        read("common", COMMON);
        // On a dedicated server the client values stay at their defaults and no client file is
        // read or written.
        if (FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT) {
            read("client", CLIENT);
        }
    }

    private static Path file(String side) {
        return FabricLoader.getInstance().getConfigDir().resolve("ixrilin-" + side + ".toml");
    }

    private static void read(String side, List<Value<?>> values) {
        Path path = file(side);
        Map<String, String> raw = new HashMap<>();
        try {
            if (Files.exists(path)) {
                for (String line : Files.readAllLines(path, StandardCharsets.UTF_8)) {
                    int eq = line.indexOf('=');
                    // Only lines containing '=' count, split at the first one, so "a = b = c"
                    // gives key "a" and value "b = c"; a repeated key keeps its last value.
                    if (line.isBlank() || line.trim().startsWith("#") || eq < 0) continue;
                    raw.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                }
            }
        } catch (IOException e) {
            // A failed read keeps every current value and leaves the file as it is, so a file that
            // cannot be read is not overwritten with defaults.
            LOG.warn("Could not read {}, using defaults", path, e);
            return;
        }
        for (Value<?> value : values) {
            // A key missing from the file yields null, which parse() ignores, so the current value
            // is kept; on first load that is the default.
            value.parse(raw.get(value.key));
        }
        // (Re)write the formatted file — this also grows it when new settings appear.
        write(side, values);
    }

    private static void write(String side, List<Value<?>> values) {
        StringBuilder text = new StringBuilder();
        for (Value<?> value : values) {
            // Each line of a setting's comment becomes its own '#' line; the range note of
            // maxEmeraldGolemsPerVillage, for example, becomes a second comment line.
            for (String comment : value.comment.split("\n")) text.append("#").append(comment).append('\n');
            text.append(value.key).append(" = ").append(value.text()).append("\n\n");
        }
        try {
            Files.createDirectories(file(side).getParent());
            Files.writeString(file(side), text, StandardCharsets.UTF_8);
        } catch (IOException e) {
            LOG.warn("Could not write {}", file(side), e);
        }
    }

    private static String unquote(String s) {
        // Strips one pair of quotes only when both ends are quotes; the length check keeps a lone
        // "\"" as it is rather than stripping it to nothing.
        return s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
    }

    private static Value<Boolean> bool(List<Value<?>> list, String key, boolean def, String comment) {
        return new Value<>(list, key, def, comment, s -> {
            // Only exact lowercase true or false pass. Boolean.parseBoolean alone would quietly
            // turn "yes" into false, while here "True" or "yes" throws and resets the setting to
            // its default.
            if (!s.equals("true") && !s.equals("false")) throw new IllegalArgumentException("not a boolean");
            return Boolean.parseBoolean(s);
        }, String::valueOf);
    }

    /** One config setting. */
    public static final class Value<T> {
        private final List<Value<?>> list;
        private final String key;
        private final T defaultValue;
        private final String comment;
        private final Function<String, T> parser;
        private final Function<T, String> printer;
        /**
         * volatile, so a value set on one thread is seen by readers on another thread without
         * locking.
         */
        private volatile T value;

        private Value(List<Value<?>> list, String key, T defaultValue, String comment,
                      Function<String, T> parser, Function<T, String> printer) {
            this.list = list;
            this.key = key;
            this.defaultValue = defaultValue;
            this.comment = comment;
            this.parser = parser;
            this.printer = printer;
            this.value = defaultValue;
            // Registration happens inside the constructor, so every Value is written to its side's
            // file in the order it was created.
            list.add(this);
        }

        public T get() {
            return this.value;
        }

        /** Change it live; call save() to write it to disk. */
        public void set(T value) {
            this.value = value;
        }

        /** Write this setting's file to disk. */
        public void save() {
            // The side is chosen by which list owns this value, and the write covers every value
            // in that list, not just this one.
            Config.write(this.list == COMMON ? "common" : "client", this.list);
        }

        private String text() {
            return this.printer.apply(this.value);
        }

        private void parse(String raw) {
            // null means the key was absent from the file.
            if (raw == null) return;
            try {
                this.value = this.parser.apply(raw);
            } catch (RuntimeException e) {
                LOG.warn("Bad config value {} = {}, using {}", this.key, raw, this.defaultValue);
                // A bad value resets to the default, not the previous value, so the next write
                // replaces the bad text with the default.
                this.value = this.defaultValue;
            }
        }
    }
}
