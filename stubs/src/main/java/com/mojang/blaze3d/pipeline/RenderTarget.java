// Stand-in for Minecraft.
package com.mojang.blaze3d.pipeline;

/** A frame buffer; only its size is kept. */
public class RenderTarget {
    public int width;
    public int height;

    public RenderTarget(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
