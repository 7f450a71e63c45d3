// Stand-in for Minecraft.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.pipeline.RenderTarget;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;

/** One frame: the level's entities, then the open screen. */
public class GameRenderer {
    private final Minecraft minecraft;
    private final RenderTarget mainRenderTarget;

    public GameRenderer(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.mainRenderTarget = new RenderTarget(width, height);
    }

    public RenderTarget mainRenderTarget() { return mainRenderTarget; }

    public void render(float partialTick) {
        if (minecraft.level != null) minecraft.levelExtractor.renderLevel(partialTick);
        Screen screen = minecraft.gui.screen();
        if (screen != null) screen.extractRenderState(new GuiGraphicsExtractor(), 0, 0, partialTick);
    }
}
