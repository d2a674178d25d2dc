/*
 * Vanilla PanicGoal restricted to untamed animals. Once m_21824_ is true it will not start, though
 * a panic already running is left to the inherited checks.
 */
package com.ixdatra.tameablebeasts.core.goals;

import com.ixdatra.tameablebeasts.core.TameableGAnimal;

import net.minecraft.world.entity.ai.goal.PanicGoal;

/**
 * PanicGoal that does not start while the animal is tame.
 */
public class TameablePanicGoal extends PanicGoal {
    private final TameableGAnimal animal;

    public TameablePanicGoal(TameableGAnimal animal, double speed) {
        super(animal, speed);
        this.animal = animal;
    }

    @Override
    public boolean m_8036_() {
        return !this.animal.m_21824_() && super.m_8036_();
    }
}
