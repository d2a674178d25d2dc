/*
 * Turns a scarecrow block into a scarecrow allay entity when the item is used on it. The clicked
 * block is looked up, and only a ScarecrowBlock triggers the swap; any other block falls through
 * to the base Item behaviour.
 */
package com.ixdatra.tameablebeasts.item;

import com.ixdatra.tameablebeasts.block.ScarecrowBlock;
import com.ixdatra.tameablebeasts.entities.ScarecrowAllayEntity;
import com.ixdatra.tameablebeasts.init.ModEntityClass;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class PurpleAllay extends Item{

    public PurpleAllay(Properties p_41383_) {
        super(p_41383_);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext p_43662_) {
        Level level = p_43662_.m_43725_();
        BlockPos blockpos = p_43662_.m_8083_();
        BlockState blockstate = level.m_8055_(blockpos);
        Block block = blockstate.m_60734_();

        // The entity is spawned before the block is handled, so the new allay takes the
        // scarecrow's old spot.
        if(block instanceof ScarecrowBlock){

            ScarecrowAllayEntity entity = ModEntityClass.SCARECROW_ALLAY.get().m_20615_(level);
            // The block's whole-number coordinates are used unchanged. A scarecrow at 10, 64, -3
            // yields an entity at exactly 10.0, 64.0, -3.0, which is the block's corner rather
            // than its centre.
            entity.m_146884_(new Vec3(blockpos.m_123341_(), blockpos.m_123342_(), blockpos.m_123343_()));
            level.m_7967_(entity);

            level.m_46961_(blockpos,true);
            return InteractionResult.m_19078_(level.f_46443_);
        }
        return super.m_6225_(p_43662_);
    }
}
