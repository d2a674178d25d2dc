// Stand-in for Minecraft 1.20.1 (no registry serves it): only what the mod calls.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Leads the mob in a straight line to a position or an entity through its move control. */
public abstract class PathNavigation {
    protected final Mob f_26494_;
    protected final Level f_26495_;
    private Vec3 target;
    private Entity targetEntity;
    private double speed;

    protected PathNavigation(Mob mob, Level level) {
        this.f_26494_ = mob;
        this.f_26495_ = level;
    }

    /** Where the mob aims for a target: ground navigation keeps the mob's own height. */
    protected abstract Vec3 aim(Vec3 target);

    /**
     * Always accepts the target and returns true, while Minecraft returns false when it finds no
     * path.
     */
    public boolean m_26519_(double x, double y, double z, double speed) {
        this.target = new Vec3(x, y, z);
        this.targetEntity = null;
        this.speed = speed;
        return true;
    }

    public boolean m_5624_(Entity entity, double speed) {
        this.target = null;
        this.targetEntity = entity;
        this.speed = speed;
        return true;
    }

    public void m_26573_() {
        target = null;
        targetEntity = null;
    }

    public boolean m_26571_() { return target == null && targetEntity == null; }

    public void m_7638_() {
        if (m_26571_()) return;
        Vec3 goal = aim(targetEntity != null ? targetEntity.m_20182_() : target);
        if (goal.m_82546_(f_26494_.m_20182_()).m_82556_() < 0.25D) {
            m_26573_();
            return;
        }
        f_26494_.m_21566_().m_6849_(goal.f_82479_, goal.f_82480_, goal.f_82481_, speed);
    }
}
