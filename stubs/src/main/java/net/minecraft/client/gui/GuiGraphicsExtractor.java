// Stand-in for Minecraft.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;

/** Collects what a screen would draw this frame: its texts, as "x,y: text". */
public class GuiGraphicsExtractor {
    public final List<String> texts = new ArrayList<>();

    public void centeredText(Font font, Component text, int x, int y, int color) {
        texts.add((x - font.width(text) / 2) + "," + y + ": " + text.getString());
    }
}
