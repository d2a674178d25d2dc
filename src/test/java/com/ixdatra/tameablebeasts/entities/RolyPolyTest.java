/*
 * Checks the giant roly poly: taming with Items.f_41896_, sitting, saddling and riding, and the
 * saved saddle. It also checks that taming draws happen only on the server, the speed switch for
 * wild and tamed ones, LEAF as breeding food and the step sounds. tamed clicks a fresh roly poly
 * with 999 of f_41896_ until m_21824_ is true, with a bound of 300 tries. speedAfterTick ticks
 * once and then compares the speed with ==, so the expected 0.35 and 0.15 must match the attribute
 * value exactly.
 */
package com.ixdatra.tameablebeasts.entities;

import static org.junit.jupiter.api.Assertions.*;

import com.ixdatra.tameablebeasts.ModTestBase;
import com.ixdatra.tameablebeasts.init.ItemInit;
import com.ixdatra.tameablebeasts.init.ModEntityClass;
import com.ixdatra.tameablebeasts.init.SoundInit;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class RolyPolyTest extends ModTestBase {
    private GiantTameableRolyPolyEntity roly() { return spawn(ModEntityClass.GIANT_ROLY_POLY.get()); }

    private GiantTameableRolyPolyEntity tamed() {
        GiantTameableRolyPolyEntity r = roly();
        hold(Items.f_41896_, 999);
        assertTrue(within(300, () -> { click(r); return r.m_21824_(); }));
        return r;
    }

    private boolean speedAfterTick(GiantTameableRolyPolyEntity r, double speed) {
        ticks(1);
        return r.m_21051_(Attributes.f_22279_).m_22135_() == speed;
    }

    @Test
    void tamedWithF41896ThenSitsIsSaddledMountedAndKeepsTheSaddleSaved() {
        GiantTameableRolyPolyEntity r = tamed();
        // Each try adds one event and uses one item, so the main-hand count is 999 minus the
        // recorded events.
        assertEquals(999 - level.entityEvents.size(), player.m_21120_(InteractionHand.MAIN_HAND).m_41613_());
        // The owner's sneak click toggles m_21825_ on and then off, each time seen only after a
        // tick.
        player.m_20260_(true);
        click(r);
        ticks(1);
        assertTrue(r.m_21825_());
        click(r);
        ticks(1);
        assertFalse(r.m_21825_());
        // Without sneaking, two saddles leave one: the first click saddles it, and the second
        // mounts the player instead of taking another.
        player.m_20260_(false);
        ItemStack saddles = hold(Items.f_42450_, 2);
        click(r);
        click(r);
        assertEquals(1, saddles.m_41613_());
        assertSame(r, player.m_20202_());
        // f_20902_ at 1 for 10 ticks must carry it past z 3.
        player.f_20902_ = 1;
        ticks(10);
        assertTrue(r.m_20189_() > 3);
        GiantTameableRolyPolyEntity copy = ModEntityClass.GIANT_ROLY_POLY.get().m_20615_(level);
        copy.m_20258_(saved(r));
        assertTrue(copy.getSaddle());
    }

    @Test
    void tamingIsDrawnOnTheServerOnly() {
        // Everything here lives in a ClientLevel. Each round gives the client player a fresh stack
        // of one food item before each click, so the food never runs out. After 300 rounds none of
        // the three mobs may be tamed.
        ClientLevel client = new ClientLevel();
        Player clientPlayer = new Player(client);
        client.m_7967_(clientPlayer);
        TameableChikoteEntity chikote = ModEntityClass.TAMEABLE_CHIKOTE.get().m_20615_(client);
        RacoonEntity racoon = ModEntityClass.TAMEABLE_RACOON.get().m_20615_(client);
        GiantTameableRolyPolyEntity r = ModEntityClass.GIANT_ROLY_POLY.get().m_20615_(client);
        for (int i = 0; i < 300; i++) {
            clientPlayer.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42620_, 1));
            chikote.m_6071_(clientPlayer, InteractionHand.MAIN_HAND);
            clientPlayer.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42575_, 1));
            racoon.m_6071_(clientPlayer, InteractionHand.MAIN_HAND);
            clientPlayer.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_41896_, 1));
            r.m_6071_(clientPlayer, InteractionHand.MAIN_HAND);
        }
        assertFalse(chikote.m_21824_() || racoon.m_21824_() || r.m_21824_());
    }

    @Test
    void wildOnesSwitchBetweenRunningAndWalkingOnTheirTimer() {
        GiantTameableRolyPolyEntity r = roly();
        // Each within allows up to 1001 one-tick checks for the next speed. A wild one must go
        // from running at 0.35 to walking at 0.15 and back to 0.35, each switch coming within that
        // bound.
        assertTrue(within(1001, () -> speedAfterTick(r, 0.35)));
        assertTrue(within(1001, () -> speedAfterTick(r, 0.15)));
        assertTrue(within(1001, () -> speedAfterTick(r, 0.35)));
    }

    @Test
    void tamedOnesRunWhileTheOwnerIsMoreThan8BlocksAway() {
        GiantTameableRolyPolyEntity r = tamed();
        // At 9 from the owner the tamed one runs at 0.35, and at 8 it walks at 0.15, so running
        // starts only beyond 8.
        player.m_6034_(9, 0, 0);
        assertTrue(speedAfterTick(r, 0.35));
        player.m_6034_(8, 0, 0);
        assertTrue(speedAfterTick(r, 0.15));
    }

    @Test
    void leafIsItsBreedingFood() {
        // LEAF puts r into m_27593_ and uses one of two leaves; Items.f_42732_ leaves the other
        // roly poly unchanged.
        GiantTameableRolyPolyEntity r = roly(), other = roly();
        ItemStack leaves = hold(ItemInit.LEAF.get(), 2);
        click(r);
        assertTrue(r.m_27593_());
        assertEquals(1, leaves.m_41613_());
        hold(Items.f_42732_, 1);
        click(other);
        assertFalse(other.m_27593_());
    }

    @Test
    void stepSoundIsRollWhileRiddenAndStepsOtherwise() {
        GiantTameableRolyPolyEntity r = roly();
        // m_7355_ is called with a null block state. Unridden it plays ROLYPOLY_STEPS, and after
        // the player is placed on it with m_20329_ it plays ROLYPOLY_ROLL.
        r.m_7355_(r.m_20183_(), null);
        assertEquals(SoundInit.ROLYPOLY_STEPS.get(), level.sounds.get(level.sounds.size() - 1));
        player.m_20329_(r);
        r.m_7355_(r.m_20183_(), null);
        assertEquals(SoundInit.ROLYPOLY_ROLL.get(), level.sounds.get(level.sounds.size() - 1));
    }
}
