/*
 * Defines a horizontally facing block whose outline is one fixed shape merged from many boxes, and
 * whose state stores a direction chosen when it is placed. The shape is built once when the class
 * loads and is returned for every state, so the stored direction does not turn it. Placement reads
 * the context and writes that direction into the default state.
 */
package com.ixdatra.tameablebeasts.block;

import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class ScarecrowBlock extends HorizontalDirectionalBlock {
    /**
     * Passes the properties straight to the parent; being protected, it can be called only from
     * this package or from subclasses.
     */
    protected ScarecrowBlock(BlockBehaviour.Properties p_49795_) {super(p_49795_);}
    
    // Union of all the boxes making up the scarecrow model
    private static final VoxelShape SHAPE = Stream.of(
        Block.m_49796_(2, 17, 2, 14, 29, 14),
        Block.m_49796_(6.5, 0, 6.5, 9.5, 17, 9.5),
        Block.m_49796_(4, 5, 4.5, 4, 17, 11.5),
        Block.m_49796_(12, 5, 4.5, 12, 17, 11.5),
        Block.m_49796_(4, 5, 4.5, 12, 17, 4.5),
        Block.m_49796_(7, 3, 4.5, 8, 5, 4.5),
        Block.m_49796_(5, 3, 4.5, 6, 5, 4.5),
        Block.m_49796_(12, 3, 5.375, 12, 5, 6.275),
        Block.m_49796_(12, 3, 7.1, 12, 5, 8),
        Block.m_49796_(12, 3, 8.875, 12, 5, 9.775),
        Block.m_49796_(12, 3, 10.6, 12, 5, 11.5),
        Block.m_49796_(4, 3, 4.475, 4, 5, 5.375),
        Block.m_49796_(4, 3, 7.975, 4, 5, 8.875),
        Block.m_49796_(4, 3, 6.25, 4, 5, 7.15),
        Block.m_49796_(4, 3, 9.7, 4, 5, 10.6),
        Block.m_49796_(9, 3, 4.5, 10, 5, 4.5),
        Block.m_49796_(4, 3, 11.5, 5, 5, 11.5),
        Block.m_49796_(6, 3, 11.5, 7, 5, 11.5),
        Block.m_49796_(10, 3, 11.5, 11, 5, 11.5),
        Block.m_49796_(8, 3, 11.5, 9, 5, 11.5),
        Block.m_49796_(4, 5, 11.5, 12, 17, 11.5),
        Block.m_49796_(3.8, 12.8, 4.3, 12.2, 14.2, 11.7),
        Block.m_49796_(3.8, 7.8, 4.3, 12.2, 9.2, 11.7)
    ).reduce((s1, s2) -> Shapes.m_83113_(s1, s2, BooleanOp.f_82695_)).get();
    
    /**
     * Ignores all four arguments and returns the cached SHAPE, so every state and position gets
     * the same outline.
     */
    public VoxelShape m_5940_(BlockState state, BlockGetter getter, BlockPos blockpos, CollisionContext collisionContext) {
        return SHAPE;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Adds the one property that m_5573_ sets; both methods must name the same property for
        // the placed state to carry it.
        builder.m_61104_(BlockStateProperties.f_61374_);
    }

    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
        // Starts from m_49966_() and replaces only that property, taking its value from the
        // context's m_8125_() passed through m_122424_().
        return this.m_49966_().m_61124_(BlockStateProperties.f_61374_, context.m_8125_().m_122424_());
    }

}
