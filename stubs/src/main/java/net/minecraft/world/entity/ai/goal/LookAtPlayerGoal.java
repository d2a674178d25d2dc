// Stand-in for Minecraft 1.20.1 (no registry serves it): only what the mod calls. The mod only constructs this goal, so it stays inert.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal {
    public LookAtPlayerGoal(Mob p0, Class<? extends LivingEntity> p1, float p2) { }
}
