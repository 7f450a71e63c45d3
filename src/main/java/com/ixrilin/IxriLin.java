package com.ixrilin;

import net.fabricmc.api.ModInitializer;

/** The {@code main} entrypoint: loads the config, then the registries in dependency order. */
public final class IxriLin implements ModInitializer {
    @Override
    public void onInitialize() {
        Config.load();
        // Each class registers in its static initialiser; reading a field forces that to run.
        // Items need the blocks (block items) and the entity types (spawn eggs) first.
        ModBlocks.SNOW_WALL.get();
        ModEntities.GOLEM_SNOWBALL.get();
        ModItems.TAB.get();
        // Reading the map's size is enough to run the particle class's static registration.
        ModParticles.TRAILS.size();
    }
}
