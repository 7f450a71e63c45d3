package com.ixrilin.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** The plain snow block the brick golem builds its wall from. */
public class SnowWallBlock extends Block {
    /**
     * Adds no behaviour of its own; everything comes from the properties passed in.
     */
    public SnowWallBlock(BlockBehaviour.Properties props) {
        super(props);
    }
}
