// Stand-in for Minecraft 1.20.1 (no registry serves it): only what the mod calls.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    int m_188503_(int bound);
    double m_188583_();
    double m_188500_();
    float m_188501_();

    default int m_216339_(int min, int max) { return min + m_188503_(max - min + 1); }

    static RandomSource m_216327_() {
        Random random = new Random();
        return new RandomSource() {
            public int m_188503_(int bound) { return random.nextInt(bound); }
            public double m_188583_() { return random.nextGaussian(); }
            public double m_188500_() { return random.nextDouble(); }
            public float m_188501_() { return random.nextFloat(); }
        };
    }
}
