// Stand-in for Minecraft 1.20.1 (no registry serves it): only what the mod calls.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    /**
     * Takes no arguments, unlike Minecraft's ClientLevel constructor.
     */
    public ClientLevel() { super(true); }
}
