package com.ixrilin;

import com.ixrilin.block.GolemSnowBlock;
import com.ixrilin.block.SnowWallBlock;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Registration happens in static initialisers, so it runs the first time this class is loaded.
 */
public final class ModBlocks {
    /** The generated snow blocks, keyed by type. */
    public static final Map<GolemType, Supplier<Block>> SNOW = new EnumMap<>(GolemType.class);

    static {
        // One snow block per type, named "<material>_snow", e.g. "iron_snow". Each block keeps a
        // reference to its GolemType.
        for (GolemType type : GolemType.values()) {
            // The static block runs before the SNOW_WALL initializer below because Java runs
            // static initialisers in the order they appear.
            SNOW.put(type, register(type.material() + "_snow", p -> new GolemSnowBlock(type, p),
                    BlockBehaviour.Properties.ofFullCopy(Blocks.SNOW)));
        }
    }

    /** The snow wall block. No loot table. */
    public static final Supplier<Block> SNOW_WALL = register("snow_wall", SnowWallBlock::new,
            BlockBehaviour.Properties.ofFullCopy(Blocks.SNOW_BLOCK).noLootTable());

    private ModBlocks() {
    }

    /** Registers a block under {@code ixrilin:<name>}, setting its id on the properties
     *  ({@code Properties.setId(...)}) before {@code factory} builds the block from them. */
    private static Supplier<Block> register(String name,
            Function<BlockBehaviour.Properties, Block> factory,
            BlockBehaviour.Properties properties) {
        // The key is built before the factory runs because the properties must carry their id when
        // the Block is constructed.
        ResourceKey<Block> key = ResourceKey.create(Registries.BLOCK,
                Identifier.fromNamespaceAndPath("ixrilin", name));
        Block block = Registry.register(BuiltInRegistries.BLOCK, key, factory.apply(properties.setId(key)));
        // Registration happens eagerly; the supplier just returns the already-registered instance.
        return () -> block;
    }
}
