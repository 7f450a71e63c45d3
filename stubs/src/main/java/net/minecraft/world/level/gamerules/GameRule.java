// Stand-in for Minecraft.
package net.minecraft.world.level.gamerules;

/** A game rule: its id and default value. */
public record GameRule<T>(String id, T defaultValue) {}
