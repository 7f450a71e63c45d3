// Stand-in for Minecraft.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;

/** Where an object reads its saved fields from. */
public interface ValueInput {
    int getIntOr(String key, int fallback);
    boolean getBooleanOr(String key, boolean fallback);
    <T> TypedInputList<T> listOrEmpty(String key, Codec<T> codec);

    interface TypedInputList<T> extends Iterable<T> {}
}
