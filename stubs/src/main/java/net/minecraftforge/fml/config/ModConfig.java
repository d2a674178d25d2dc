// Stand-in for Forge 47 (no registry serves it): only what the mod calls.
package net.minecraftforge.fml.config;

public class ModConfig {
    public enum Type { COMMON, CLIENT, SERVER }
}
