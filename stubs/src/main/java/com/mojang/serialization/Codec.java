// Stand-in for Minecraft.
package com.mojang.serialization;

import java.util.function.Function;

/** Turns plain data (strings, numbers, maps) into values. */
public interface Codec<A> {
    Codec<String> STRING = of(o -> (String) o);

    /**
     * Returns the value directly in this stub, unlike DFU, which decodes through DynamicOps into a
     * DataResult.
     */
    A decode(Object data);

    static <A> Codec<A> of(Function<Object, ? extends A> decoder) {
        return new Codec<>() {
            public A decode(Object data) { return decoder.apply(data); }
        };
    }

    /** This codec as one named field of a map. */
    default MapCodec<A> fieldOf(String name) { return new MapCodec<>(map -> decode(map.get(name))); }
}
