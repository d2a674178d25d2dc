// Stand-in for Minecraft 1.20.1 (no registry serves it): only what the mod calls.
package net.minecraft.world.item.context;

/** Places against the top of the clicked block, so the new block goes above it. */
public class BlockPlaceContext extends UseOnContext {
    /**
     * Always one block above; Minecraft uses the clicked face or replaces a replaceable clicked
     * block.
     */
    public BlockPlaceContext(UseOnContext context) {
        super(context.m_43723_(), context.m_43724_(), context.m_8083_().m_7494_());
    }
}
