/*
 * Tints an item by the golem material whose key matches the golem string; the string is read from
 * and written to the "golem" field by CODEC. Unknown materials, and a null string, leave the item
 * untinted.
 */
package com.ixrilin.client;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.ixrilin.GolemType;

import net.minecraft.client.color.item.ItemTintSource;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

/**
 * Item tint that colours snow like a golem's material, named by its material key. An unknown
 * material leaves the item untinted.
 */
public record GolemSnowTint(String golem) implements ItemTintSource {
    public static final MapCodec<GolemSnowTint> CODEC = Codec.STRING.fieldOf("golem")
            .xmap(GolemSnowTint::new, GolemSnowTint::golem);

    @Override
    public int calculate(ItemStack stack, @Nullable ClientLevel level, @Nullable LivingEntity owner) {
        // Linear scan over all types, returning on the first whose material key equals the string.
        for (GolemType type : GolemType.values()) {
            if (type.material().equals(this.golem)) {
                // Forces the alpha byte to full, whatever alpha snowTint returns.
                return 0xFF000000 | ClientSetup.snowTint(type);
            }
        }
        // -1 has every bit set, which is opaque white and leaves the item's colours unchanged.
        return -1;
    }

    @Override
    public MapCodec<GolemSnowTint> type() {
        return CODEC;
    }
}
