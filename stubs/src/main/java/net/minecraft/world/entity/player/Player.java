// Stand-in for Minecraft 1.20.1 (no registry serves it): only what the mod calls.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.Level;

/** A player: hands, abilities, sneaking and, while riding, the steering input f_20900_/f_20902_. */
public class Player extends LivingEntity {
    static {
        AttributeSupplier.FOR_TYPE.put(EntityType.f_20532_, LivingEntity.m_21183_().m_22265_());
    }

    private final Abilities abilities = new Abilities();

    public Player(Level level) { super(EntityType.f_20532_, level); }

    public Abilities m_150110_() { return abilities; }
}
