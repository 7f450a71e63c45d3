// Stand-in for Minecraft.
package net.minecraft.client.gui.components;

import java.util.List;
import java.util.function.Function;
import net.minecraft.network.chat.Component;

/** A button that steps through a list of values; its message is "name: value". */
public class CycleButton<T> extends AbstractWidget {
    private final Component name;
    private final List<T> values;
    private final Function<T, Component> toString;
    private final OnValueChange<T> onValueChange;
    private T value;

    CycleButton(int x, int y, int w, int h, Component name, List<T> values, T value, Function<T, Component> toString,
            OnValueChange<T> onValueChange) {
        super(x, y, w, h, name);
        this.name = name;
        this.values = values;
        this.toString = toString;
        this.onValueChange = onValueChange;
        setValue(value);
    }

    public static <T> Builder<T> builder(Function<T, Component> toString, T initialValue) {
        return new Builder<>(toString, initialValue);
    }

    public void setValue(T value) {
        this.value = value;
        setMessage(Component.literal(name.getString() + ": " + toString.apply(value).getString()));
    }

    /** Moves to the next value (after the last: the first) and reports it. */
    @Override
    public void onPress() {
        if (!active) return;
        // Always steps forward by one; Minecraft's cycle button also steps backward on a
        // shift-click or when scrolled.
        setValue(values.get((values.indexOf(value) + 1) % values.size()));
        onValueChange.onValueChange(this, value);
    }

    @FunctionalInterface
    public interface OnValueChange<T> {
        void onValueChange(CycleButton<T> button, T value);
    }

    public static class Builder<T> {
        private final Function<T, Component> toString;
        private final T initialValue;
        private List<T> values = List.of();

        Builder(Function<T, Component> toString, T initialValue) {
            this.toString = toString;
            this.initialValue = initialValue;
        }

        @SafeVarargs
        public final Builder<T> withValues(T... values) {
            this.values = List.of(values);
            return this;
        }

        public CycleButton<T> create(int x, int y, int w, int h, Component name, OnValueChange<T> onValueChange) {
            if (values.isEmpty()) throw new IllegalStateException("No values for cycle button");
            return new CycleButton<>(x, y, w, h, name, values, initialValue, toString, onValueChange);
        }
    }
}
