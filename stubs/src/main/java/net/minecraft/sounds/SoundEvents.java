// Stand-in for Minecraft 1.20.1 (no registry serves it): only what the mod calls.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_12034_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "entity.horse.saddle"));
}
