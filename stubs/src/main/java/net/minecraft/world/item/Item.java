// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import org.jspecify.annotations.Nullable;

public class Item implements ItemLike {
    /** Block to item, filled by BlockItem. */
    static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final Properties properties;

    /**
     * No id is required here, while Minecraft's Item constructor throws when Properties has no id
     * set.
     */
    public Item(Properties properties) { this.properties = properties; }

    @Override public Item asItem() { return this; }
    public int getDefaultMaxStackSize() { return properties.maxStackSize; }
    public int getMaxDamage() { return properties.maxDamage; }
    Map<DataComponentType<?>, Object> components() { return properties.components; }
    /**
     * Always PASS here, while Minecraft's Item.use first lets a consumable component start eating
     * or drinking.
     */
    public InteractionResult use(Level level, Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }

    @Override public String toString() {
        Object id = BuiltInRegistries.ITEM.getKey(this);
        return String.valueOf(id == null && properties.id != null ? properties.id.location() : id);
    }

    public static class Properties {
        int maxStackSize = 64, maxDamage;
        @Nullable ResourceKey<Item> id;
        @Nullable EntityType<?> spawnEgg;
        final Map<DataComponentType<?>, Object> components = new HashMap<>();

        public Properties stacksTo(int n) { maxStackSize = n; return this; }
        public Properties durability(int n) { maxDamage = n; return stacksTo(1); }
        public Properties spawnEgg(EntityType<?> type) { spawnEgg = type; return this; }
        /**
         * No effect here; in Minecraft it gives the item its block's translation key.
         */
        public Properties useBlockDescriptionPrefix() { return this; }
        public Properties setId(ResourceKey<Item> key) { id = key; return this; }
        public <T> Properties component(DataComponentType<T> type, T value) { components.put(type, value); return this; }
    }
}
