// Stand-in for Minecraft.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    /**
     * Minecraft's crops tag also holds melon and pumpkin stems.
     */
    public static final TagKey<Block> CROPS = TagKey.of(Registries.BLOCK, "crops", "wheat", "carrots", "potatoes", "beetroots");
    public static final TagKey<Block> CONSUMABLE_DOES_NOT_TELEPORT_TO = TagKey.of(Registries.BLOCK, "consumable_does_not_teleport_to");

    private BlockTags() {}
}
