/*
 * Registers the two particle types, shine_particles and cracked_egg_particles, both as
 * SimpleParticleType built with true. On the client both are drawn by CitrineParticles.Provider,
 * as StartTest and ClientTest check, and each needs a particles/<name>.json and a
 * textures/particle/<name>.png asset.
 */
package com.ixdatra.tameablebeasts.particles;

import com.ixdatra.tameablebeasts.TameableBeasts;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TameableParticles {

    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, TameableBeasts.MOD_ID);

    public static final RegistryObject<SimpleParticleType> SHINE_PARTICLES = PARTICLE_TYPES.register("shine_particles", () -> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> CRACKED_EGG_PARTICLES = PARTICLE_TYPES.register("cracked_egg_particles", () -> new SimpleParticleType(true));
}
