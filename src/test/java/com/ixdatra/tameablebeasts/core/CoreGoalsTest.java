/*
 * Tests shared AI behaviour through the two beetle types and the racoon. It covers melee hits with
 * a cooldown, panic that stops once tamed, and babies following an adult unless sitting.
 */
package com.ixdatra.tameablebeasts.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixdatra.tameablebeasts.ModTestBase;
import com.ixdatra.tameablebeasts.entities.FlyingBeetleEntity;
import com.ixdatra.tameablebeasts.entities.GroundBeetleEntity;
import com.ixdatra.tameablebeasts.entities.RacoonEntity;
import com.ixdatra.tameablebeasts.init.ModEntityClass;

import org.junit.jupiter.api.Test;

class CoreGoalsTest extends ModTestBase {

    @Test
    void meleeGoalChasesAndHitsItsTargetOncePerCooldown() {
        FlyingBeetleEntity beetle = spawn(ModEntityClass.TAMEABLE_BEETLE.get());
        GroundBeetleEntity target = spawn(ModEntityClass.TAMEABLE_GROUND_BEETLE.get());
        target.m_6034_(3, 0, 0);
        beetle.m_6710_(target);
        ticks(1);
        assertTrue(beetle.m_5912_());
        assertTrue(within(40, () -> {
            ticks(1);
            return target.m_21223_() < 8.0F;
        }));
        // The first hit takes 3.0 from 8.0. The value holds for 19 more ticks and drops again on
        // the 20th, which sets the time between hits at 20 ticks.
        assertEquals(8.0F - 3.0F, target.m_21223_());
        ticks(19);
        assertEquals(8.0F - 3.0F, target.m_21223_());
        ticks(1);
        assertEquals(8.0F - 6.0F, target.m_21223_());
    }

    @Test
    void panicRunsOnlyWhileWild() {
        FlyingBeetleEntity wild = spawn(ModEntityClass.TAMEABLE_BEETLE.get());
        FlyingBeetleEntity tame = spawn(ModEntityClass.TAMEABLE_BEETLE.get());
        tame.m_7105_(true);
        player.m_6034_(50, 0, 0);
        // Both beetles get the same call with a player 50 blocks off. Within 10 ticks the wild
        // one's m_26571_ must turn false, while the tamed one's stays true.
        wild.m_6703_(player);
        tame.m_6703_(player);
        // The panic spot is drawn anew while the draw lands on the mob's own block.
        assertTrue(within(10, () -> {
            ticks(1);
            return !wild.m_21573_().m_26571_();
        }));
        assertTrue(tame.m_21573_().m_26571_());
    }

    @Test
    void babyFollowsItsParentUnlessSitting() {
        RacoonEntity parent = spawn(ModEntityClass.TAMEABLE_RACOON.get());
        parent.m_6034_(6, 0, 0);
        RacoonEntity walker = spawn(ModEntityClass.TAMEABLE_RACOON.get());
        RacoonEntity sitter = spawn(ModEntityClass.TAMEABLE_RACOON.get());
        // Both racoons get -1000 through m_146762_, and the parent stands 6 blocks away along x.
        // After 10 ticks the walker must pass x = 1, while the sitter, given m_21837_(true), must
        // stay at exactly 0.
        for (RacoonEntity baby : new RacoonEntity[] {walker, sitter}) baby.m_146762_(-1000);
        sitter.m_21837_(true);
        ticks(10);
        assertTrue(walker.m_20185_() > 1.0D);
        assertEquals(0.0D, sitter.m_20185_());
    }
}
