// Stand-in for Minecraft 1.20.1 (no registry serves it): only what the mod calls. The mod only constructs this goal, so it stays inert.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.Goal;

public class OwnerHurtByTargetGoal extends Goal {
    public OwnerHurtByTargetGoal(TamableAnimal mob) { }
}
