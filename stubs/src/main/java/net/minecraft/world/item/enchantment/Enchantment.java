// Stand-in for Minecraft.
package net.minecraft.world.item.enchantment;

/** An enchantment; its levels are kept by the item stacks. */
public record Enchantment(String name) {}
