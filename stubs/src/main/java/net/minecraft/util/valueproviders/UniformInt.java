// Stand-in for Minecraft 1.20.1 (no registry serves it): only what the mod calls.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public class UniformInt {
    private final int min;
    private final int max;

    private UniformInt(int min, int max) { this.min = min; this.max = max; }

    public static UniformInt m_146622_(int min, int max) { return new UniformInt(min, max); }

    public int m_214085_(RandomSource random) { return random.m_216339_(min, max); }
}
