// Stand-in for Forge 47 (no registry serves it): only what the mod calls.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final String name;
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    ForgeRegistry(String name) { this.name = name; }

    @Override
    public void register(ResourceLocation key, V value) {
        if (entries.putIfAbsent(key, value) != null) throw new IllegalStateException("Duplicate " + name + " " + key);
    }

    /**
     * A missing key gives null here, whereas Forge's defaulted registries, such as blocks, give
     * their default entry.
     */
    @Override public V getValue(ResourceLocation key) { return entries.get(key); }

    @Override
    public ResourceLocation getKey(V value) {
        return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    @Override public Collection<V> getValues() { return entries.values(); }

    @Override public String toString() { return name; }
}
