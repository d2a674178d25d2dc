/*
 * Checks the flying beetle: taming with Items.f_42784_, when it takes off and lands, and how its
 * move control, navigation, particles, sound and m_142535_ change with flight. It also checks that
 * offspring, texture and the flying flag carry over. tamedBeetle sets m_7105_ and the player's
 * m_20148_ directly, skipping the random taming draw. shouldFly is asserted right after each
 * change without a tick, while getFlying and the control classes are asserted only after a tick,
 * so the switch itself happens on a tick.
 */
package com.ixdatra.tameablebeasts.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixdatra.tameablebeasts.ModTestBase;
import com.ixdatra.tameablebeasts.init.ModEntityClass;
import com.ixdatra.tameablebeasts.init.SoundInit;
import com.ixdatra.tameablebeasts.particles.TameableParticles;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class FlyingBeetleTest extends ModTestBase {

    private FlyingBeetleEntity tamedBeetle() {
        FlyingBeetleEntity beetle = spawn(ModEntityClass.TAMEABLE_BEETLE.get());
        beetle.m_7105_(true);
        beetle.m_21816_(player.m_20148_());
        return beetle;
    }

    @Test
    void flyingBeetleTamesFliesToItsFarOwnerLandsWhenToldToSitBreedsAndSaves() {
        FlyingBeetleEntity wild = spawn(ModEntityClass.TAMEABLE_BEETLE.get());
        hold(Items.f_42784_, 1000);
        // Up to 1000 clicks with f_42784_ must tame the wild beetle.
        assertTrue(within(1000, () -> {
            click(wild);
            return wild.m_21824_();
        }));

        FlyingBeetleEntity beetle = tamedBeetle();
        // With the owner 12 away, one tick switches it to flight. It must then have
        // FlyingMoveControl and FlyingPathNavigation, shine particles and the BEETLE_FLY sound,
        // and m_142535_ must return false even with a null source.
        player.m_6034_(12, 0, 0);
        ticks(1);
        assertTrue(beetle.getFlying());
        assertInstanceOf(FlyingMoveControl.class, beetle.m_21566_());
        assertInstanceOf(FlyingPathNavigation.class, beetle.m_21573_());
        assertTrue(level.particles.contains(TameableParticles.SHINE_PARTICLES.get()));
        assertEquals(SoundInit.BEETLE_FLY.get(), beetle.m_7515_());
        assertFalse(beetle.m_142535_(10, 1, null));
        // After 20 more ticks it must be closer than 11 to an owner who stands 12 away, so it has
        // followed in the air.
        ticks(20);
        assertTrue(beetle.m_20270_(player) < 11.0F);

        // The owner's sneak click sets m_21827_ and lands the beetle at once, with no tick,
        // switching it back to GroundPathNavigation.
        player.m_20260_(true);
        click(beetle);
        assertTrue(beetle.m_21827_());
        assertFalse(beetle.getFlying());
        assertInstanceOf(GroundPathNavigation.class, beetle.m_21573_());

        FlyingBeetleEntity baby = (FlyingBeetleEntity) beetle.m_142606_(level, beetle);
        assertEquals(player.m_20148_(), baby.m_21805_());

        // getFlying is set true again before saving, so the load checks that the flag itself is
        // stored.
        beetle.setFlying(true);
        beetle.setTexture(2);
        FlyingBeetleEntity loaded = ModEntityClass.TAMEABLE_BEETLE.get().m_20615_(level);
        loaded.m_20258_(saved(beetle));
        assertTrue(loaded.getFlying());
        assertEquals(2, loaded.getTextureID());
    }

    @Test
    void flightFollowsOwnerDistanceGroundAggressionAgeAndSitting() {
        FlyingBeetleEntity beetle = tamedBeetle();
        // The owner-distance boundary lies between 8 and 8.5: at 8 shouldFly is false, at 8.5 it
        // is true.
        player.m_6034_(8, 0, 0);
        assertFalse(beetle.shouldFly());
        player.m_6034_(8.5, 0, 0);
        assertTrue(beetle.shouldFly());
        ticks(1);
        // With the owner only 1 away, the player's m_6853_ decides: false keeps shouldFly true,
        // and true makes it false.
        player.m_6034_(1, 0, 0);
        player.m_6853_(false);
        assertTrue(beetle.shouldFly());
        player.m_6853_(true);
        assertFalse(beetle.shouldFly());
        ticks(1);
        assertFalse(beetle.getFlying());
        // Once grounded, m_142535_ returns true for a real DamageSource, unlike the false it
        // returned while flying.
        assertTrue(beetle.m_142535_(10, 1, new DamageSource(null)));

        // m_21561_(true) makes shouldFly true near the owner, but m_146762_(-100) turns it back to
        // false.
        beetle.m_21561_(true);
        assertTrue(beetle.shouldFly());
        beetle.m_146762_(-100);
        assertFalse(beetle.shouldFly());
        beetle.m_146762_(0);
        // Setting m_21839_ stops flight, and so does m_7105_(false) after sitting is cleared, each
        // checked after a tick.
        beetle.m_21839_(true);
        ticks(1);
        assertFalse(beetle.shouldFly());
        beetle.m_7105_(false);
        beetle.m_21839_(false);
        ticks(1);
        assertFalse(beetle.shouldFly());
    }
}
