/*
 * Checks the racoon: wild and tamed stats, taming with Items.f_42575_ and the events it records,
 * the RACOON_HAPPY sound and interact animation, and owner-only sitting. It also checks breeding,
 * saving, the creative-mode failed draw and the grass and config spawn rule. The counts rely on
 * level.entityEvents holding one event per taming try: 7 marks a tame, and 6 is what a failed draw
 * records.
 */
package com.ixdatra.tameablebeasts.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixdatra.tameablebeasts.ModTestBase;
import com.ixdatra.tameablebeasts.config.ModCommonConfigs;
import com.ixdatra.tameablebeasts.init.ModEntityClass;
import com.ixdatra.tameablebeasts.init.SoundInit;

import java.util.Collections;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class RacoonTest extends ModTestBase {

    @Test
    void racoonSpawnsTamesSitsInteractsBreedsAndSaves() {
        RacoonEntity racoon = spawn(ModEntityClass.TAMEABLE_RACOON.get());
        assertTrue(racoon.getTextureID() >= 0 && racoon.getTextureID() <= 2);
        // A wild racoon has 8 for Attributes.f_22276_ and 3 for Attributes.f_22281_.
        assertEquals(8.0D, racoon.m_21051_(Attributes.f_22276_).m_22135_());
        assertEquals(3.0D, racoon.m_21051_(Attributes.f_22281_).m_22135_());

        // Up to 200 clicks with f_42575_. Each try adds one event and uses one item, so a tame on
        // the 4th click leaves 200 - 4 = 196.
        ItemStack food = hold(Items.f_42575_, 200);
        assertTrue(within(200, () -> {
            click(racoon);
            return racoon.m_21824_();
        }));
        assertEquals(player.m_20148_(), racoon.m_21805_());
        assertTrue(level.entityEvents.contains((byte) 7));
        assertEquals(200 - level.entityEvents.size(), food.m_41613_());
        // After taming, m_21223_ is 15 and f_22281_ has doubled to 6.
        assertEquals(15.0F, racoon.m_21223_());
        assertEquals(6.0D, racoon.m_21051_(Attributes.f_22281_).m_22135_());

        // A click with f_42450_ on the tamed racoon must make RACOON_HAPPY the latest sound and
        // set the "interact" animation.
        hold(Items.f_42450_, 1);
        click(racoon);
        assertEquals(SoundInit.RACOON_HAPPY.get(), level.sounds.get(level.sounds.size() - 1));
        assertEquals("interact", animation(racoon, false));

        player.m_20260_(true);
        click(racoon);
        ticks(1);
        assertTrue(racoon.m_21827_() && racoon.m_21825_());

        // The baby keeps the parent's texture and owner and starts with 15 for f_22276_, unlike
        // the wild 8.
        RacoonEntity baby = (RacoonEntity) racoon.m_142606_(level, racoon);
        assertEquals(racoon.getTextureID(), baby.getTextureID());
        assertEquals(player.m_20148_(), baby.m_21805_());
        assertEquals(15.0D, baby.m_21051_(Attributes.f_22276_).m_22135_());

        racoon.setTexture(2);
        RacoonEntity loaded = ModEntityClass.TAMEABLE_RACOON.get().m_20615_(level);
        loaded.m_20258_(saved(racoon));
        assertEquals(2, loaded.getTextureID());
    }

    @Test
    void tameDrawCanFailAndOnlyTheCreativePlayerKeepsTheFood() {
        // In creative mode one item is enough: fresh racoons are spawned and clicked until one
        // stays untamed, the stack stays at 1, and event 6 is recorded.
        player.m_150110_().f_35937_ = true;
        ItemStack food = hold(Items.f_42575_, 1);
        assertTrue(within(200, () -> {
            RacoonEntity racoon = spawn(ModEntityClass.TAMEABLE_RACOON.get());
            click(racoon);
            return !racoon.m_21824_();
        }));
        assertEquals(1, food.m_41613_());
        assertTrue(level.entityEvents.contains((byte) 6));
    }

    @Test
    void onlyTheSneakingOwnerTogglesSittingAndTheInteractSoundWaitsForItsCountdown() {
        RacoonEntity racoon = spawn(ModEntityClass.TAMEABLE_RACOON.get());
        // The racoon is tamed with a random UUID as owner, so the player's sneak clicks must not
        // set m_21827_.
        racoon.m_7105_(true);
        racoon.m_21816_(java.util.UUID.randomUUID());
        player.m_20260_(true);
        click(racoon);
        // Two clicks in the same tick give one RACOON_HAPPY, so the sound waits on a countdown.
        // After 21 ticks a third click adds one more, so the countdown is over by then.
        click(racoon);
        assertFalse(racoon.m_21827_());
        assertEquals(1, Collections.frequency(level.sounds, SoundInit.RACOON_HAPPY.get()));
        ticks(21);
        click(racoon);
        assertEquals(2, Collections.frequency(level.sounds, SoundInit.RACOON_HAPPY.get()));
    }

    @Test
    void spawnRuleNeedsGrassBelowAndTheConfig() {
        BlockPos pos = new BlockPos(0, 64, 0);
        var type = ModEntityClass.TAMEABLE_RACOON.get();
        // With nothing set below, the spawn rule fails; with Blocks.f_50440_ below it passes; with
        // CAN_SPAWN_RACOON false it fails again.
        assertFalse(SpawnPlacements.m_217074_(type, level, MobSpawnType.NATURAL, pos, level.f_46441_));
        level.m_46597_(pos.m_7495_(), Blocks.f_50440_.m_49966_());
        assertTrue(SpawnPlacements.m_217074_(type, level, MobSpawnType.NATURAL, pos, level.f_46441_));
        ModCommonConfigs.CAN_SPAWN_RACOON.set(false);
        try {
            assertFalse(SpawnPlacements.m_217074_(type, level, MobSpawnType.NATURAL, pos, level.f_46441_));
        } finally {
            ModCommonConfigs.CAN_SPAWN_RACOON.set(true);
        }
    }
}
