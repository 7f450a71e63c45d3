// Stand-in for Minecraft.
package net.minecraft.world.entity.projectile;

/** An entity a thrown item renderer shows. */
public interface ItemSupplier {}
