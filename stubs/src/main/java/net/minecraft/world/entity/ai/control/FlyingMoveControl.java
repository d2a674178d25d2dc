// Stand-in for Minecraft 1.20.1 (no registry serves it): only what the mod calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;

/** Flies straight at the wanted position at the flying speed, with gravity off while it moves. */
public class FlyingMoveControl extends MoveControl {
    private final boolean hoversInPlace;

    /**
     * maxTurn is ignored and the yaw is set at once, while Minecraft turns gradually and uses
     * maxTurn to limit the pitch change.
     */
    public FlyingMoveControl(Mob mob, int maxTurn, boolean hoversInPlace) {
        super(mob);
        this.hoversInPlace = hoversInPlace;
    }

    @Override
    public void m_8126_() {
        f_24974_.f_20901_ = 0.0F;
        f_24974_.f_20902_ = 0.0F;
        if (!wanted) {
            if (!hoversInPlace) f_24974_.m_20242_(false);
            return;
        }
        wanted = false;
        f_24974_.m_20242_(true);
        double dx = f_24975_ - f_24974_.m_20185_(), dy = f_24976_ - f_24974_.m_20186_(), dz = f_24977_ - f_24974_.m_20189_();
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (distance < 5.0E-4D) return;
        AttributeInstance flying = f_24974_.m_21051_(Attributes.f_22280_);
        double speed = flying != null ? flying.m_22135_() : f_24974_.m_21133_(Attributes.f_22279_);
        if (dx * dx + dz * dz > 2.5E-7D) f_24974_.m_146922_((float) (Math.atan2(dz, dx) * 180.0D / Math.PI) - 90.0F);
        f_24974_.m_7910_((float) (f_24978_ * speed));
        f_24974_.f_20902_ = (float) (Math.sqrt(dx * dx + dz * dz) / distance);
        f_24974_.f_20901_ = (float) (dy / distance);
    }
}
