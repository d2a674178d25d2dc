// Stand-in for Minecraft 1.20.1 (no registry serves it): only what the mod calls.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

/** Tame flag, owner id, the order to sit and the sitting pose; the owner is looked up among the level's players. */
public abstract class TamableAnimal extends Animal {
    private boolean tame, orderedToSit, inSittingPose;
    private UUID owner;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }

    public boolean m_21824_() { return tame; }
    public void m_7105_(boolean tame) { this.tame = tame; }
    public UUID m_21805_() { return owner; }
    public void m_21816_(UUID owner) { this.owner = owner; }
    public boolean m_21827_() { return orderedToSit; }
    public void m_21839_(boolean orderedToSit) { this.orderedToSit = orderedToSit; }
    public boolean m_21825_() { return inSittingPose; }
    public void m_21837_(boolean inSittingPose) { this.inSittingPose = inSittingPose; }

    public LivingEntity m_269323_() { return owner == null ? null : f_19853_.m_46003_(owner); }
    public LivingEntity m_21826_() { return m_269323_(); }
    public boolean m_21830_(LivingEntity entity) { return entity != null && entity == m_269323_(); }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Writes the owner as a string, while Minecraft writes it as a UUID int array, so tags
        // from either one may not load in the other.
        if (owner != null) tag.m_128359_("Owner", owner.toString());
        tag.m_128379_("Sitting", orderedToSit);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("Owner")) {
            m_21816_(UUID.fromString(tag.m_128461_("Owner")));
            m_7105_(true);
        }
        orderedToSit = tag.m_128471_("Sitting");
        inSittingPose = orderedToSit;
    }
}
