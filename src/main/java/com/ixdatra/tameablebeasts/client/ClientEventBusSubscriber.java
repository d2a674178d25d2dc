/*
 * Connects client-only setup to the mod event bus by registering a renderer for each of nine
 * entity types and a particle provider for two particle types. The annotation tells Forge to find
 * the static @SubscribeEvent methods and call each one when its event fires. Dist.CLIENT keeps
 * this class from being registered on a dedicated server. Both methods read registry entries
 * through get(), so those entries must already be registered when the events fire.
 */
package com.ixdatra.tameablebeasts.client;

import com.ixdatra.tameablebeasts.client.render.GiantTameableGrasshopperRender;
import com.ixdatra.tameablebeasts.client.render.GiantTameableRolyPolyRender;
import com.ixdatra.tameablebeasts.client.render.QuetzalcoatlusRender;
import com.ixdatra.tameablebeasts.client.render.ScarecrowAllayRender;
import com.ixdatra.tameablebeasts.client.render.TameableBeetleRender;
import com.ixdatra.tameablebeasts.client.render.TameableChikoteRender;
import com.ixdatra.tameablebeasts.client.render.TameableGroundBeetleRender;
import com.ixdatra.tameablebeasts.client.render.TameablePenguinRender;
import com.ixdatra.tameablebeasts.client.render.TameableRacoonRender;
import com.ixdatra.tameablebeasts.init.ModEntityClass;
import com.ixdatra.tameablebeasts.particles.TameableParticles;
import com.ixdatra.tameablebeasts.particles.custom.CitrineParticles;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "tameablebeasts", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientEventBusSubscriber {

    /**
     * Each call pairs a registered entity type with a renderer constructor reference; the event
     * calls that reference later with its own context, not here.
     */
    @SubscribeEvent
    public static void registerEntityRenders(EntityRenderersEvent.RegisterRenderers event){
        event.registerEntityRenderer(ModEntityClass.TAMEABLE_RACOON.get(), TameableRacoonRender::new);
        event.registerEntityRenderer(ModEntityClass.TAMEABLE_PENGUIN.get(), TameablePenguinRender::new);
        event.registerEntityRenderer(ModEntityClass.TAMEABLE_CHIKOTE.get(), TameableChikoteRender::new);
        event.registerEntityRenderer(ModEntityClass.SCARECROW_ALLAY.get(), ScarecrowAllayRender::new);
        event.registerEntityRenderer(ModEntityClass.TAMEABLE_BEETLE.get(), TameableBeetleRender::new);
        event.registerEntityRenderer(ModEntityClass.QUETZALCOATLUS.get(), QuetzalcoatlusRender::new);
        event.registerEntityRenderer(ModEntityClass.GIANT_GRASSHOPPER.get(), GiantTameableGrasshopperRender::new);
        event.registerEntityRenderer(ModEntityClass.TAMEABLE_GROUND_BEETLE.get(), TameableGroundBeetleRender::new);
        event.registerEntityRenderer(ModEntityClass.GIANT_ROLY_POLY.get(), GiantTameableRolyPolyRender::new);
    }

    /**
     * Silences the resource warning that comes from using the m_91087_() result without closing
     * it.
     */
    @SuppressWarnings("resource")
    @SubscribeEvent
    public static void registerParticleFactories(RegisterParticleProvidersEvent event) {
        // Registers through the f_91061_ field of the m_91087_() instance rather than through the
        // event object; the next line does the same.
        Minecraft.m_91087_().f_91061_.m_107378_(TameableParticles.SHINE_PARTICLES.get(), CitrineParticles.Provider::new);
        // Cracked-egg particles reuse CitrineParticles.Provider, the same class used for shine
        // particles, so both types get providers built from it.
        Minecraft.m_91087_().f_91061_.m_107378_(TameableParticles.CRACKED_EGG_PARTICLES.get(), CitrineParticles.Provider::new);
    }
}
