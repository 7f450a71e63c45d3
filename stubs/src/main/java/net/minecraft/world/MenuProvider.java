// Stand-in for Minecraft.
package net.minecraft.world;

import net.minecraft.world.inventory.MenuConstructor;

/**
 * No getDisplayName, unlike Minecraft.
 */
public interface MenuProvider extends MenuConstructor {
}
