/*
 * Spawn egg that resolves its entity type from a supplier at lookup time, letting an EntityTag id
 * override it.
 */
package com.ixrilin.item;

import java.util.function.Supplier;

import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.nbt.CompoundNBT;

public class GolemSpawnEggItem extends SpawnEggItem {

    private final Supplier<? extends EntityType<?>> type;

    public GolemSpawnEggItem(Supplier<? extends EntityType<?>> type, int primaryColor, int secondaryColor, Item.Properties props) {
        // The parent gets no type; the lookup below reads the supplier instead.
        super(null, primaryColor, secondaryColor, props);
        this.type = type;
    }

    @Override
    public EntityType<?> func_208076_b(CompoundNBT tag) {
        // NBT type 10 is a compound, and the 8 below is a string.
        if (tag != null && tag.func_150297_b("EntityTag", 10)) {

            CompoundNBT entityTag = tag.func_74775_l("EntityTag");
            if (entityTag.func_150297_b("id", 8)) {
                // An unregistered id falls back to the supplied type.
                return EntityType.func_220327_a(entityTag.func_74779_i("id")).orElse(type.get());
            }
        }
        return type.get();
    }
}
