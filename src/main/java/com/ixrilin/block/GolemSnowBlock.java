package com.ixrilin.block;

import com.ixrilin.GolemType;

import net.minecraft.world.level.block.SnowLayerBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Snow layer block that records which GolemType it belongs to.
 */
public class GolemSnowBlock extends SnowLayerBlock {
    private final GolemType golemType;

    public GolemSnowBlock(GolemType golemType, BlockBehaviour.Properties props) {
        super(props);
        this.golemType = golemType;
    }

    public GolemType golemType() {
        return golemType;
    }
}
