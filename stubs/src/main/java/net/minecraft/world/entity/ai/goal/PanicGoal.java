// Stand-in for Minecraft 1.20.1 (no registry serves it): only what the mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.PathfinderMob;

/** After the mob was hurt by another, it runs to a random spot nearby. */
public class PanicGoal extends Goal {
    protected final PathfinderMob f_25684_;
    protected final double f_25685_;
    protected double f_25686_, f_25687_, f_25688_;

    public PanicGoal(PathfinderMob mob, double speed) {
        this.f_25684_ = mob;
        this.f_25685_ = speed;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // Only a last attacker starts the panic here, while Minecraft also panics when the mob is
        // on fire or freezing.
        if (f_25684_.m_21188_() == null) return false;
        f_25686_ = f_25684_.m_20185_() + f_25684_.m_217043_().m_216339_(-5, 5);
        f_25687_ = f_25684_.m_20186_();
        f_25688_ = f_25684_.m_20189_() + f_25684_.m_217043_().m_216339_(-5, 5);
        return true;
    }

    @Override public void m_8056_() { f_25684_.m_21573_().m_26519_(f_25686_, f_25687_, f_25688_, f_25685_); }
    @Override public boolean m_8045_() { return !f_25684_.m_21573_().m_26571_(); }
}
