// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.storage.loot.LootParams;
import org.jspecify.annotations.Nullable;

/** What a block does; its BlockStates call these. */
public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    public Properties properties() { return properties; }
    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {}
    /** A scheduled tick. */
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) { return true; }
    protected boolean canBeReplaced(BlockState state) { return properties.replaceable; }
    protected FluidState getFluidState(BlockState state) { return Fluids.EMPTY.defaultFluidState(); }

    /** One of the block's item, unless it has no loot table or no item. */
    protected List<ItemStack> getDrops(BlockState state, LootParams.Builder params) {
        // Minecraft takes drops from the block's loot table. Here a single item stands in.
        Item item = ((Block) this).asItem();
        return properties.noLootTable || item == Items.AIR ? List.of() : List.of(new ItemStack(item));
    }

    public static class Properties {
        boolean hasCollision = true, solid = true, replaceable, air, noLootTable;
        float explosionResistance;
        @Nullable ResourceKey<Block> id;

        public static Properties of() { return new Properties(); }

        public static Properties ofFullCopy(BlockBehaviour block) {
            Properties p = new Properties(), o = block.properties;
            p.hasCollision = o.hasCollision;
            p.solid = o.solid;
            p.replaceable = o.replaceable;
            p.air = o.air;
            p.noLootTable = o.noLootTable;
            p.explosionResistance = o.explosionResistance;
            return p;
        }

        public Properties noCollision() { hasCollision = solid = false; return this; }
        /** Collidable, but it neither blocks motion nor carries snow. */
        public Properties forceSolidOff() { solid = false; return this; }
        public Properties replaceable() { replaceable = true; return this; }
        /**
         * Minecraft's air() only marks the block as air. Here it also makes it replaceable,
         * collisionless and lootless.
         */
        public Properties air() { air = true; return replaceable().noCollision().noLootTable(); }
        public Properties noLootTable() { noLootTable = true; return this; }
        /**
         * destroyTime is ignored here, though Minecraft stores it as the block's destroy time.
         */
        public Properties strength(float destroyTime, float resistance) { explosionResistance = resistance; return this; }
        public Properties setId(ResourceKey<Block> key) { id = key; return this; }
        public @Nullable ResourceKey<Block> id() { return id; }
        public boolean hasCollision() { return hasCollision; }
        public float explosionResistance() { return explosionResistance; }
    }
}
