// Stand-in for Minecraft 1.20.1 (no registry serves it): only what the mod calls.
package net.minecraft.world.item;

/** Each vanilla item that the mod names, as its own Item. */
public class Items {
    public static final Item f_41852_ = new Item(new Item.Properties());
    public static final Item f_41896_ = new Item(new Item.Properties());
    public static final Item f_42450_ = new Item(new Item.Properties());
    public static final Item f_42521_ = new Item(new Item.Properties());
    public static final Item f_42575_ = new Item(new Item.Properties());
    public static final Item f_42620_ = new Item(new Item.Properties());
    public static final Item f_42732_ = new Item(new Item.Properties());
    public static final Item f_42784_ = new Item(new Item.Properties());
    public static final Item f_42787_ = new Item(new Item.Properties());
}
