// Stand-in for Minecraft.
package net.minecraft.world.level.block;

/** Who applies bone meal. */
public enum BonemealSource { MOB }
