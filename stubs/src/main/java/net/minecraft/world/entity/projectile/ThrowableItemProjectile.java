// Stand-in for Minecraft.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** A thrown item. */
public abstract class ThrowableItemProjectile extends ThrowableProjectile implements ItemSupplier {
    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, Level level) { super(type, level); }

    /** Starts at the owner's eyes less 0.1. */
    public ThrowableItemProjectile(EntityType<? extends ThrowableItemProjectile> type, LivingEntity owner, Level level, ItemStack stack) {
        this(type, level);
        setPos(owner.getX(), owner.getEyeY() - 0.1, owner.getZ());
        setOwner(owner);
        setItem(stack);
    }

    protected abstract Item getDefaultItem();

    /**
     * Empty here, so the stack is dropped; Minecraft stores it so the thrown entity shows that
     * item.
     */
    public void setItem(ItemStack stack) {}
}
