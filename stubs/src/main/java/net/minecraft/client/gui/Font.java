// Stand-in for Minecraft.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

/** The default font: 9 pixels high, 6 wide per character. */
public class Font {
    public final int lineHeight = 9;

    public int width(Component text) { return text.getString().length() * 6; }
}
