/*
 * Checks what two items do when used on a block through their m_6225_. PURPLE_ALLAY turns a
 * SCARECROW block into a scarecrow allay and does nothing on other blocks. QUETZAL_EGG hatches an
 * owned baby quetzalcoatlus one block above, with cracked-egg particles. Each test reads the new
 * entity at index 1 of level.entities(), so the player must be the only entity before the use.
 */
package com.ixdatra.tameablebeasts.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixdatra.tameablebeasts.ModTestBase;
import com.ixdatra.tameablebeasts.block.BlockInit;
import com.ixdatra.tameablebeasts.entities.QuetzalcoatlusEntity;
import com.ixdatra.tameablebeasts.entities.ScarecrowAllayEntity;
import com.ixdatra.tameablebeasts.init.ItemInit;
import com.ixdatra.tameablebeasts.particles.TameableParticles;

import java.util.Collections;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class ItemUseTest extends ModTestBase {
    private final BlockPos pos = new BlockPos(3, 64, 5);

    /**
     * Builds a UseOnContext for the main hand and target and hands it to whatever item the player
     * holds, so hold must come before the call.
     */
    private void useOn(BlockPos target) {
        player.m_21120_(InteractionHand.MAIN_HAND).m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, target));
    }

    @Test
    void purpleAllayTurnsAScarecrowBlockIntoAScarecrowAllay() {
        level.m_46597_(pos, BlockInit.SCARECROW.get().m_49966_());
        hold(ItemInit.PURPLE_ALLAY.get(), 1);
        useOn(pos);
        ScarecrowAllayEntity allay = (ScarecrowAllayEntity) level.entities().get(1);
        // The allay stands at exactly 3, 64, 5, the scarecrow's own position; the positions are
        // compared as strings.
        assertEquals(new Vec3(3, 64, 5).toString(), allay.m_20182_().toString());
        // The scarecrow block is replaced by Blocks.f_50016_.
        assertTrue(level.m_8055_(pos).m_60713_(Blocks.f_50016_));
    }

    @Test
    void purpleAllayChangesNothingOnAnotherBlock() {
        level.m_46597_(pos, Blocks.f_50440_.m_49966_());
        hold(ItemInit.PURPLE_ALLAY.get(), 1);
        useOn(pos);
        // Only the player remains, so no allay was spawned and the f_50440_ block is unchanged.
        assertEquals(1, level.entities().size());
        assertTrue(level.m_8055_(pos).m_60713_(Blocks.f_50440_));
    }

    @Test
    void quetzalEggHatchesAnOwnedBabyAboveTheBlock() {
        ItemStack eggs = hold(ItemInit.QUETZAL_EGG.get(), 2);
        useOn(pos);
        QuetzalcoatlusEntity quetzal = (QuetzalcoatlusEntity) level.entities().get(1);
        // The baby appears at y 65, one above the target at 64, with a texture from 0 to 4.
        assertEquals(new Vec3(3, 65, 5).toString(), quetzal.m_20182_().toString());
        assertTrue(quetzal.m_21824_() && quetzal.m_6162_());
        assertEquals(player.m_20148_(), quetzal.m_21805_());
        assertTrue(quetzal.getTextureID() >= 0 && quetzal.getTextureID() <= 4);
        // One of two eggs is used, and exactly 7 CRACKED_EGG_PARTICLES are recorded.
        assertEquals(1, eggs.m_41613_());
        assertEquals(7, Collections.frequency(level.particles, TameableParticles.CRACKED_EGG_PARTICLES.get()));
    }
}
