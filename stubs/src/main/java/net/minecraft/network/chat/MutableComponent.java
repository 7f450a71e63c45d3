// Stand-in for Minecraft.
package net.minecraft.network.chat;

public class MutableComponent implements Component {
    private final StringBuilder text;

    MutableComponent(String text) { this.text = new StringBuilder(text); }

    @Override public String getString() { return text.toString(); }
    @Override public String toString() { return getString(); }
}
