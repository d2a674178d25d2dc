/*
 * Checks in one test what loading the mod leaves behind. It covers the entity, item, block, sound
 * and particle registries, entity attributes and renderers, and spawn placements with their biome
 * modifier files. It also checks the pack metadata, the common config and the particle providers.
 */
package com.ixdatra.tameablebeasts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixdatra.tameablebeasts.block.BlockInit;
import com.ixdatra.tameablebeasts.config.ModCommonConfigs;
import com.ixdatra.tameablebeasts.init.ModEntityClass;
import com.ixdatra.tameablebeasts.particles.TameableParticles;
import com.ixdatra.tameablebeasts.particles.custom.CitrineParticles;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class StartTest extends ModTestBase {

    @Test
    void hostStartFillsRegistriesAttributesSpawnRulesConfigAndClient() throws IOException {
        // Compares ordered lists, so registration order matters as well as the names; a renamed or
        // reordered entry in ModEntityClass fails here.
        assertEquals(List.of("tameable_racoon", "tameable_penguin", "tameable_chikote", "scarecrow_allay", "tameable_beetle", "quetzalcoatlus",
            "giant_grasshopper", "tameable_ground_beetle", "giant_roly_poly"),
            ForgeRegistries.ENTITY_TYPES.getValues().stream().map(t -> ForgeRegistries.ENTITY_TYPES.getKey(t).m_135815_()).toList());
        for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES.getValues()) {
            assertNotNull(AttributeSupplier.FOR_TYPE.get(type), type + " attributes");
            assertNotNull(EntityRenderers.f_174031_.get(type), type + " renderer");
        }
        assertEquals(List.of("purple_allay", "quetzal_egg", "iron_big_hoe", "leaf", "scarecrow"),
            ForgeRegistries.ITEMS.getValues().stream().map(i -> ForgeRegistries.ITEMS.getKey(i).m_135815_()).toList());
        // The scarecrow is the only block, and it must be the same object as BlockInit.SCARECROW,
        // whose item ItemInit registers.
        assertEquals(List.of(BlockInit.SCARECROW.get()), List.copyOf(ForgeRegistries.BLOCKS.getValues()));
        // 29 is the number of registerSoundEvent calls in SoundInit, and 2 the number of particle
        // types in TameableParticles.
        assertEquals(29, ForgeRegistries.SOUND_EVENTS.getValues().size());
        assertEquals(2, ForgeRegistries.PARTICLE_TYPES.getValues().size());
        // Only the racoon and the two beetles have spawn placements; the other six types are
        // expected to have none.
        assertEquals(Set.of(ModEntityClass.TAMEABLE_RACOON.get(), ModEntityClass.TAMEABLE_BEETLE.get(), ModEntityClass.TAMEABLE_GROUND_BEETLE.get()),
            SpawnPlacements.DATA_BY_TYPE.keySet());
        for (EntityType<?> type : SpawnPlacements.DATA_BY_TYPE.keySet()) {
            String name = ForgeRegistries.ENTITY_TYPES.getKey(type).m_135815_();
            // For each of those types, the JSON under data/tameablebeasts/forge/biome_modifier
            // must exist and mention forge:add_spawns and the type's own id. The check is a text
            // search and does not parse the JSON.
            try (InputStream in = getClass().getResourceAsStream("/data/tameablebeasts/forge/biome_modifier/" + name + ".json")) {
                assertNotNull(in, name + " has no spawn entry");
                String entry = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                assertTrue(entry.contains("\"forge:add_spawns\"") && entry.contains("\"tameablebeasts:" + name + "\""), entry);
            }
        }
        assertNotNull(getClass().getResource("/pack.mcmeta"));
        assertSame(ModCommonConfigs.SPEC, ModLoadingContext.get().configs.get(ModConfig.Type.COMMON));
        for (var type : List.of(TameableParticles.SHINE_PARTICLES.get(), TameableParticles.CRACKED_EGG_PARTICLES.get())) {
            // Both particle types must map to the provider class that CitrineParticles defines.
            assertInstanceOf(CitrineParticles.Provider.class, Minecraft.m_91087_().f_91061_.providers.get(type));
        }
    }
}
