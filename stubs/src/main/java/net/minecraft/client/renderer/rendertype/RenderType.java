// Stand-in for Minecraft.
package net.minecraft.client.renderer.rendertype;

import net.minecraft.resources.Identifier;

/** How a submitted model would be drawn: a pass name and its texture. */
public record RenderType(String name, Identifier texture) {
}
