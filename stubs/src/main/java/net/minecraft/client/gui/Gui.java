// Stand-in for Minecraft.
package net.minecraft.client.gui;

import com.mojang.blaze3d.pipeline.RenderTarget;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import org.jspecify.annotations.Nullable;

/** Holds the open screen. */
public class Gui {
    private final Minecraft minecraft;
    private @Nullable Screen screen;

    public Gui(Minecraft minecraft) { this.minecraft = minecraft; }

    public @Nullable Screen screen() { return screen; }

    /** Opens a screen (null closes it; without a level that means the title screen). */
    public void setScreen(@Nullable Screen next) {
        if (next == null && minecraft.level == null) next = new TitleScreen();
        if (screen != null) screen.removed();
        screen = next;
        if (next != null) {
            RenderTarget window = minecraft.gameRenderer.mainRenderTarget();
            next.init(minecraft, window.width, window.height);
        }
    }
}
