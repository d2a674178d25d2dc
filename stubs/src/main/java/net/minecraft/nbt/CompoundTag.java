// Stand-in for Minecraft 1.20.1 (no registry serves it): only what the mod calls.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> tags = new LinkedHashMap<>();

    public boolean m_128441_(String key) { return tags.containsKey(key); }
    public void m_128405_(String key, int value) { tags.put(key, value); }
    public void m_128379_(String key, boolean value) { tags.put(key, value); }
    public void m_128350_(String key, float value) { tags.put(key, value); }
    public void m_128359_(String key, String value) { tags.put(key, value); }
    /**
     * Only an int stored under the key is read, unlike Minecraft, which converts any numeric tag.
     */
    public int m_128451_(String key) { return tags.get(key) instanceof Integer i ? i : 0; }
    public boolean m_128471_(String key) { return tags.get(key) instanceof Boolean b && b; }
    public float m_128457_(String key) { return tags.get(key) instanceof Float f ? f : 0.0F; }
    public String m_128461_(String key) { return tags.get(key) instanceof String s ? s : ""; }

    @Override public String toString() { return tags.toString(); }
}
