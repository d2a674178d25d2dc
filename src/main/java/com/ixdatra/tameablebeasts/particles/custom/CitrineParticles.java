/*
 * Defines a client particle and its provider. The game asks the Provider for a particle of a
 * registered simple type, and the Provider builds a CitrineParticles from its stored SpriteSet and
 * the requested position and speeds.
 */
package com.ixdatra.tameablebeasts.particles.custom;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * Particle with one sprite picked from its set, drifting by the given speed for a short lifetime.
 */
public class CitrineParticles extends TextureSheetParticle {

    protected CitrineParticles(ClientLevel level, double x, double y, double z, SpriteSet sprites, double xSpeed, double ySpeed, double zSpeed) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
        // The three speed fields are assigned again from the arguments after the super call, so
        // the particle starts with exactly the given speeds, whatever the super constructor stored
        // there.
        this.f_107215_ = xSpeed;
        this.f_107216_ = ySpeed;
        this.f_107217_ = zSpeed;
        // Lives 20 ticks.
        this.f_107225_ = 20;
        this.m_108335_(sprites);
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        /**
         * Kept for the provider's lifetime and shared by every particle it creates.
         */
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
            return new CitrineParticles(level, x, y, z, this.sprites, dx, dy, dz);
        }
    }
}
