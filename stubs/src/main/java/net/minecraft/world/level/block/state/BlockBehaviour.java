// Stand-in for Minecraft 1.20.1 (no registry serves it): only what the mod calls.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
    protected final Properties f_60439_;

    protected BlockBehaviour(Properties properties) { this.f_60439_ = properties; }

    public static class Properties {
        private boolean canOcclude = true;
        private float strength;

        public static Properties m_284310_() { return new Properties(); }

        public Properties m_60955_() {
            canOcclude = false;
            return this;
        }

        public Properties m_60978_(float strength) {
            this.strength = strength;
            return this;
        }
    }
}
