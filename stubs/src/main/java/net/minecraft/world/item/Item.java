// Stand-in for Minecraft 1.20.1 (no registry serves it): only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
    public Item(Properties properties) { }

    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }

    @Override public Item m_5456_() { return this; }

    public static class Properties {
    }
}
