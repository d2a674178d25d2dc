// Stand-in for Minecraft 1.20.1 (no registry serves it): only what the mod calls.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean f_35937_;
}
