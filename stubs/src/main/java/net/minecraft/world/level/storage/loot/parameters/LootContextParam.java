// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot.parameters;

/** A typed key of a loot parameter. */
public record LootContextParam<T>(String name) {}
