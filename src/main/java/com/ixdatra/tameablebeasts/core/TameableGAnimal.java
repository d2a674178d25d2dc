/*
 * Common base for the mod's tameable mobs. It keeps an interact countdown that m_6071_ starts and
 * m_8119_ runs down. It provides taming that spends an item and then rolls a chance. It has a
 * rider check and a parent-following goal that pauses during m_21825_. Subclasses supply the
 * sounds by overriding getTameSound and getInteractSound; the null defaults silence both and turn
 * off the interact countdown.
 */
package com.ixdatra.tameablebeasts.core;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.ForgeEventFactory;

import org.jetbrains.annotations.Nullable;

/**
 * Base of every tameable mob of the mod: the interact countdown, the shared taming and the rider
 * check.
 */
public abstract class TameableGAnimal extends TamableAnimal {

    /**
     * Interact-animation countdown read by the controllers; any value of 0 or less means no
     * interaction.
     */
    protected int interact = 0;

    protected TameableGAnimal(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_8119_() {
        // Stops at -1, like the counters of TameableChikoteEntity and GiantTameableRolyPolyEntity.
        if (this.interact >= 0) this.interact--;
        super.m_8119_();
    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        SoundEvent sound = this.getInteractSound();
        // The sound and the countdown start only when no countdown is running, m_21825_ is false
        // and a sound exists. The inherited interaction runs every time regardless.
        if (this.interact <= 0 && !this.m_21825_() && sound != null) {
            this.m_5496_(sound, 0.15F, 1.0F);
            this.interact = 20;
        }
        return super.m_6071_(player, hand);
    }

    @Nullable
    public SoundEvent getTameSound() {
        return null;
    }

    @Nullable
    public SoundEvent getInteractSound() {
        return null;
    }

    /**
     * Uses one of the stack unless the player has f_35937_, then makes one taming attempt.
     */
    public void tameGAnimal(Player player, ItemStack stack, int chance) {
        // The item is used up before the roll, so a failed attempt still costs one. The
        // one-argument overload skips this.
        if (!player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }
        this.tameGAnimal(player, chance);
    }

    /**
     * On the server, tames on a draw of 0 out of chance that the Forge tame event does not cancel;
     * entity event 7 shows hearts, 6 smoke.
     */
    public void tameGAnimal(Player player, int chance) {
        // When f_46443_ is true the whole condition is false, so that side always takes the else
        // branch with byte 6. Example: with chance 3, the draw must come out 0 and the event must
        // not cancel.
        if (!this.m_9236_().f_46443_ && this.f_19796_.m_188503_(chance) == 0 && !ForgeEventFactory.onAnimalTame(this, player)) {
            // Stores the player's m_20148_ UUID through m_21816_. This is the same value the
            // grasshopper's m_142606_ later reads back with m_21805_ and copies to its babies.
            this.m_21816_(player.m_20148_());
            this.m_7105_(true);
            this.m_6710_(null);
            SoundEvent sound = this.getTameSound();
            if (sound != null) {
                this.m_5496_(sound, 0.15F, 1.0F);
            }
            this.m_9236_().m_7605_(this, (byte) 7);
        } else {
            this.m_9236_().m_7605_(this, (byte) 6);
        }
    }

    public boolean canBeControlledByRider() {
        // False when m_6688_ returns null or a non-player.
        return this.m_6688_() instanceof Player;
    }

    /**
     * FollowParentGoal that neither starts nor goes on while the animal is in sitting pose.
     */
    public static class FollowParentGoalIfNotSitting extends FollowParentGoal {
        /**
         * The constructor argument is kept here so isSitting can test it.
         */
        private final Animal animal;

        public FollowParentGoalIfNotSitting(Animal animal, double speed) {
            super(animal, speed);
            this.animal = animal;
        }

        private boolean isSitting() {
            // Any animal that is not a TamableAnimal never counts as sitting.
            return this.animal instanceof TamableAnimal tamable && tamable.m_21825_();
        }

        @Override
        public boolean m_8036_() {
            return !this.isSitting() && super.m_8036_();
        }

        @Override
        public boolean m_8045_() {
            return !this.isSitting() && super.m_8045_();
        }
    }
}
