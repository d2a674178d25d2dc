// Stand-in for Minecraft 1.20.1 (no registry serves it): only what the mod calls. No texture is loaded: a sprite is only its name.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public record TextureAtlasSprite(ResourceLocation name) {
}
