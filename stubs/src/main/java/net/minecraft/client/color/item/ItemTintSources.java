// Stand-in for Minecraft.
package net.minecraft.client.color.item;

import com.mojang.serialization.MapCodec;
import net.minecraft.resources.Identifier;
import net.minecraft.util.ExtraCodecs;

/** The item tint source types by id (mods add theirs through an accessor on ID_MAPPER). */
public final class ItemTintSources {
    /**
     * Nothing is registered here, unlike Minecraft, which registers its built-in tint types.
     */
    private static final ExtraCodecs.LateBoundIdMapper<Identifier, MapCodec<? extends ItemTintSource>> ID_MAPPER =
            new ExtraCodecs.LateBoundIdMapper<>();

    private ItemTintSources() {}
}
