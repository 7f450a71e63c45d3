// Stand-in for Minecraft.
package net.minecraft.world.entity.monster;

/** Marks hostile mobs. */
public interface Enemy {}
