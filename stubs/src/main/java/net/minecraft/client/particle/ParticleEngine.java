// Stand-in for Minecraft 1.20.1 (no registry serves it): only what the mod calls.
package net.minecraft.client.particle;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;

/** Keeps the provider of each particle type, built around a sprite set of its own. */
public class ParticleEngine {
    public final Map<ParticleType<?>, ParticleProvider<?>> providers = new LinkedHashMap<>();

    public <T extends ParticleOptions> void m_107378_(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        // Each type gets one sprite named by the provider count, unlike Minecraft, which fills the
        // set from the particle's definition on resource reload.
        List<TextureAtlasSprite> sprites = List.of(new TextureAtlasSprite(new ResourceLocation("minecraft", "particle/" + providers.size())));
        providers.put(type, registration.m_107419_(random -> sprites.get(random.m_188503_(sprites.size()))));
    }

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> m_107419_(SpriteSet sprites);
    }
}
