// Stand-in for Minecraft 1.20.1 (no registry serves it): only what the mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.TamableAnimal;

/** A tame animal ordered to sit stops and takes the sitting pose; it leaves the pose when the order ends. */
public class SitWhenOrderedToGoal extends Goal {
    private final TamableAnimal mob;

    public SitWhenOrderedToGoal(TamableAnimal mob) {
        this.mob = mob;
        this.m_7021_(EnumSet.of(Goal.Flag.JUMP, Goal.Flag.MOVE));
    }

    /**
     * Skips Minecraft's checks for water, for ground and for an owner nearby who was hurt.
     */
    @Override public boolean m_8036_() { return mob.m_21824_() && mob.m_21827_(); }
    @Override public boolean m_8045_() { return mob.m_21827_(); }

    @Override
    public void m_8056_() {
        mob.m_21573_().m_26573_();
        mob.m_21837_(true);
    }

    @Override public void m_8041_() { mob.m_21837_(false); }
}
