// Stand-in for Minecraft 1.20.1 (no registry serves it): only what the mod calls.
package net.minecraft.core.particles;

public abstract class ParticleType<T extends ParticleOptions> {
    /**
     * The flag is dropped, unlike Minecraft, which keeps it.
     */
    protected ParticleType(boolean overrideLimiter) { }
}
