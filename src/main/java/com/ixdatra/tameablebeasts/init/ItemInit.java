/*
 * Declares the mod's items in a deferred register keyed by the mod id. Each supplier runs only
 * when the register is filled, and StartTest expects the items in the order written here.
 */
package com.ixdatra.tameablebeasts.init;

import com.ixdatra.tameablebeasts.TameableBeasts;
import com.ixdatra.tameablebeasts.block.BlockInit;
import com.ixdatra.tameablebeasts.item.PurpleAllay;
import com.ixdatra.tameablebeasts.item.QuetzalEggItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ItemInit {

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, TameableBeasts.MOD_ID);

    /**
     * PurpleAllay and QuetzalEggItem bring their own classes, while iron_big_hoe and leaf are
     * plain Item instances with default properties.
     */
    public static final RegistryObject<Item> PURPLE_ALLAY = ITEMS.register("purple_allay", () -> new PurpleAllay(new Item.Properties()));
    public static final RegistryObject<Item> QUETZAL_EGG = ITEMS.register("quetzal_egg", () -> new QuetzalEggItem(new Item.Properties()));
    public static final RegistryObject<Item> IRON_BIG_HOE = ITEMS.register("iron_big_hoe", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> LEAF = ITEMS.register("leaf", () -> new Item(new Item.Properties()));
    // The scarecrow block's item; the block must be registered when this supplier runs.
    public static final RegistryObject<Item> SCARECROW = ITEMS.register("scarecrow", () -> new BlockItem(BlockInit.SCARECROW.get(), new Item.Properties()));
}
