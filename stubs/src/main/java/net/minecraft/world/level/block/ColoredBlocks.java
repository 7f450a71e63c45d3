// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import java.util.List;
import java.util.Map;
import net.minecraft.world.item.DyeColor;

/** A block per dye colour. */
public record ColoredBlocks(Map<DyeColor, Block> blocks) {
    public Block pick(DyeColor color) { return blocks.get(color); }
    /** In dye id order. */
    public List<Block> asList() { return List.copyOf(blocks.values()); }
}
