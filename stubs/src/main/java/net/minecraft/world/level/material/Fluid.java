// Stand-in for Minecraft.
package net.minecraft.world.level.material;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;

/** A fluid; only its source state is used (fluids do not flow here). */
public class Fluid {
    private final FluidState flowing = new FluidState(this, false), source = new FluidState(this, true);

    public FluidState defaultFluidState() { return flowing; }
    /**
     * falling is ignored here; Minecraft sets it on the source state.
     */
    public FluidState getSource(boolean falling) { return source; }
    public boolean is(TagKey<Fluid> tag) { return tag.contains(BuiltInRegistries.FLUID.getKey(this)); }
    @Override public String toString() { return String.valueOf(BuiltInRegistries.FLUID.getKey(this)); }
}
