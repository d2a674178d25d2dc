/*
 * Places a scarecrow from its item and checks the resulting block. It must land on top of the
 * clicked block, its facing must follow the player's rotation and the stack must be used up. Its
 * outline shape must not vary with facing.
 */
package com.ixdatra.tameablebeasts.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ixdatra.tameablebeasts.ModTestBase;
import com.ixdatra.tameablebeasts.init.ItemInit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.shapes.CollisionContext;

import org.junit.jupiter.api.Test;

class ScarecrowBlockTest extends ModTestBase {

    @Test
    void placedScarecrowFacesThePlacerAndKeepsOneOutline() {
        ItemStack stack = hold(ItemInit.SCARECROW.get(), 1);
        // With 90.0 passed to m_146922_, the placed block is expected to face EAST, toward the
        // player as the test name puts it.
        player.m_146922_(90.0F);
        BlockPos below = new BlockPos(0, 63, 0);
        stack.m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, below));
        BlockState placed = level.m_8055_(below.m_7494_());
        assertSame(BlockInit.SCARECROW.get(), placed.m_60734_());
        assertEquals(Direction.EAST, placed.m_61143_(BlockStateProperties.f_61374_));
        assertEquals(0, stack.m_41613_());

        BlockState north = placed.m_61124_(BlockStateProperties.f_61374_, Direction.NORTH);
        // assertSame demands the very same shape object for EAST and NORTH, not just an equal one,
        // and 23 is the number of boxes in that shape.
        assertSame(placed.m_60734_().m_5940_(placed, level, below, CollisionContext.m_82749_()),
            north.m_60734_().m_5940_(north, level, below, CollisionContext.m_82749_()));
        assertEquals(23, placed.m_60734_().m_5940_(placed, level, below, CollisionContext.m_82749_()).m_83299_().size());
    }
}
