/*
 * Base for tameable mobs that can change between walking and flying. On every tick the subclass's
 * shouldFly() answer decides which move control and path navigation are installed, and m_7023_
 * picks flying or inherited movement from the same answer. This keeps the controllers and the
 * movement physics in step. Flying mobs also return no offspring, and isMoving gives a simple
 * motion check.
 */
package com.ixdatra.tameablebeasts.core;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * TameableGAnimal that flies while shouldFly() holds, swapping its move control and navigation as
 * FlyingBeetleEntity does.
 */
public abstract class FlyingTameableGAnimal extends TameableGAnimal {

    protected FlyingTameableGAnimal(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    /**
     * The default of false keeps a subclass on ground controls unless it overrides this.
     */
    protected Boolean shouldFly() {
        return false;
    }

    /**
     * The call chain is this method, then TameableGAnimal.m_8119_ (which lowers interact), then
     * the vanilla tick.
     */
    @Override
    public void m_8119_() {
        // Runs before the inherited tick, so the rest of the tick uses the matching controllers.
        switchNavigation(shouldFly());
        super.m_8119_();
    }

    /**
     * Swaps only when the installed move control is the wrong kind, so controllers are not rebuilt
     * every tick.
     */
    private void switchNavigation(Boolean shouldFly) {
        if (shouldFly) {
            if (!(this.f_21342_ instanceof FlyingMoveControl)) {
                this.f_21342_ = new FlyingMoveControl(this, 20, true);
                this.f_21344_ = new FlyingPathNavigation(this, m_9236_());
            }
        } else {
            if (this.f_21342_ instanceof FlyingMoveControl) {
                this.f_21342_ = new MoveControl(this);
                this.f_21344_ = new GroundPathNavigation(this, m_9236_());
                // Called only on the change back to ground, with false.
                this.m_20242_(false);
            }
        }
    }

    @Override
    public void m_7023_(Vec3 travelVector) {
        // When flying but m_6109_ is false, the whole movement step is skipped, including the
        // inherited one.
        if (this.shouldFly()) {
            if (m_6109_()) {
                // Same drag as FlyingBeetleEntity: 0.8 in water, 0.5 in lava, 0.91 in air.
                if (m_20069_()) {
                    // In water and lava the input is scaled by a fixed 0.02. In air it is scaled
                    // by m_6113_().
                    m_19920_(0.02F, travelVector);
                    m_6478_(MoverType.SELF, m_20184_());
                    m_20256_(m_20184_().m_82490_(0.8F));
                } else if (m_20077_()) {
                    m_19920_(0.02F, travelVector);
                    m_6478_(MoverType.SELF, m_20184_());
                    m_20256_(m_20184_().m_82490_(0.5D));
                } else {
                    m_19920_(m_6113_(), travelVector);
                    m_6478_(MoverType.SELF, m_20184_());
                    m_20256_(m_20184_().m_82490_(0.91F));
                }
            }
        } else {
            super.m_7023_(travelVector);
        }
    }

    /**
     * Flying mobs have no offspring.
     */
    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob parent) {
        return null;
    }

    /**
     * Any value of m_165925_ above 1.0E-6 counts as moving. A mob whose m_20184_ is zero does not.
     */
    public boolean isMoving() {
        return this.m_20184_().m_165925_() > 1.0E-6D;
    }
}
