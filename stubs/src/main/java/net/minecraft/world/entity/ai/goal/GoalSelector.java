// Stand-in for Minecraft 1.20.1 (no registry serves it): only what the mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs goals by priority: a goal starts when it can be used and no running goal of the same or a
 * lower number holds one of its flags; it stops goals of higher numbers that hold one.
 */
public class GoalSelector {
    private final List<WrappedGoal> goals = new ArrayList<>();

    public void m_25352_(int priority, Goal goal) {
        goals.add(new WrappedGoal(priority, goal));
        goals.sort((a, b) -> Integer.compare(a.priority, b.priority));
    }

    public void m_25373_() {
        for (WrappedGoal w : goals) {
            if (w.running && !w.goal.m_8045_()) w.stop();
        }
        for (WrappedGoal w : goals) {
            if (w.running || !free(w) || !w.goal.m_8036_()) continue;
            for (WrappedGoal other : goals) {
                // Running goals are replaced without asking whether they can be interrupted, which
                // Minecraft checks first.
                if (other.running && other.priority > w.priority && shares(w, other)) other.stop();
            }
            w.running = true;
            w.goal.m_8056_();
        }
        for (WrappedGoal w : goals) {
            if (w.running) w.goal.m_8037_();
        }
    }

    private boolean free(WrappedGoal w) {
        for (WrappedGoal other : goals) {
            if (other.running && other.priority <= w.priority && shares(w, other)) return false;
        }
        return true;
    }

    private static boolean shares(WrappedGoal a, WrappedGoal b) {
        return a.goal.m_7684_().stream().anyMatch(b.goal.m_7684_()::contains);
    }

    private static class WrappedGoal {
        final int priority;
        final Goal goal;
        private boolean running;

        WrappedGoal(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }

        void stop() {
            running = false;
            goal.m_8041_();
        }
    }
}
