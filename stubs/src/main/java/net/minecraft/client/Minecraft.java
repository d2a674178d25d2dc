// Stand-in for Minecraft 1.20.1 (no registry serves it): only what the mod calls.
package net.minecraft.client;

import net.minecraft.client.particle.ParticleEngine;

public class Minecraft {
    /**
     * Built at class load, unlike Minecraft's client-startup instance.
     */
    private static final Minecraft INSTANCE = new Minecraft();

    public final ParticleEngine f_91061_ = new ParticleEngine();

    public static Minecraft m_91087_() { return INSTANCE; }
}
