/*
 * Registers the mod's 29 sound events, five or six per mob, in a deferred register keyed by the
 * mod id. Every constant goes through registerSoundEvent, which builds the event's id from the mod
 * id and the same name it registers under, so the registry name and the sound id never differ.
 * StartTest checks the count, so adding or removing one means updating that number.
 */
package com.ixdatra.tameablebeasts.init;

import com.ixdatra.tameablebeasts.TameableBeasts;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SoundInit {

    /**
     * Must stay declared above the constants. Static fields initialize in textual order, and
     * registerSoundEvent reads SOUND_EVENTS while the constants are initialized, so moving it
     * below would leave it null at that point.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, TameableBeasts.MOD_ID);

    /**
     * Beetle and scarecrow have a fly sound, chikote and racoon a happy sound and roly poly a roll
     * sound; all but scarecrow also have steps. Counted: 6 + 6 + 6 + 6 + 5 = 29.
     */
    public static final RegistryObject<SoundEvent> BEETLE_AMBIENT = registerSoundEvent("beetle_ambient");
    public static final RegistryObject<SoundEvent> BEETLE_DEATH = registerSoundEvent("beetle_death");
    public static final RegistryObject<SoundEvent> BEETLE_FLY = registerSoundEvent("beetle_fly");
    public static final RegistryObject<SoundEvent> BEETLE_HURT = registerSoundEvent("beetle_hurt");
    public static final RegistryObject<SoundEvent> BEETLE_INTERACT = registerSoundEvent("beetle_interact");
    public static final RegistryObject<SoundEvent> BEETLE_STEPS = registerSoundEvent("beetle_steps");

    public static final RegistryObject<SoundEvent> CHIKOTE_AMBIENT = registerSoundEvent("chikote_ambient");
    public static final RegistryObject<SoundEvent> CHIKOTE_DEATH = registerSoundEvent("chikote_death");
    public static final RegistryObject<SoundEvent> CHIKOTE_HAPPY = registerSoundEvent("chikote_happy");
    public static final RegistryObject<SoundEvent> CHIKOTE_HURT = registerSoundEvent("chikote_hurt");
    public static final RegistryObject<SoundEvent> CHIKOTE_INTERACT = registerSoundEvent("chikote_interact");
    public static final RegistryObject<SoundEvent> CHIKOTE_STEPS = registerSoundEvent("chikote_steps");

    public static final RegistryObject<SoundEvent> RACOON_AMBIENT = registerSoundEvent("racoon_ambient");
    public static final RegistryObject<SoundEvent> RACOON_DEATH = registerSoundEvent("racoon_death");
    public static final RegistryObject<SoundEvent> RACOON_HAPPY = registerSoundEvent("racoon_happy");
    public static final RegistryObject<SoundEvent> RACOON_HURT = registerSoundEvent("racoon_hurt");
    public static final RegistryObject<SoundEvent> RACOON_INTERACT = registerSoundEvent("racoon_interact");
    public static final RegistryObject<SoundEvent> RACOON_STEPS = registerSoundEvent("racoon_steps");

    public static final RegistryObject<SoundEvent> ROLYPOLY_AMBIENT = registerSoundEvent("rolypoly_ambient");
    public static final RegistryObject<SoundEvent> ROLYPOLY_DEATH = registerSoundEvent("rolypoly_death");
    public static final RegistryObject<SoundEvent> ROLYPOLY_HURT = registerSoundEvent("rolypoly_hurt");
    public static final RegistryObject<SoundEvent> ROLYPOLY_INTERACT = registerSoundEvent("rolypoly_interact");
    public static final RegistryObject<SoundEvent> ROLYPOLY_ROLL = registerSoundEvent("rolypoly_roll");
    public static final RegistryObject<SoundEvent> ROLYPOLY_STEPS = registerSoundEvent("rolypoly_steps");

    public static final RegistryObject<SoundEvent> SCARECROW_AMBIENT = registerSoundEvent("scarecrow_ambient");
    public static final RegistryObject<SoundEvent> SCARECROW_DEATH = registerSoundEvent("scarecrow_death");
    public static final RegistryObject<SoundEvent> SCARECROW_FLY = registerSoundEvent("scarecrow_fly");
    public static final RegistryObject<SoundEvent> SCARECROW_HURT = registerSoundEvent("scarecrow_hurt");
    public static final RegistryObject<SoundEvent> SCARECROW_INTERACT = registerSoundEvent("scarecrow_interact");

    private static RegistryObject<SoundEvent> registerSoundEvent(String name) {
        // The supplier captures name, so each lambda builds its own event when the register is
        // filled. m_262824_ receives an id with the mod id as namespace, for example <mod
        // id>:beetle_ambient for BEETLE_AMBIENT.
        return SOUND_EVENTS.register(name, () -> SoundEvent.m_262824_(new ResourceLocation(TameableBeasts.MOD_ID, name)));
    }
}
