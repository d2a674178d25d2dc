// Stand-in for Minecraft 1.20.1 (no registry serves it): only what the mod calls.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    public static class Builder<O, S> {
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder(O owner) { }

        /**
         * No check for duplicate or invalid properties, which Minecraft's builder rejects with an
         * exception.
         */
        public Builder<O, S> m_61104_(Property<?>... properties) {
            this.properties.addAll(Arrays.asList(properties));
            return this;
        }

        public List<Property<?>> properties() { return properties; }
    }
}
