// Stand-in for Minecraft 1.20.1 (no registry serves it): only what the mod calls.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.animal.Animal;

/** A baby walks after the nearest adult of its own class within 8 blocks until it is within 3. */
public class FollowParentGoal extends Goal {
    private final Animal animal;
    private final double speedModifier;
    private Animal parent;
    private int timeToRecalcPath;

    public FollowParentGoal(Animal animal, double speedModifier) {
        this.animal = animal;
        this.speedModifier = speedModifier;
    }

    @Override
    public boolean m_8036_() {
        if (animal.m_146764_() >= 0) return false;
        Animal nearest = null;
        // Searches 8 blocks up and down as well, while Minecraft looks only 4 blocks vertically.
        for (Animal other : animal.m_9236_().m_45976_(animal.getClass(), animal.m_20191_().m_82400_(8.0D))) {
            if (other.m_146764_() >= 0 && (nearest == null || animal.m_20280_(other) < animal.m_20280_(nearest))) nearest = other;
        }
        if (nearest == null || animal.m_20280_(nearest) < 9.0D) return false;
        parent = nearest;
        return true;
    }

    @Override
    public boolean m_8045_() {
        if (animal.m_146764_() >= 0 || !parent.m_6084_()) return false;
        double distance = animal.m_20280_(parent);
        return distance >= 9.0D && distance <= 256.0D;
    }

    @Override public void m_8056_() { timeToRecalcPath = 0; }
    @Override public void m_8041_() { parent = null; }

    @Override
    public void m_8037_() {
        if (--timeToRecalcPath <= 0) {
            timeToRecalcPath = 10;
            animal.m_21573_().m_5624_(parent, speedModifier);
        }
    }
}
