// Stand-in for Minecraft 1.20.1 (no registry serves it): only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Every block here is built from default properties, unlike Minecraft, which gives each its own
 * settings.
 */
public class Blocks {
    public static final Block f_50016_ = new Block(BlockBehaviour.Properties.m_284310_());
    public static final Block f_50440_ = new Block(BlockBehaviour.Properties.m_284310_());
    public static final Block f_50093_ = new Block(BlockBehaviour.Properties.m_284310_());
    public static final Block f_50250_ = new PotatoBlock(BlockBehaviour.Properties.m_284310_());
    public static final Block f_50444_ = new BeetrootBlock(BlockBehaviour.Properties.m_284310_());
}
