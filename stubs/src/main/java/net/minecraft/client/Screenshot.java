// Stand-in for Minecraft.
package net.minecraft.client;

import com.mojang.blaze3d.pipeline.RenderTarget;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.function.Consumer;
import javax.imageio.ImageIO;
import net.minecraft.network.chat.Component;

/** Writes a PNG of the render target's size (a plain sky-blue fill: nothing is drawn). */
public final class Screenshot {
    private Screenshot() {}

    public static void grab(File gameDirectory, String name, RenderTarget target, int downscale,
            Consumer<Component> callback) {
        File dir = new File(gameDirectory, "screenshots");
        File file = new File(dir, name);
        int w = target.width / downscale, h = target.height / downscale;
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int[] row = new int[w];
        Arrays.fill(row, 0x78A7FF);
        for (int y = 0; y < h; y++) image.setRGB(0, y, w, 1, row, 0, w);
        try {
            dir.mkdirs();
            ImageIO.write(image, "png", file);
            // Plain English text here; Minecraft sends the translatable screenshot.success and
            // screenshot.failure messages, with a clickable file name.
            callback.accept(Component.literal("Saved screenshot as " + file.getName()));
        } catch (IOException e) {
            callback.accept(Component.literal("Couldn't save screenshot: " + e.getMessage()));
        }
    }
}
