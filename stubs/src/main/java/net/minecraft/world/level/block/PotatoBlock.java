// Stand-in for Minecraft 1.20.1 (no registry serves it): only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public class PotatoBlock extends CropBlock {
    public PotatoBlock(BlockBehaviour.Properties properties) { super(properties); }
}
