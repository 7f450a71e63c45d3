// Stand-in for Minecraft.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.Identifier;

/** A sprite, known by name only. */
public record TextureAtlasSprite(Identifier name) {
}
