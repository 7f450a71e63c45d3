// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;

/** A copper block's four oxidation stages, unwaxed and waxed. */
public record WeatheringCopperBlocks(Stages weathering, Stages waxed) {
    /** The unwaxed stages, then the waxed ones. */
    public List<Block> asList() {
        List<Block> list = new ArrayList<>(weathering.asList());
        list.addAll(waxed.asList());
        return list;
    }

    public record Stages(Block unaffected, Block exposed, Block weathered, Block oxidized) {
        public List<Block> asList() { return List.of(unaffected, exposed, weathered, oxidized); }
    }
}
