// Stand-in for Minecraft.
package com.mojang.serialization;

import java.util.function.Function;

/** Turns values into plain data (strings, numbers, maps) and back. */
public interface Codec<A> {
    Codec<String> STRING = of(s -> s, o -> (String) o);

    Object encode(A value);
    A decode(Object data);

    static <A> Codec<A> of(Function<? super A, Object> encoder, Function<Object, ? extends A> decoder) {
        return new Codec<>() {
            public Object encode(A value) { return encoder.apply(value); }
            public A decode(Object data) { return decoder.apply(data); }
        };
    }

    /** This codec as one named field of a map. */
    default MapCodec<A> fieldOf(String name) { return new MapCodec<>(map -> decode(map.get(name)), (value, map) -> map.put(name, encode(value))); }
}
