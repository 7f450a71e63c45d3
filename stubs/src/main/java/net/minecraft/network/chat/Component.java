// Stand-in for Minecraft.
package net.minecraft.network.chat;

/** Text: literal, or a translation key (shown as is: there are no language files). */
public interface Component {
    String getString();

    static MutableComponent literal(String text) { return new MutableComponent(text); }
    static MutableComponent translatable(String key) { return new MutableComponent(key); }
}
