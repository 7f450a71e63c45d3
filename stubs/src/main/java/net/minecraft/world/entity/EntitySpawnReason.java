// Stand-in for Minecraft.
package net.minecraft.world.entity;

public enum EntitySpawnReason { NATURAL, SPAWNER, MOB_SUMMONED, SPAWN_ITEM_USE, COMMAND, EVENT, TRIGGERED, BREEDING }
