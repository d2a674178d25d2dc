// Stand-in for Minecraft 1.20.1 (no registry serves it): only what the mod calls.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

/** Moves by its speed each tick and is removed once its age reaches its lifetime. */
public abstract class Particle {
    protected final ClientLevel f_107208_;
    protected double f_107212_, f_107213_, f_107214_;
    protected double f_107215_, f_107216_, f_107217_;
    protected int f_107224_;
    protected int f_107225_;
    protected boolean f_107220_;

    protected Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        this.f_107208_ = level;
        this.f_107212_ = x; this.f_107213_ = y; this.f_107214_ = z;
        this.f_107215_ = xd; this.f_107216_ = yd; this.f_107217_ = zd;
        // Lifetime is always 20 here; Minecraft's Particle draws it at random.
        this.f_107225_ = 20;
    }

    public void m_5989_() {
        if (f_107224_++ >= f_107225_) {
            f_107220_ = true;
            return;
        }
        // No gravity, friction or collision here, unlike Minecraft's tick.
        f_107212_ += f_107215_; f_107213_ += f_107216_; f_107214_ += f_107217_;
    }

    public boolean m_107276_() { return !f_107220_; }

    public abstract ParticleRenderType m_7556_();
}
