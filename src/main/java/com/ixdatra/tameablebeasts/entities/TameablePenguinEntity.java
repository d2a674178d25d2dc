/*
 * Defines a tameable penguin mob animated through GeckoLib. Its goals are added after those of
 * TameableGAnimal. Breeding makes a new penguin from the TAMEABLE_PENGUIN entry, and the child
 * inherits this parent's owner. One "movement" controller, installed by registerControllers, picks
 * sit, walk or idle every frame, and the entity's animation state is kept in cache.
 */
package com.ixdatra.tameablebeasts.entities;

import com.ixdatra.tameablebeasts.core.TameableGAnimal;
import com.ixdatra.tameablebeasts.init.ModEntityClass;

import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class TameablePenguinEntity extends TameableGAnimal implements GeoEntity {

	public TameablePenguinEntity(EntityType<? extends TameableGAnimal> type, Level level) {
		super(type, level);
	}

	/**
	 * Starts from the Mob base builder and sets two attributes, to 10 and 0.2. StartTest expects
	 * attributes to exist for every registered type, this one included.
	 */
	public static AttributeSupplier.Builder setCustomAttributes() {
		return Mob.m_21552_()
				.m_22268_(Attributes.f_22276_, 10D)
				.m_22268_(Attributes.f_22279_, 0.2D);
	}

	@Override
	protected void m_8099_() {
		// Whatever goals the superclass registers stay in place, and the calls below add to them.
		super.m_8099_();

		// The first argument is the priority, and the lower number wins when goals compete:
		// floating (0) outranks sitting when ordered (1), following the owner (2), breeding (3),
		// strolling (4) and looking at players (5).
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(1, new SitWhenOrderedToGoal(this));
		// Moves at speed factor 1.0, starts following once the owner is over 10 blocks away and
		// stops within 2; the false rules out flying.
		this.f_21345_.m_25352_(2, new FollowOwnerGoal(this, 1.0D, 10.0F, 2.0F, false));
		this.f_21345_.m_25352_(3, new BreedGoal(this, 1.0D));
		this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 1.0D));
		this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 6.0F));
	}

	@Override
	public @Nullable AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob parent) {
		// The child always comes from the registered penguin type, so TAMEABLE_PENGUIN must
		// already be registered when breeding runs.
		TameablePenguinEntity baby = ModEntityClass.TAMEABLE_PENGUIN.get().m_20615_(serverLevel);
		UUID uuid = this.m_21805_();

		// Offspring take this parent's owner, when it has one.
		if (uuid != null) {
			baby.m_21816_(uuid);
			// The owner id and m_7105_(true) are set together; with no owner neither call is made
			// and the child is left as created.
			baby.m_7105_(true);
		}

		return baby;
	}

	// Geo animations
	protected AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
	public static <T extends TameablePenguinEntity & GeoEntity> AnimationController<T> movementController(final T entity) {
		// m_21825_ wins; otherwise motion picks between "walk" and "idle".
		return new AnimationController<>(entity, "movement", 5, event -> {
			if (entity.m_21825_()) {
				event.getController().setAnimation(RawAnimation.begin().then("sit", Animation.LoopType.LOOP));
			} else if (event.isMoving()) {
				event.getController().setAnimation(RawAnimation.begin().then("walk", Animation.LoopType.LOOP));
			} else {
				event.getController().setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
			}
			return PlayState.CONTINUE;
		});
	}
	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// Without this line the "movement" controller would never be installed, and a lookup by
		// that name would find nothing.
		data.add(movementController(this));
	}
	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}

}
