/*
 * Checks the client side for each renderer and particle type. Each GeoModel must resolve the
 * expected texture for every texture id, and its model, animation and texture files must be on the
 * classpath. Both particle types must get a CitrineParticles from their provider, along with their
 * particle JSON and texture.
 */
package com.ixdatra.tameablebeasts.client;

import static org.junit.jupiter.api.Assertions.*;

import com.ixdatra.tameablebeasts.ModTestBase;
import com.ixdatra.tameablebeasts.particles.TameableParticles;
import com.ixdatra.tameablebeasts.particles.custom.CitrineParticles;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

class ClientTest extends ModTestBase {
    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    void eachRenderersModelGivesTheTextureOfTheMobsTextureIdAndItsFilesExist() {
        assertEquals(9, EntityRenderers.f_174031_.size());
        // These three types use one texture whatever the id, so their file name carries no _<id>
        // suffix.
        Set<String> noId = Set.of("tameable_penguin", "giant_grasshopper", "giant_roly_poly");
        // The number of texture ids tried per type: 2 for the ground beetle, 5 for quetzalcoatlus
        // and 3 for every other type.
        Map<String, Integer> textures = Map.of("tameable_ground_beetle", 2, "quetzalcoatlus", 5);
        EntityRenderers.f_174031_.forEach((type, provider) -> {
            GeoModel model = ((GeoEntityRenderer) provider.m_174009_(new EntityRendererProvider.Context())).getGeoModel();
            String name = ForgeRegistries.ENTITY_TYPES.getKey(type).m_135815_();
            for (int id = 0; id < textures.getOrDefault(name, 3); id++) {
                CompoundTag tag = new CompoundTag();
                // Both keys get the same id, so the check holds whichever of the two a mob reads
                // when loading the tag.
                tag.m_128405_("TEXTUREID", id);
                tag.m_128405_("TEXTURE", id);
                Entity mob = type.m_20615_(level);
                mob.m_20258_(tag);
                // Example: id 1 of tameable_racoon expects
                // textures/entity/tameable_racoon/tameable_racoon_1.png, while every id of
                // tameable_penguin expects tameable_penguin.png.
                String file = name + (noId.contains(name) ? "" : "_" + id) + ".png";
                assertEquals(new ResourceLocation("tameablebeasts", "textures/entity/" + name + "/" + file), model.getTextureResource((GeoAnimatable) mob));
                for (ResourceLocation location : List.of(model.getModelResource((GeoAnimatable) mob), model.getAnimationResource((GeoAnimatable) mob),
                        model.getTextureResource((GeoAnimatable) mob))) {
                    assertResource(location);
                }
            }
        });
    }

    @Test
    @SuppressWarnings("unchecked")
    void citrineProviderMakesAParticleForBothTypes() {
        for (SimpleParticleType type : List.of(TameableParticles.SHINE_PARTICLES.get(), TameableParticles.CRACKED_EGG_PARTICLES.get())) {
            ParticleProvider<SimpleParticleType> provider = (ParticleProvider<SimpleParticleType>) Minecraft.m_91087_().f_91061_.providers.get(type);
            // Any position and speed will do here; only the returned class is checked.
            assertInstanceOf(CitrineParticles.class, provider.m_6966_(type, new ClientLevel(), 1, 2, 3, 0.5, 0, 0));
            String name = ForgeRegistries.PARTICLE_TYPES.getKey(type).m_135815_();
            assertResource(new ResourceLocation("tameablebeasts", "particles/" + name + ".json"));
            assertResource(new ResourceLocation("tameablebeasts", "textures/particle/" + name + ".png"));
        }
    }

    /** The game reads a mod's assets from assets/<namespace>/<path> on its classpath. */
    private static void assertResource(ResourceLocation location) {
        // Turning the namespace separator into a slash maps
        // tameablebeasts:particles/shine_particles.json to
        // assets/tameablebeasts/particles/shine_particles.json.
        assertNotNull(ClientTest.class.getClassLoader().getResource("assets/" + location.toString().replace(':', '/')), location + " is missing");
    }
}
