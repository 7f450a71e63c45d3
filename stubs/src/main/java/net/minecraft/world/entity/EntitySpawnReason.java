// Stand-in for Minecraft.
package net.minecraft.world.entity;

/**
 * Vanilla has many more reasons, such as NATURAL and SPAWNER.
 */
public enum EntitySpawnReason { MOB_SUMMONED, SPAWN_ITEM_USE, COMMAND }
