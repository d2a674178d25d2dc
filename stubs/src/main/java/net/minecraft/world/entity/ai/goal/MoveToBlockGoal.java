// Stand-in for Minecraft 1.20.1 (no registry serves it): only what the mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.LevelReader;

/** Finds the nearest block that m_6465_ accepts within the search range, walks onto it and says when it is there. */
public abstract class MoveToBlockGoal extends Goal {
    protected final PathfinderMob f_25598_;
    public final double f_25599_;
    protected int f_25600_;
    protected BlockPos f_25602_ = new BlockPos(0, 0, 0);
    private final int searchRange;
    private boolean reachedTarget;

    public MoveToBlockGoal(PathfinderMob mob, double speedModifier, int searchRange) {
        this.f_25598_ = mob;
        this.f_25599_ = speedModifier;
        this.searchRange = searchRange;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP));
    }

    protected abstract boolean m_6465_(LevelReader level, BlockPos pos);

    @Override
    public boolean m_8036_() {
        if (f_25600_ > 0) {
            f_25600_--;
            return false;
        }
        // Waits the full 200 to 399 ticks, while Minecraft halves this delay through
        // reducedTickDelay.
        f_25600_ = 200 + f_25598_.m_217043_().m_188503_(200);
        return m_25626_();
    }

    /**
     * There is no give-up timer here, while Minecraft also stops after 1200 ticks of trying.
     */
    @Override public boolean m_8045_() { return m_6465_(f_25598_.m_9236_(), f_25602_); }

    @Override
    public void m_8056_() {
        reachedTarget = false;
        moveMobToBlock();
    }

    @Override
    public void m_8037_() {
        BlockPos target = f_25602_.m_7494_();
        double dx = target.m_123341_() + 0.5D - f_25598_.m_20185_(), dy = target.m_123342_() + 0.5D - f_25598_.m_20186_(), dz = target.m_123343_() + 0.5D - f_25598_.m_20189_();
        reachedTarget = dx * dx + dy * dy + dz * dz < 1.0D;
        // Sets a new path only once navigation is done, while Minecraft sets one every 40 ticks
        // until the mob arrives.
        if (!reachedTarget && f_25598_.m_21573_().m_26571_()) moveMobToBlock();
    }

    protected boolean m_25625_() { return reachedTarget; }

    private void moveMobToBlock() {
        f_25598_.m_21573_().m_26519_(f_25602_.m_123341_() + 0.5D, f_25602_.m_123342_() + 1, f_25602_.m_123343_() + 0.5D, f_25599_);
    }

    protected boolean m_25626_() {
        BlockPos origin = f_25598_.m_20183_();
        BlockPos nearest = null;
        double best = Double.MAX_VALUE;
        for (BlockPos pos : BlockPos.m_121940_(origin.m_7918_(-searchRange, -1, -searchRange), origin.m_7918_(searchRange, 1, searchRange))) {
            double dx = pos.m_123341_() - origin.m_123341_(), dy = pos.m_123342_() - origin.m_123342_(), dz = pos.m_123343_() - origin.m_123343_();
            double distance = dx * dx + dy * dy + dz * dz;
            if (distance < best && m_6465_(f_25598_.m_9236_(), pos)) {
                nearest = pos;
                best = distance;
            }
        }
        if (nearest == null) return false;
        f_25602_ = nearest;
        return true;
    }
}
