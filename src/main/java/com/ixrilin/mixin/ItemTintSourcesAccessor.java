package com.ixrilin.mixin;

import com.mojang.serialization.MapCodec;

import net.minecraft.client.color.item.ItemTintSource;
import net.minecraft.client.color.item.ItemTintSources;
import net.minecraft.resources.Identifier;
import net.minecraft.util.ExtraCodecs;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Opens the item tint source id map, so the golem snow tint can be registered in it. */
@Mixin(ItemTintSources.class)
public interface ItemTintSourcesAccessor {
    /**
     * ID_MAPPER is a static field, so the accessor has to be a static interface method.
     */
    @Accessor("ID_MAPPER")
    static ExtraCodecs.LateBoundIdMapper<Identifier, MapCodec<? extends ItemTintSource>> ixrilin$idMapper() {
        // Mixin replaces this body with the field read. The throw is reached only if the mixin was
        // not applied.
        throw new AssertionError();
    }
}
