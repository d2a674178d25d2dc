// Stand-in for Forge 47 (no registry serves it): only what the mod calls.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraftforge.eventbus.api.Event;

public class EntityAttributeCreationEvent extends Event {
    /**
     * Unlike Forge, a type that already has attributes is not rejected; the supplier goes straight
     * into the shared map.
     */
    public void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) { AttributeSupplier.FOR_TYPE.put(type, supplier); }
}
