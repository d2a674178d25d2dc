// Stand-in for Minecraft 1.20.1 (no registry serves it): only what the mod calls.
package net.minecraft.world.entity;

import java.util.UUID;

public interface NeutralMob {
    int m_6784_();
    void m_7870_(int time);
    void m_6825_();
    UUID m_6120_();
    void m_6925_(UUID target);
}
