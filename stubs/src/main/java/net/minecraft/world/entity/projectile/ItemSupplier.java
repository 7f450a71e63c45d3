// Stand-in for Minecraft.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.item.ItemStack;

/** What a thrown item renderer shows. */
public interface ItemSupplier {
    ItemStack getItem();
}
