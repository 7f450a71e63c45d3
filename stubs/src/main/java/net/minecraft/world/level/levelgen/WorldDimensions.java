// Stand-in for Minecraft.
package net.minecraft.world.level.levelgen;

/** Which world preset the new world uses; the stand-in's worlds are always flat. */
public record WorldDimensions(String preset) {
}
