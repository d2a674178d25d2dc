/*
 * Hooks the mod into Forge at load time. The constructor attaches the block, item, entity type,
 * sound and particle registers to the mod event bus, registers the common config, and subscribes
 * two listeners. When their events fire, entityAttributes gives nine entity types their attribute
 * sets, and spawnPlacements gives three of them ground spawn rules. Both listeners call get() on
 * ModEntityClass registry objects, so they depend on the ENTITY_TYPES register attached here
 * having run first.
 */
package com.ixdatra.tameablebeasts;

import com.ixdatra.tameablebeasts.block.BlockInit;
import com.ixdatra.tameablebeasts.config.ModCommonConfigs;
import com.ixdatra.tameablebeasts.entities.FlyingBeetleEntity;
import com.ixdatra.tameablebeasts.entities.GiantTameableGrasshopperEntity;
import com.ixdatra.tameablebeasts.entities.GiantTameableRolyPolyEntity;
import com.ixdatra.tameablebeasts.entities.GroundBeetleEntity;
import com.ixdatra.tameablebeasts.entities.QuetzalcoatlusEntity;
import com.ixdatra.tameablebeasts.entities.RacoonEntity;
import com.ixdatra.tameablebeasts.entities.ScarecrowAllayEntity;
import com.ixdatra.tameablebeasts.entities.TameableChikoteEntity;
import com.ixdatra.tameablebeasts.entities.TameablePenguinEntity;
import com.ixdatra.tameablebeasts.init.ItemInit;
import com.ixdatra.tameablebeasts.init.ModEntityClass;
import com.ixdatra.tameablebeasts.init.SoundInit;
import com.ixdatra.tameablebeasts.particles.TameableParticles;

import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(TameableBeasts.MOD_ID)
public class TameableBeasts {
    public static final String MOD_ID = "tameablebeasts";

    public TameableBeasts() {
        // All five registers and both listeners go on this mod bus, not the Forge game bus,
        // because Forge posts registry, attribute and spawn placement events there.
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();

        // Each register has to be attached here in the constructor, before Forge fires its
        // registry events. A register left off this list would never register its entries.
        BlockInit.BLOCKS.register(bus);
        ItemInit.ITEMS.register(bus);
        ModEntityClass.ENTITY_TYPES.register(bus);
        SoundInit.SOUND_EVENTS.register(bus);
        TameableParticles.PARTICLE_TYPES.register(bus);

        // Registers ModCommonConfigs.SPEC as the COMMON config, so values such as CAN_SPAWN_RACOON
        // are loaded from the config file.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ModCommonConfigs.SPEC);

        // The explicit event class binds each private method reference to the one event type it
        // handles.
        bus.addListener(EventPriority.NORMAL, false, EntityAttributeCreationEvent.class, this::entityAttributes);
        bus.addListener(EventPriority.NORMAL, false, SpawnPlacementRegisterEvent.class, this::spawnPlacements);
    }

    /**
     * Each type gets the attribute set built by its own setCustomAttributes and finished with
     * m_22265_. A type added to ModEntityClass but left out of this list gets no attributes from
     * this mod.
     */
    private void entityAttributes(EntityAttributeCreationEvent event) {
        event.put(ModEntityClass.TAMEABLE_RACOON.get(), RacoonEntity.setCustomAttributes().m_22265_());
        event.put(ModEntityClass.TAMEABLE_PENGUIN.get(), TameablePenguinEntity.setCustomAttributes().m_22265_());
        event.put(ModEntityClass.TAMEABLE_CHIKOTE.get(), TameableChikoteEntity.setCustomAttributes().m_22265_());
        event.put(ModEntityClass.SCARECROW_ALLAY.get(), ScarecrowAllayEntity.setCustomAttributes().m_22265_());
        event.put(ModEntityClass.TAMEABLE_BEETLE.get(), FlyingBeetleEntity.setCustomAttributes().m_22265_());
        event.put(ModEntityClass.QUETZALCOATLUS.get(), QuetzalcoatlusEntity.setCustomAttributes().m_22265_());
        event.put(ModEntityClass.GIANT_GRASSHOPPER.get(), GiantTameableGrasshopperEntity.setCustomAttributes().m_22265_());
        event.put(ModEntityClass.TAMEABLE_GROUND_BEETLE.get(), GroundBeetleEntity.setCustomAttributes().m_22265_());
        event.put(ModEntityClass.GIANT_ROLY_POLY.get(), GiantTameableRolyPolyEntity.setCustomAttributes().m_22265_());
    }

    /**
     * Only the racoon and the two beetles get placement rules. REPLACE drops any rule already
     * registered for the type. Each uses the MOTION_BLOCKING_NO_LEAVES heightmap with its own
     * check method; the racoon's check reads the config flag.
     */
    private void spawnPlacements(SpawnPlacementRegisterEvent event) {
        event.register(ModEntityClass.TAMEABLE_RACOON.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                RacoonEntity::checkRacoonSpawnRules, SpawnPlacementRegisterEvent.Operation.REPLACE);
        event.register(ModEntityClass.TAMEABLE_BEETLE.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                FlyingBeetleEntity::checkFlyingBeetleSpawnRules, SpawnPlacementRegisterEvent.Operation.REPLACE);
        event.register(ModEntityClass.TAMEABLE_GROUND_BEETLE.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                GroundBeetleEntity::checkGroundBeetleSpawnRules, SpawnPlacementRegisterEvent.Operation.REPLACE);
    }
}
