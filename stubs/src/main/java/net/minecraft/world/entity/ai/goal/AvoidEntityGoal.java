// Stand-in for Minecraft 1.20.1 (no registry serves it): only what the mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;
import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

/** Runs straight away from the nearest entity of a class within maxDistance, sprinting within 7 blocks. */
public class AvoidEntityGoal<T extends LivingEntity> extends Goal {
    protected final PathfinderMob f_25015_;
    private final Class<T> avoidClass;
    private final float maxDistance;
    private final double walkSpeed, sprintSpeed;
    protected T f_25016_;

    public AvoidEntityGoal(PathfinderMob mob, Class<T> avoidClass, float maxDistance, double walkSpeed, double sprintSpeed) {
        this.f_25015_ = mob;
        this.avoidClass = avoidClass;
        this.maxDistance = maxDistance;
        this.walkSpeed = walkSpeed;
        this.sprintSpeed = sprintSpeed;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        f_25016_ = f_25015_.m_9236_().m_45976_(avoidClass, f_25015_.m_20191_().m_82400_(maxDistance)).stream()
            .filter(e -> e != f_25015_ && f_25015_.m_20270_(e) <= maxDistance).min(Comparator.comparingDouble(f_25015_::m_20280_)).orElse(null);
        return f_25016_ != null;
    }

    @Override
    public void m_8056_() {
        // Flees to a point maxDistance away in a straight line with no path check, while Minecraft
        // picks a random reachable spot farther from the threat.
        Vec3 away = f_25015_.m_20182_().m_82546_(f_25016_.m_20182_()).m_82541_().m_82490_(maxDistance).m_82549_(f_25015_.m_20182_());
        f_25015_.m_21573_().m_26519_(away.f_82479_, away.f_82480_, away.f_82481_, f_25015_.m_20280_(f_25016_) < 49.0D ? sprintSpeed : walkSpeed);
    }

    @Override public boolean m_8045_() { return !f_25015_.m_21573_().m_26571_(); }
    @Override public void m_8041_() { f_25016_ = null; }
}
