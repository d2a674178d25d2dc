// Stand-in for Minecraft 1.20.1 (no registry serves it): only what the mod calls.
package net.minecraft.world.entity.ai.attributes;

/** A base value with no modifiers, so the value is the base value. */
public class AttributeInstance {
    private double baseValue;

    public AttributeInstance(double baseValue) { this.baseValue = baseValue; }

    public void m_22100_(double baseValue) { this.baseValue = baseValue; }
    public double m_22135_() { return baseValue; }
}
