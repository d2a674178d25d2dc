/*
 * Checks the scarecrow allay: it tames on a single click with no draw, takes one IRON_BIG_HOE from
 * its owner to raise its f_22281_ attribute to 10, flies, sits and saves. A hoe held by another
 * player is not taken. The hoe flag, texture and attack survive a save and load into a fresh
 * allay.
 */
package com.ixdatra.tameablebeasts.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixdatra.tameablebeasts.ModTestBase;
import com.ixdatra.tameablebeasts.init.ItemInit;
import com.ixdatra.tameablebeasts.init.ModEntityClass;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

class ScarecrowAllayTest extends ModTestBase {

    @Test
    void allayTamesOnAnyClickTakesOneHoeSitsFliesAndSaves() {
        ScarecrowAllayEntity allay = spawn(ModEntityClass.SCARECROW_ALLAY.get());
        // One click is enough, with no random draw: m_21824_ is true and the player becomes
        // m_21805_.
        click(allay);
        assertTrue(allay.m_21824_());
        assertEquals(player.m_20148_(), allay.m_21805_());

        // Two clicks with two hoes: the first sets getHoe and the attack of 10, and the second
        // must take no second hoe, so one stays in the stack.
        ItemStack hoes = hold(ItemInit.IRON_BIG_HOE.get(), 2);
        click(allay);
        click(allay);
        assertTrue(allay.getHoe());
        assertEquals(10.0D, allay.m_21051_(Attributes.f_22281_).m_22135_());
        assertEquals(1, hoes.m_41613_());

        // After a tick it flies with FlyingMoveControl, and m_142535_ returns false even with a
        // null source.
        ticks(1);
        assertInstanceOf(FlyingMoveControl.class, allay.m_21566_());
        assertFalse(allay.m_142535_(10, 1, null));
        // The owner's sneak click, then one tick, makes it sit and drops FlyingMoveControl.
        player.m_20260_(true);
        click(allay);
        ticks(1);
        assertTrue(allay.m_21827_() && allay.m_21825_());
        assertFalse(allay.m_21566_() instanceof FlyingMoveControl);

        ScarecrowAllayEntity loaded = ModEntityClass.SCARECROW_ALLAY.get().m_20615_(level);
        loaded.m_20258_(saved(allay));
        assertTrue(loaded.getHoe());
        assertEquals(allay.getTextureID(), loaded.getTextureID());
        // The attack of 10 after loading shows the hoe's bonus is reapplied from the saved flag.
        assertEquals(10.0D, loaded.m_21051_(Attributes.f_22281_).m_22135_());
    }

    @Test
    void anotherPlayersHoeIsNotTaken() {
        // The first click tames it to the test player, so the other player is not its owner and
        // keeps the hoe.
        ScarecrowAllayEntity allay = spawn(ModEntityClass.SCARECROW_ALLAY.get());
        click(allay);
        Player other = new Player(level);
        level.m_7967_(other);
        ItemStack hoe = new ItemStack(ItemInit.IRON_BIG_HOE.get(), 1);
        other.m_21008_(InteractionHand.MAIN_HAND, hoe);
        allay.m_6071_(other, InteractionHand.MAIN_HAND);
        assertFalse(allay.getHoe());
        assertEquals(1, hoe.m_41613_());
    }
}
