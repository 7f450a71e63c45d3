// Stand-in for Minecraft.
package com.mojang.serialization;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

/** Reads a value from the fields of a map, and writes it into them. */
public class MapCodec<A> {
    private final Function<Map<String, Object>, ? extends A> decoder;
    private final BiConsumer<? super A, Map<String, Object>> encoder;

    public MapCodec(Function<Map<String, Object>, ? extends A> decoder, BiConsumer<? super A, Map<String, Object>> encoder) {
        this.decoder = decoder;
        this.encoder = encoder;
    }

    public A decode(Map<String, Object> map) { return decoder.apply(map); }

    public Map<String, Object> encode(A value) {
        Map<String, Object> map = new HashMap<>();
        encoder.accept(value, map);
        return map;
    }

    public <B> MapCodec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        return new MapCodec<>(map -> to.apply(decode(map)), (b, map) -> encoder.accept(from.apply(b), map));
    }
}
