/*
 * Melee goal that chases and hits the mob's current m_5448_ target while it lives. Movement goes
 * through whatever navigation the mob has on each tick, so it keeps working when a flying mob
 * switches controllers. m_8056_ and m_8041_ toggle m_21561_ and stop navigation on exit. m_8037_
 * limits hits with a 20-call cooldown.
 */
package com.ixdatra.tameablebeasts.core.goals;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * Melee attack that moves with whatever navigation the mob has at each tick.
 */
public class SwitchingMeleeAttackGoal extends Goal {
    private final PathfinderMob mob;
    private final double speed;
    private int ticksUntilNextAttack;

    // followingTargetEvenIfNotSeen is kept for the MeleeAttackGoal signature; the target is
    // followed while it lives.
    public SwitchingMeleeAttackGoal(PathfinderMob mob, double speed, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob;
        this.speed = speed;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = this.mob.m_5448_();
        return target != null && target.m_6084_();
    }

    @Override
    public void m_8056_() {
        this.mob.m_21561_(true);
        // Starting at 0 lets the first hit land on the first tick the target is in reach.
        this.ticksUntilNextAttack = 0;
    }

    @Override
    public void m_8041_() {
        this.mob.m_21561_(false);
        this.mob.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        LivingEntity target = this.mob.m_5448_();
        if (target == null) {
            return;
        }
        this.mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
        this.mob.m_21573_().m_5624_(target, this.speed);
        // After a hit sets 20, the counter reaches 0 on the twentieth following call. That gives
        // at most one hit per 20 calls.
        this.ticksUntilNextAttack = Math.max(this.ticksUntilNextAttack - 1, 0);
        if (this.ticksUntilNextAttack <= 0 && this.mob.m_20280_(target) <= this.getAttackReachSqr(target)) {
            this.ticksUntilNextAttack = 20;
            this.mob.m_7327_(target);
        }
    }

    // Same reach as the vanilla MeleeAttackGoal.
    private double getAttackReachSqr(LivingEntity target) {
        // Evaluates to 4w² plus the target's width. Example: with both widths 0.6, this is 1.44 +
        // 0.6 = 2.04, compared with m_20280_.
        return this.mob.m_20205_() * 2.0F * this.mob.m_20205_() * 2.0F + target.m_20205_();
    }
}
