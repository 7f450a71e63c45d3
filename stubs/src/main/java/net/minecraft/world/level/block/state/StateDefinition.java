// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.world.level.block.state.properties.Property;

/** The properties of a block's states. */
public record StateDefinition<O, S>(List<Property<?>> getProperties) {
    public static final class Builder<O, S> {
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder<O, S> add(Property<?>... props) { Collections.addAll(properties, props); return this; }
        /**
         * Lists properties only. Minecraft's create also builds every possible state.
         */
        public StateDefinition<O, S> create() { return new StateDefinition<>(List.copyOf(properties)); }
    }
}
