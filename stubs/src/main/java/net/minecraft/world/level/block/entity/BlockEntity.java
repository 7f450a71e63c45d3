// Stand-in for Minecraft.
package net.minecraft.world.level.block.entity;

/** Extra data of a block (none exist here). */
public class BlockEntity {}
