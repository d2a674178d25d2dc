/*
 * Hatches a Quetzalcoatlus from an egg item used on any block. One entity is created, given a
 * random texture, placed above the clicked block, handed an id from the using player and set with
 * -2400, then added to the level. One egg is taken from the held stack, a burst of cracked-egg
 * particles follows, and the result is left to the base Item.
 */
package com.ixdatra.tameablebeasts.item;

import com.ixdatra.tameablebeasts.entities.QuetzalcoatlusEntity;
import com.ixdatra.tameablebeasts.init.ModEntityClass;
import com.ixdatra.tameablebeasts.particles.TameableParticles;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class QuetzalEggItem extends Item {

    public QuetzalEggItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext p_42409_) {
        Level level = p_42409_.m_43725_();
        QuetzalcoatlusEntity quetzal = ModEntityClass.QUETZALCOATLUS.get().m_20615_(level);
        // The random draw uses a bound of 5, so repeated hatches can differ in texture.
        quetzal.setTexture(quetzal.m_217043_().m_188503_(5));
        // The y coordinate is raised by one so the entity starts on top of the clicked block.
        // Clicking a block at y 64 places it at y 65.
        quetzal.m_146884_(new Vec3(p_42409_.m_8083_().m_123341_(), p_42409_.m_8083_().m_123342_() + 1, p_42409_.m_8083_().m_123343_()));
        quetzal.m_21816_(p_42409_.m_43723_().m_20148_());
        quetzal.m_7105_(true);
        quetzal.m_146762_(-2400);
        level.m_7967_(quetzal);
        // Exactly one egg is taken from the stack for each use.
        p_42409_.m_43722_().m_41774_(1);

        // Seven identical calls emit seven particles half a block above the entity. Each particle
        // drifts with its own random velocity scaled down by 0.02.
        level.m_7106_(TameableParticles.CRACKED_EGG_PARTICLES.get(), quetzal.m_20208_(1.0), quetzal.m_20187_() + 0.5, quetzal.m_20262_(1.0), quetzal.m_217043_().m_188583_() * 0.02, quetzal.m_217043_().m_188583_() * 0.02, quetzal.m_217043_().m_188583_() * 0.02);
        level.m_7106_(TameableParticles.CRACKED_EGG_PARTICLES.get(), quetzal.m_20208_(1.0), quetzal.m_20187_() + 0.5, quetzal.m_20262_(1.0), quetzal.m_217043_().m_188583_() * 0.02, quetzal.m_217043_().m_188583_() * 0.02, quetzal.m_217043_().m_188583_() * 0.02);
        level.m_7106_(TameableParticles.CRACKED_EGG_PARTICLES.get(), quetzal.m_20208_(1.0), quetzal.m_20187_() + 0.5, quetzal.m_20262_(1.0), quetzal.m_217043_().m_188583_() * 0.02, quetzal.m_217043_().m_188583_() * 0.02, quetzal.m_217043_().m_188583_() * 0.02);
        level.m_7106_(TameableParticles.CRACKED_EGG_PARTICLES.get(), quetzal.m_20208_(1.0), quetzal.m_20187_() + 0.5, quetzal.m_20262_(1.0), quetzal.m_217043_().m_188583_() * 0.02, quetzal.m_217043_().m_188583_() * 0.02, quetzal.m_217043_().m_188583_() * 0.02);
        level.m_7106_(TameableParticles.CRACKED_EGG_PARTICLES.get(), quetzal.m_20208_(1.0), quetzal.m_20187_() + 0.5, quetzal.m_20262_(1.0), quetzal.m_217043_().m_188583_() * 0.02, quetzal.m_217043_().m_188583_() * 0.02, quetzal.m_217043_().m_188583_() * 0.02);
        level.m_7106_(TameableParticles.CRACKED_EGG_PARTICLES.get(), quetzal.m_20208_(1.0), quetzal.m_20187_() + 0.5, quetzal.m_20262_(1.0), quetzal.m_217043_().m_188583_() * 0.02, quetzal.m_217043_().m_188583_() * 0.02, quetzal.m_217043_().m_188583_() * 0.02);
        level.m_7106_(TameableParticles.CRACKED_EGG_PARTICLES.get(), quetzal.m_20208_(1.0), quetzal.m_20187_() + 0.5, quetzal.m_20262_(1.0), quetzal.m_217043_().m_188583_() * 0.02, quetzal.m_217043_().m_188583_() * 0.02, quetzal.m_217043_().m_188583_() * 0.02);


        return super.m_6225_(p_42409_);
    }
}
