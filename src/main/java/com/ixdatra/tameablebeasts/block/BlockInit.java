/*
 * Registers the mod's one block, the scarecrow, through a DeferredRegister that TameableBeasts
 * attaches to the mod event bus.
 */
package com.ixdatra.tameablebeasts.block;

import com.ixdatra.tameablebeasts.TameableBeasts;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * In ScarecrowBlock's package, since its constructor is protected.
 */
public class BlockInit {

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, TameableBeasts.MOD_ID);

    /**
     * The supplier runs only when the register fires, so the ScarecrowBlock is built then, not
     * when this class loads.
     */
    public static final RegistryObject<Block> SCARECROW = BLOCKS.register("scarecrow", () -> new ScarecrowBlock(BlockBehaviour.Properties.m_284310_().m_60955_()));
}
