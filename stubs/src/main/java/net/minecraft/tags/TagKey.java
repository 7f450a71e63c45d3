// Stand-in for Minecraft.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/**
 * A named set of registry ids: the members given in code merged with the classpath's tag files
 * data/<ns>/tags/<registry>/<path>.json ({"replace": false, "values": [id, "#tag", {"id": id}, ...]}), read on first use.
 */
public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, Identifier location) {
    private static final Map<TagKey<?>, List<String>> BUILT_IN = new HashMap<>();
    private static final Map<TagKey<?>, Set<Identifier>> MEMBERS = new HashMap<>();

    public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier location) { return new TagKey<>(registry, location); }

    /** A minecraft: tag with its built-in members. */
    static <T> TagKey<T> of(ResourceKey<? extends Registry<T>> registry, String path, String... members) {
        TagKey<T> key = create(registry, Identifier.withDefaultNamespace(path));
        synchronized (MEMBERS) { BUILT_IN.put(key, List.of(members)); }
        return key;
    }

    /**
     * Minecraft's TagKey is only a name, with membership bound to registry holders when data
     * loads; here the key reads classpath tag files and caches them itself.
     */
    public boolean contains(Identifier elementId) { return members().contains(elementId); }

    public Set<Identifier> members() {
        List<String> raw;
        synchronized (MEMBERS) {
            if (MEMBERS.containsKey(this)) return MEMBERS.get(this);
            MEMBERS.put(this, Set.of()); // a tag that includes itself sees itself empty
            raw = new ArrayList<>(BUILT_IN.getOrDefault(this, List.of()));
        }
        String file = "data/" + location.getNamespace() + "/tags/" + registry.location().getPath() + "/" + location.getPath() + ".json";
        try {
            for (URL url : Collections.list(TagKey.class.getClassLoader().getResources(file))) {
                try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = new JsonParser().parse(in).getAsJsonObject();
                    if (json.has("replace") && json.get("replace").getAsBoolean()) raw.clear();
                    for (JsonElement e : json.getAsJsonArray("values"))
                        raw.add(e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Set<Identifier> set = new HashSet<>();
        // Ids are not checked against a registry here, unlike Minecraft, which fails to load a tag
        // with a missing required entry.
        for (String v : raw)
            if (v.startsWith("#")) set.addAll(create(registry, Identifier.parse(v.substring(1))).members());
            else set.add(Identifier.parse(v));
        synchronized (MEMBERS) { MEMBERS.put(this, set); }
        return set;
    }
}
