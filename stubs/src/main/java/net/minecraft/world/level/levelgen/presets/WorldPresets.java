// Stand-in for Minecraft.
package net.minecraft.world.level.levelgen.presets;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.level.levelgen.WorldDimensions;

public final class WorldPresets {
    private WorldPresets() {}

    /**
     * Ignores registries and always uses the flat preset.
     */
    public static WorldDimensions createTestWorldDimensions(HolderLookup.Provider registries) {
        return new WorldDimensions("minecraft:flat");
    }
}
