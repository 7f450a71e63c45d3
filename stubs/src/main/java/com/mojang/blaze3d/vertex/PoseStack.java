// Stand-in for Minecraft.
package com.mojang.blaze3d.vertex;

/** The transform stack; only its depth is kept (nothing is drawn). */
public class PoseStack {
    private int depth;

    public void pushPose() { depth++; }

    public void popPose() {
        if (depth == 0) throw new IllegalStateException("pose stack underflow");
        depth--;
    }
}
