// Stand-in for Minecraft 1.20.1 (no registry serves it): only what the mod calls.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
    protected BlockBehaviour(Properties properties) { }

    /** Nothing here reads occlusion or strength, so the settings are not kept. */
    public static class Properties {
        public static Properties m_284310_() { return new Properties(); }
        public Properties m_60955_() { return this; }
        public Properties m_60978_(float strength) { return this; }
    }
}
