/*
 * Runs one set of checks over the quetzalcoatlus, penguin and giant grasshopper. After 20 ticks
 * each must still be in the level. A saved and reloaded copy must save to the same string.
 * Breeding must give a tamed child of the same type owned by the player, and the provider
 * registered in EntityRenderers must build a GeoEntityRenderer.
 */
package com.ixdatra.tameablebeasts.entities;

import static org.junit.jupiter.api.Assertions.*;

import com.ixdatra.tameablebeasts.ModTestBase;
import com.ixdatra.tameablebeasts.core.TameableGAnimal;
import com.ixdatra.tameablebeasts.init.ModEntityClass;
import java.util.List;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

class OtherMobsTest extends ModTestBase {
    @Test
    void quetzalcoatlusPenguinAndGrasshopperSpawnSaveBreedAndRender() {
        for (EntityType<? extends TameableGAnimal> type : List.<EntityType<? extends TameableGAnimal>>of(ModEntityClass.QUETZALCOATLUS.get(),
                ModEntityClass.TAMEABLE_PENGUIN.get(), ModEntityClass.GIANT_GRASSHOPPER.get())) {
            TameableGAnimal mob = spawn(type);
            ticks(20);
            assertTrue(level.entities().contains(mob));
            mob.m_21816_(player.m_20148_());
            mob.m_7105_(true);
            // Only the quetzalcoatlus gets texture 3, so its load can be checked beyond the string
            // comparison.
            if (mob instanceof QuetzalcoatlusEntity q) q.setTexture(3);
            TameableGAnimal copy = type.m_20615_(level);
            copy.m_20258_(saved(mob));
            // Matching saved strings show that load reads back everything save writes for these
            // three types.
            assertEquals(saved(mob).toString(), saved(copy).toString());
            if (copy instanceof QuetzalcoatlusEntity q) assertEquals(3, q.getTextureID());
            // The mob and its loaded copy are the two parents.
            TamableAnimal baby = (TamableAnimal) mob.m_142606_(level, copy);
            assertSame(type, baby.m_6095_());
            assertTrue(baby.m_21824_());
            assertEquals(player.m_20148_(), baby.m_21805_());
            EntityRendererProvider<?> renderer = EntityRenderers.f_174031_.get(type);
            assertInstanceOf(GeoEntityRenderer.class, renderer.m_174009_(new EntityRendererProvider.Context()));
        }
    }
}
