// Stand-in for Minecraft.
package net.minecraft.world.item;

import com.mojang.serialization.Codec;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import org.jspecify.annotations.Nullable;

/** A count of an item, with its own components, enchantments and damage. */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
    /** From {id, count} (components and enchantments are not read). */
    public static final Codec<ItemStack> CODEC = Codec.of(
            o -> new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse((String) ((Map<?, ?>) o).get("id"))),
                    ((Number) ((Map<?, ?>) o).get("count")).intValue()));

    private final @Nullable Item item;
    private int count, damage;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();
    /**
     * Enchantments and damage sit in their own fields here, so get never returns them, while in
     * Minecraft they are the stack's enchantments and damage components.
     */
    private final Map<Enchantment, Integer> enchantments = new HashMap<>();

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(@Nullable ItemLike item, int count) { this.item = item == null ? null : item.asItem(); this.count = count; }

    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void grow(int n) { count += n; }
    public void shrink(int n) { count -= n; }
    /**
     * Reads only the item's default, while Minecraft reads the stack's max stack size component,
     * which one stack can override.
     */
    public int getMaxStackSize() { return getItem().getDefaultMaxStackSize(); }
    public boolean is(Item other) { return getItem() == other; }
    public boolean is(TagKey<Item> tag) { return tag.contains(BuiltInRegistries.ITEM.getKey(getItem())); }

    /** The stack's own value, else the item's default. */
    @SuppressWarnings("unchecked")
    public <T> @Nullable T get(DataComponentType<T> type) {
        return (T) (components.containsKey(type) ? components.get(type) : getItem().components().get(type));
    }

    public ItemStack split(int n) {
        ItemStack part = copyWithCount(Math.min(n, getCount()));
        shrink(part.getCount());
        return part;
    }

    public ItemStack copy() { return copyWithCount(count); }

    public ItemStack copyWithCount(int n) {
        if (isEmpty()) return EMPTY;
        ItemStack c = new ItemStack(item, n);
        c.damage = damage;
        c.components.putAll(components);
        c.enchantments.putAll(enchantments);
        return c;
    }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return a.getItem() == b.getItem() && a.damage == b.damage && a.components.equals(b.components) && a.enchantments.equals(b.enchantments);
    }

    public InteractionResult use(Level level, Player player, InteractionHand hand) { return getItem().use(level, player, hand); }
    public InteractionResult useOn(UseOnContext context) { return getItem().useOn(context); }

    /** Creative players keep what they use. */
    public void consume(int n, @Nullable LivingEntity entity) { if (!(entity instanceof Player p && p.isCreative())) shrink(n); }

    /** Wears the item (not for creative players); at its max damage it breaks. */
    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        // The full amount is applied, while Minecraft first lets Unbreaking lower it.
        int max = getItem().getMaxDamage();
        if (max <= 0 || entity instanceof Player p && p.isCreative()) return;
        if ((damage += amount) >= max) { shrink(1); damage = 0; }
    }

    public void enchant(Holder<Enchantment> enchantment, int level) { enchantments.merge(enchantment.value(), level, Math::max); }
    public int getEnchantmentLevel(Holder<Enchantment> enchantment) { return enchantments.getOrDefault(enchantment.value(), 0); }

    @Override public String toString() { return getCount() + " " + getItem(); }
}
