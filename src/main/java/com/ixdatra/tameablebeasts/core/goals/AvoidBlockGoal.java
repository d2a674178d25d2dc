/*
 * AI goal that drives a mob away from the closest block of a given class. m_8036_ scans a cube
 * around the mob and stores the nearest matching block center in avoidPos; it returns true
 * whenever it finds one. m_8056_ reads avoidPos and sends the navigation one maxDistance-long step
 * straight away from it, at sprint or walk speed. The goal keeps running until the navigation
 * reports m_26571_.
 */
package com.ixdatra.tameablebeasts.core.goals;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;

/**
 * Moves directly away from the nearest block of a class within maxDistance.
 */
public class AvoidBlockGoal<T extends Block> extends Goal {
    private final PathfinderMob mob;
    private final Class<T> blockClass;
    private final float maxDistance;
    private final double walkSpeed;
    /**
     * sprintSpeed is used when the mob is closer than 7 blocks to the block, and walkSpeed
     * otherwise.
     */
    private final double sprintSpeed;
    // Center of the nearest matching block found by m_8036_.
    private Vec3 avoidPos;

    public AvoidBlockGoal(PathfinderMob mob, Class<T> blockClass, float maxDistance, double walkSpeed, double sprintSpeed) {
        this.mob = mob;
        this.blockClass = blockClass;
        this.maxDistance = maxDistance;
        this.walkSpeed = walkSpeed;
        this.sprintSpeed = sprintSpeed;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        BlockPos center = this.mob.m_20183_();
        // Example: with maxDistance 3.5, r is 4 and best starts at 12.25. The loop checks a 9 by 9
        // by 9 cube of 729 positions. Only blocks whose centers lie within 3.5 of the mob can win.
        int r = (int) Math.ceil(this.maxDistance);
        double best = this.maxDistance * this.maxDistance;
        Vec3 nearest = null;
        for (BlockPos pos : BlockPos.m_121940_(center.m_7918_(-r, -r, -r), center.m_7918_(r, r, r))) {
            if (!this.blockClass.isInstance(this.mob.m_9236_().m_8055_(pos).m_60734_())) {
                continue;
            }
            // The positions from m_121940_ are reused, so only the coordinates are kept.
            double dx = pos.m_123341_() + 0.5D - this.mob.m_20185_();
            double dy = pos.m_123342_() + 0.5D - this.mob.m_20186_();
            double dz = pos.m_123343_() + 0.5D - this.mob.m_20189_();
            double d = dx * dx + dy * dy + dz * dz;
            // With <=, a later block at exactly the same distance replaces an earlier one.
            if (d <= best) {
                best = d;
                nearest = new Vec3(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D);
            }
        }
        this.avoidPos = nearest;
        return nearest != null;
    }

    @Override
    public boolean m_8045_() {
        return !this.mob.m_21573_().m_26571_();
    }

    @Override
    public void m_8056_() {
        Vec3 mobPos = new Vec3(this.mob.m_20185_(), this.mob.m_20186_(), this.mob.m_20189_());
        Vec3 away = mobPos.m_82546_(this.avoidPos);
        // Sprints within 7 blocks of the block, walks beyond.
        double distSqr = away.f_82479_ * away.f_82479_ + away.f_82480_ * away.f_82480_ + away.f_82481_ * away.f_82481_;
        double speed = distSqr < 49.0D ? this.sprintSpeed : this.walkSpeed;
        // The target sits maxDistance past the mob along the line from the block center through
        // the mob. Example: with maxDistance 5, the mob aims 5 blocks further out, wherever it
        // starts.
        Vec3 step = away.m_82541_().m_82490_(this.maxDistance);
        Vec3 target = mobPos.m_82520_(step.f_82479_, step.f_82480_, step.f_82481_);
        this.mob.m_21573_().m_26519_(target.f_82479_, target.f_82480_, target.f_82481_, speed);
    }
}
