// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    public enum Row { TOP }

    private final Builder builder;

    private CreativeModeTab(Builder builder) { this.builder = builder; }

    public static Builder builder(Row row, int column) { return new Builder(); }

    /** What the tab's generator lists. */
    public List<ItemStack> getDisplayItems() {
        // Runs the generator on every call, while Minecraft fills the list in buildContents and
        // only returns it here.
        List<ItemStack> items = new ArrayList<>();
        builder.generator.accept(new ItemDisplayParameters(), item -> items.add(new ItemStack(item)));
        return items;
    }

    public static final class ItemDisplayParameters {}

    public interface Output { void accept(ItemLike item); }

    public interface DisplayItemsGenerator { void accept(ItemDisplayParameters params, Output output); }

    public static class Builder {
        private DisplayItemsGenerator generator = (p, o) -> {};

        public Builder title(Component c) { return this; }
        public Builder icon(Supplier<ItemStack> s) { return this; }
        public Builder displayItems(DisplayItemsGenerator g) { generator = g; return this; }
        public CreativeModeTab build() { return new CreativeModeTab(this); }
    }
}
