// Stand-in for Minecraft.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

/** What a screen draws with; nothing is drawn. */
public class GuiGraphicsExtractor {
    public void centeredText(Font font, Component text, int x, int y, int color) {}
}
