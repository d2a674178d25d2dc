/*
 * Owner-following goal for TameableGAnimal. m_8036_ starts it only for a tame mob whose owner
 * exists and passes m_6084_, when m_21827_ is false and the owner is beyond startDistance. It
 * keeps running until the owner is within stopDistance or the mob turns m_21827_ or m_21825_.
 * m_8037_ paths with the navigation installed at that moment. m_8041_ clears the stored owner and
 * stops navigation.
 */
package com.ixdatra.tameablebeasts.core.goals;

import com.ixdatra.tameablebeasts.core.TameableGAnimal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Follows the owner with whatever navigation the mob has at each tick, so a switch between flying
 * and ground navigation is followed.
 */
public class SwitchingFollowOwnerGoal extends Goal {
    private final TameableGAnimal mob;
    private final double speed;
    private final float startDistance;
    private final float stopDistance;
    /**
     * Set only by a successful m_8036_, cleared by m_8041_. Both m_8045_ and m_8037_ read it.
     */
    private LivingEntity owner;

    // canFly is kept for the FollowOwnerGoal signature; the mob's current navigation decides.
    public SwitchingFollowOwnerGoal(TameableGAnimal mob, double speed, float startDistance, float stopDistance, boolean canFly) {
        this.mob = mob;
        this.speed = speed;
        this.startDistance = startDistance;
        this.stopDistance = stopDistance;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity livingentity = this.mob.m_269323_();
        if (!this.mob.m_21824_() || livingentity == null || !livingentity.m_6084_() || this.mob.m_21827_()) {
            return false;
        }
        // Both thresholds are compared squared. Example: with startDistance 10 and stopDistance 2,
        // following starts beyond a squared distance of 100 and ends at 4 or less.
        if (this.mob.m_20280_(livingentity) <= this.startDistance * this.startDistance) {
            return false;
        }
        this.owner = livingentity;
        return true;
    }

    @Override
    public boolean m_8045_() {
        if (this.owner == null || this.mob.m_21827_() || this.mob.m_21825_()) {
            return false;
        }
        return this.mob.m_20280_(this.owner) > this.stopDistance * this.stopDistance;
    }

    @Override
    public void m_8041_() {
        this.owner = null;
        this.mob.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        this.mob.m_21563_().m_24960_(this.owner, 10.0F, this.mob.m_8132_());
        // m_21573_() is read each tick, never cached.
        this.mob.m_21573_().m_5624_(this.owner, this.speed);
    }
}
