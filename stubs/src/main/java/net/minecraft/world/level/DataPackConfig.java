// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.List;

public record DataPackConfig(List<String> enabled, List<String> disabled) {
    public static final DataPackConfig DEFAULT = new DataPackConfig(List.of("vanilla"), List.of());
}
