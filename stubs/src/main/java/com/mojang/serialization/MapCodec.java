// Stand-in for Minecraft.
package com.mojang.serialization;

import java.util.Map;
import java.util.function.Function;

/** Reads a value from the fields of a map. */
public class MapCodec<A> {
    private final Function<Map<String, Object>, ? extends A> decoder;

    public MapCodec(Function<Map<String, Object>, ? extends A> decoder) {
        this.decoder = decoder;
    }

    public A decode(Map<String, Object> map) { return decoder.apply(map); }

    public <B> MapCodec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        // This stub ignores from, which DFU uses to encode.
        return new MapCodec<>(map -> to.apply(decode(map)));
    }
}
