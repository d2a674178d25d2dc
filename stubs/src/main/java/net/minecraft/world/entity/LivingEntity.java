// Stand-in for Minecraft 1.20.1 (no registry serves it): only what the mod calls.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Attributes from the supplier put for the entity's type, health, hands, movement input and travel. */
public abstract class LivingEntity extends Entity {
    public float f_20900_, f_20901_, f_20902_;
    public float f_20883_;
    public float f_20885_;
    private final Map<Attribute, AttributeInstance> attributes = new HashMap<>();
    private final ItemStack[] hands = {ItemStack.f_41583_, ItemStack.f_41583_};
    private float health;
    private float speed;
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTime;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = AttributeSupplier.FOR_TYPE.get(type);
        if (supplier == null) throw new IllegalStateException("No attributes for " + type);
        supplier.m_22248_().forEach((attribute, value) -> attributes.put(attribute, new AttributeInstance(value)));
        health = m_21233_();
    }

    @Override
    protected void m_8097_() { }

    public static AttributeSupplier.Builder m_21183_() {
        // Only two attributes are added; Minecraft also adds armor, armor toughness and knockback
        // resistance.
        return new AttributeSupplier.Builder().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22279_);
    }

    public AttributeInstance m_21051_(Attribute attribute) { return attributes.get(attribute); }
    public double m_21133_(Attribute attribute) { return attributes.get(attribute).m_22135_(); }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    public float m_21223_() { return health; }
    public void m_21153_(float health) { this.health = Math.max(0.0F, Math.min(health, m_21233_())); }
    public float m_6113_() { return speed; }
    public void m_7910_(float speed) { this.speed = speed; }
    public boolean m_6162_() { return false; }
    @Override public boolean m_6084_() { return super.m_6084_() && health > 0.0F; }

    public ItemStack m_21120_(InteractionHand hand) { return hands[hand.ordinal()]; }
    public void m_21008_(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }

    public LivingEntity m_21188_() { return lastHurtByMob; }
    public void m_6703_(LivingEntity mob) {
        lastHurtByMob = mob;
        lastHurtByMobTime = f_19797_;
    }

    /**
     * Takes the full amount at once, with none of Minecraft's armor, invulnerability window or
     * death handling.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        if (!m_6084_()) return false;
        m_21153_(health - amount);
        if (source.m_7639_() instanceof LivingEntity attacker) m_6703_(attacker);
        SoundEvent sound = m_7975_(source);
        if (sound != null) m_5496_(sound, 1.0F, 1.0F);
        return true;
    }

    /** Fall damage: a point a block past the third, times the multiplier; true when it hurts. */
    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        int damage = (int) Math.ceil((fallDistance - 3.0F) * multiplier);
        return damage > 0 && m_6469_(source, damage);
    }

    protected SoundEvent m_7975_(DamageSource source) { return null; }
    public SoundEvent m_5592_() { return null; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (lastHurtByMob != null && f_19797_ - lastHurtByMobTime > 100) m_6703_(null);
        // A passenger skips its AI step here, unlike Minecraft, which runs it every tick.
        if (!m_20159_()) m_8107_();
    }

    public void m_8107_() {
        if (!f_19853_.f_46443_) m_6140_();
        m_7023_(new Vec3(f_20900_, f_20901_, f_20902_));
    }

    protected void m_6140_() { }

    /** Ground travel: moves by the input at the entity's speed, then slows by friction. */
    public void m_7023_(Vec3 input) {
        // Moves at the plain speed, unlike Minecraft, which scales ground speed by block friction.
        m_19920_(m_6113_(), input);
        m_6478_(MoverType.SELF, m_20184_());
        Vec3 motion = m_20184_();
        // Vertical motion is zeroed unless gravity is off, where Minecraft subtracts gravity;
        // 0.546 is Minecraft's default ground friction, 0.6 times 0.91.
        m_20256_(new Vec3(motion.f_82479_ * 0.546D, m_20068_() ? motion.f_82480_ * 0.91D : 0.0D, motion.f_82481_ * 0.546D));
    }

    @Override
    public void m_7380_(CompoundTag tag) { tag.m_128350_("Health", health); }

    @Override
    public void m_7378_(CompoundTag tag) { if (tag.m_128441_("Health")) m_21153_(tag.m_128457_("Health")); }
}
