// Stand-in for Minecraft.
package net.minecraft.client.renderer.state.level;

/** The camera of a frame (nothing is drawn, so it holds nothing). */
public class CameraRenderState {
}
