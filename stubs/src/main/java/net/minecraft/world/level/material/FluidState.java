// Stand-in for Minecraft.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

public record FluidState(Fluid getType, boolean isSource) {
    public boolean is(TagKey<Fluid> tag) { return getType.is(tag); }
}
