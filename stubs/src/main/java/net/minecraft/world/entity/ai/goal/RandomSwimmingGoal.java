// Stand-in for Minecraft 1.20.1 (no registry serves it): only what the mod calls. The mod only constructs this goal, so it stays inert.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class RandomSwimmingGoal extends Goal {
    public RandomSwimmingGoal(PathfinderMob p0, double p1, int p2) { }
}
