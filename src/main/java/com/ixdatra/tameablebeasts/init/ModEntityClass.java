/*
 * Registers the mod's nine entity types in a deferred register keyed by the mod id. Each entry
 * builds its type from the entity's (EntityType, Level) constructor with the CREATURE category and
 * passes a float pair to m_20699_. It hands m_20712_ the same string as the registry name. Other
 * code reaches a type through get(), as TameablePenguinEntity does when breeding, and that only
 * works after the register has been filled.
 */
package com.ixdatra.tameablebeasts.init;

import com.ixdatra.tameablebeasts.TameableBeasts;
import com.ixdatra.tameablebeasts.entities.FlyingBeetleEntity;
import com.ixdatra.tameablebeasts.entities.GiantTameableGrasshopperEntity;
import com.ixdatra.tameablebeasts.entities.GiantTameableRolyPolyEntity;
import com.ixdatra.tameablebeasts.entities.GroundBeetleEntity;
import com.ixdatra.tameablebeasts.entities.QuetzalcoatlusEntity;
import com.ixdatra.tameablebeasts.entities.RacoonEntity;
import com.ixdatra.tameablebeasts.entities.ScarecrowAllayEntity;
import com.ixdatra.tameablebeasts.entities.TameableChikoteEntity;
import com.ixdatra.tameablebeasts.entities.TameablePenguinEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntityClass {

    /**
     * StartTest compares the registered names in this exact order, so adding, renaming or
     * reordering an entry means updating that list too.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, TameableBeasts.MOD_ID);

    // Registry names are the constant names in lower case.
    public static final RegistryObject<EntityType<RacoonEntity>> TAMEABLE_RACOON = ENTITY_TYPES.register("tameable_racoon",
            () -> EntityType.Builder.m_20704_(RacoonEntity::new, MobCategory.CREATURE).m_20699_(0.6F, 0.6F).m_20712_("tameable_racoon"));

    /**
     * The pair here is 0.6 and 0.9. Pairs vary per type, from 0.6 and 0.5 for both beetles up to
     * 1.5 and 2.0 for quetzalcoatlus.
     */
    public static final RegistryObject<EntityType<TameablePenguinEntity>> TAMEABLE_PENGUIN = ENTITY_TYPES.register("tameable_penguin",
            () -> EntityType.Builder.m_20704_(TameablePenguinEntity::new, MobCategory.CREATURE).m_20699_(0.6F, 0.9F).m_20712_("tameable_penguin"));

    public static final RegistryObject<EntityType<TameableChikoteEntity>> TAMEABLE_CHIKOTE = ENTITY_TYPES.register("tameable_chikote",
            () -> EntityType.Builder.m_20704_(TameableChikoteEntity::new, MobCategory.CREATURE).m_20699_(0.9F, 1.4F).m_20712_("tameable_chikote"));

    public static final RegistryObject<EntityType<ScarecrowAllayEntity>> SCARECROW_ALLAY = ENTITY_TYPES.register("scarecrow_allay",
            () -> EntityType.Builder.m_20704_(ScarecrowAllayEntity::new, MobCategory.CREATURE).m_20699_(0.7F, 1.2F).m_20712_("scarecrow_allay"));

    /**
     * TAMEABLE_BEETLE holds FlyingBeetleEntity and TAMEABLE_GROUND_BEETLE holds
     * GroundBeetleEntity. The two share the same pair, and CoreGoalsTest sets one against the
     * other.
     */
    public static final RegistryObject<EntityType<FlyingBeetleEntity>> TAMEABLE_BEETLE = ENTITY_TYPES.register("tameable_beetle",
            () -> EntityType.Builder.m_20704_(FlyingBeetleEntity::new, MobCategory.CREATURE).m_20699_(0.6F, 0.5F).m_20712_("tameable_beetle"));

    public static final RegistryObject<EntityType<QuetzalcoatlusEntity>> QUETZALCOATLUS = ENTITY_TYPES.register("quetzalcoatlus",
            () -> EntityType.Builder.m_20704_(QuetzalcoatlusEntity::new, MobCategory.CREATURE).m_20699_(1.5F, 2.0F).m_20712_("quetzalcoatlus"));

    public static final RegistryObject<EntityType<GiantTameableGrasshopperEntity>> GIANT_GRASSHOPPER = ENTITY_TYPES.register("giant_grasshopper",
            () -> EntityType.Builder.m_20704_(GiantTameableGrasshopperEntity::new, MobCategory.CREATURE).m_20699_(1.2F, 1.0F).m_20712_("giant_grasshopper"));

    public static final RegistryObject<EntityType<GroundBeetleEntity>> TAMEABLE_GROUND_BEETLE = ENTITY_TYPES.register("tameable_ground_beetle",
            () -> EntityType.Builder.m_20704_(GroundBeetleEntity::new, MobCategory.CREATURE).m_20699_(0.6F, 0.5F).m_20712_("tameable_ground_beetle"));

    /**
     * This is the last entry. ClientTest expects a renderer for each of these nine types, and the
     * penguin, grasshopper and roly poly each use a single texture file with no id suffix.
     */
    public static final RegistryObject<EntityType<GiantTameableRolyPolyEntity>> GIANT_ROLY_POLY = ENTITY_TYPES.register("giant_roly_poly",
            () -> EntityType.Builder.m_20704_(GiantTameableRolyPolyEntity::new, MobCategory.CREATURE).m_20699_(1.4F, 1.2F).m_20712_("giant_roly_poly"));
}
