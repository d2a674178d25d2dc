// Stand-in for Minecraft 1.20.1 (no registry serves it): only what the mod calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

/** Turns the mob's head toward the position it was last told to look at. */
public class LookControl {
    protected final Mob f_24937_;
    protected double f_24940_, f_24941_, f_24942_;
    protected boolean looking;

    public LookControl(Mob mob) { this.f_24937_ = mob; }

    public void m_24960_(Entity entity, float yMaxRot, float xMaxRot) {
        m_24950_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), yMaxRot, xMaxRot);
    }

    public void m_24950_(double x, double y, double z, float yMaxRot, float xMaxRot) {
        f_24940_ = x; f_24941_ = y; f_24942_ = z;
        looking = true;
    }

    public void m_8128_() {
        if (!looking) return;
        looking = false;
        // Sets the head yaw at once and never the pitch, ignoring both limits that Minecraft
        // applies each tick.
        f_24937_.f_20885_ = (float) (Math.atan2(f_24942_ - f_24937_.m_20189_(), f_24940_ - f_24937_.m_20185_()) * 180.0D / Math.PI) - 90.0F;
    }
}
