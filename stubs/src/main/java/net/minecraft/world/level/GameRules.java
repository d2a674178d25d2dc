// Stand-in for Minecraft 1.20.1 (no registry serves it): only what the mod calls.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    public static final Key f_46132_ = new Key("doMobGriefing", true);

    private final Map<Key, Boolean> values = new HashMap<>();

    public boolean m_46207_(Key key) { return values.getOrDefault(key, key.defaultValue); }

    /** Sets a rule, as the /gamerule command does. */
    public void set(Key key, boolean value) { values.put(key, value); }

    public record Key(String id, boolean defaultValue) { }
}
