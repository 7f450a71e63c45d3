// Stand-in for Minecraft.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface Container {
    int getContainerSize();
    ItemStack removeItemNoUpdate(int slot);
    void clearContent();

    default boolean stillValid(Player player) { return true; }
}
