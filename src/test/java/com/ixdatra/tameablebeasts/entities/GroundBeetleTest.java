/*
 * Checks the ground beetle: a spawn texture of 0 or 1, taming with f_42784_ within 500 tries, and
 * the owner's sneak-sit. It then checks an m_6784_ value between 400 and 780 after m_6825_,
 * breeding and saving. The second test shows that speed is derived from m_146762_ on every tick.
 */
package com.ixdatra.tameablebeasts.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixdatra.tameablebeasts.ModTestBase;
import com.ixdatra.tameablebeasts.init.ModEntityClass;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class GroundBeetleTest extends ModTestBase {

    @Test
    void groundBeetleSpawnsTamesSitsAngersBreedsAFlyingBeetleAndSaves() {
        GroundBeetleEntity beetle = spawn(ModEntityClass.TAMEABLE_GROUND_BEETLE.get());
        assertTrue(beetle.getTextureID() >= 0 && beetle.getTextureID() <= 1);

        hold(Items.f_42784_, 500);
        assertTrue(within(500, () -> {
            click(beetle);
            return beetle.m_21824_();
        }));
        player.m_20260_(true);
        click(beetle);
        assertTrue(beetle.m_21827_());

        beetle.m_6825_();
        assertTrue(beetle.m_6784_() >= 400 && beetle.m_6784_() <= 780);

        // The cast fails unless the ground beetle's offspring is a FlyingBeetleEntity, and that
        // offspring must take the player as m_21805_.
        FlyingBeetleEntity child = (FlyingBeetleEntity) beetle.m_142606_(level, beetle);
        assertEquals(player.m_20148_(), child.m_21805_());

        beetle.setTexture(1);
        GroundBeetleEntity loaded = ModEntityClass.TAMEABLE_GROUND_BEETLE.get().m_20615_(level);
        loaded.m_20258_(saved(beetle));
        assertEquals(1, loaded.getTextureID());
    }

    @Test
    void speedIsSetEachTickFromAge() {
        GroundBeetleEntity beetle = spawn(ModEntityClass.TAMEABLE_GROUND_BEETLE.get());
        // Each change to m_146762_ reaches the speed only after a tick: -100 gives 0.1 and 0 gives
        // 0.3.
        beetle.m_146762_(-100);
        ticks(1);
        assertEquals(0.1D, beetle.m_21051_(Attributes.f_22279_).m_22135_());
        beetle.m_146762_(0);
        ticks(1);
        assertEquals(0.3D, beetle.m_21051_(Attributes.f_22279_).m_22135_());
    }
}
