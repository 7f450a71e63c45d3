// Stand-in for Minecraft.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class SimpleContainer implements Container {
    private final List<ItemStack> items;

    public SimpleContainer(int size) { items = new ArrayList<>(Collections.nCopies(size, ItemStack.EMPTY)); }

    @Override public int getContainerSize() { return items.size(); }
    @Override public void clearContent() { Collections.fill(items, ItemStack.EMPTY); }
    @Override public boolean stillValid(Player player) { return true; }
    @Override public ItemStack removeItemNoUpdate(int slot) { return items.set(slot, ItemStack.EMPTY); }

    /** Whether at least one of the stack's items fits. */
    public boolean canAddItem(ItemStack stack) {
        return items.stream().anyMatch(s -> s.isEmpty() || ItemStack.isSameItemSameComponents(s, stack) && s.getCount() < s.getMaxStackSize());
    }

    /** Fills matching stacks, then empty slots; returns what did not fit. */
    public ItemStack addItem(ItemStack stack) {
        ItemStack rest = stack.copy();
        for (ItemStack s : items) {
            if (!s.isEmpty() && ItemStack.isSameItemSameComponents(s, rest)) {
                int moved = Math.min(rest.getCount(), s.getMaxStackSize() - s.getCount());
                s.grow(moved);
                rest.shrink(moved);
            }
        }
        for (int i = 0; i < items.size() && !rest.isEmpty(); i++) if (items.get(i).isEmpty()) items.set(i, rest.split(rest.getMaxStackSize()));
        // No change listeners are told, unlike Minecraft's SimpleContainer, which notifies its
        // listeners through setChanged.
        return rest.isEmpty() ? ItemStack.EMPTY : rest;
    }

    public void storeAsItemList(ValueOutput.TypedOutputList<ItemStack> out) { for (ItemStack s : items) if (!s.isEmpty()) out.add(s); }

    public void fromItemList(ValueInput.TypedInputList<ItemStack> in) {
        clearContent();
        for (ItemStack s : in) addItem(s);
    }
}
