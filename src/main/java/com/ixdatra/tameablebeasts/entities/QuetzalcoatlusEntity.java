/*
 * Quetzalcoatlus mob: a tameable GeckoLib entity whose texture number is kept in synced entity
 * data, saved to NBT and read by QuetzalcoatlusRender. m_8097_ defines the value with 0. m_7380_
 * and m_7378_ store and restore it under the key "TEXTUREID". The goals, owner-inheriting babies
 * and the movement controller follow the same pattern as the grasshopper.
 */
package com.ixdatra.tameablebeasts.entities;

import com.ixdatra.tameablebeasts.core.TameableGAnimal;
import com.ixdatra.tameablebeasts.init.ModEntityClass;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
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

public class QuetzalcoatlusEntity extends TameableGAnimal implements GeoEntity {
	/**
	 * Synced so that client renderers see the same number the server sets. Every value it can hold
	 * needs a quetzalcoatlus_<id>.png file.
	 */
	private static final EntityDataAccessor<Integer> TEXTUREID = SynchedEntityData.m_135353_(QuetzalcoatlusEntity.class, EntityDataSerializers.f_135028_);

	/**
	 * The only writer in this class besides loading from NBT.
	 */
	public void setTexture(int id) {
		m_20088_().m_135381_(TEXTUREID, id);
	}

	/**
	 * Passed as a method reference to TameableBeastModel. Example: a value of 0 selects
	 * textures/entity/quetzalcoatlus/quetzalcoatlus_0.png.
	 */
	public int getTextureID() {
		return m_20088_().m_135370_(TEXTUREID);
	}

	public QuetzalcoatlusEntity(EntityType<? extends TameableGAnimal> type, Level level) {
		super(type, level);
	}

	/**
	 * Used by TameableBeasts.entityAttributes. It sets 20 and 0.3 on top of Mob.m_21552_.
	 */
	public static AttributeSupplier.Builder setCustomAttributes() {
		return Mob.m_21552_()
				.m_22268_(Attributes.f_22276_, 20D)
				.m_22268_(Attributes.f_22279_, 0.3D);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();

		// Same priority order as the grasshopper: float first, then ordered sitting, owner
		// following, breeding, wandering and looking at players.
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		this.f_21345_.m_25352_(1, new SitWhenOrderedToGoal(this));
		this.f_21345_.m_25352_(2, new FollowOwnerGoal(this, 1.0D, 10.0F, 2.0F, false));
		this.f_21345_.m_25352_(3, new BreedGoal(this, 1.0D));
		this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 1.0D));
		this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 6.0F));
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// The entry is defined with 0, so a new mob, including a bred baby, reads 0 until
		// setTexture or loaded data changes it.
		this.f_19804_.m_135372_(TEXTUREID, 0);
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// Data saved without the key keeps the current value.
		if (compound.m_128441_("TEXTUREID")) {
			setTexture(compound.m_128451_("TEXTUREID"));
		}
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		// Saved under the same "TEXTUREID" key that m_7378_ looks for, so a save and load
		// round-trip keeps the chosen texture.
		compound.m_128405_("TEXTUREID", getTextureID());
	}

	@Override
	public @Nullable AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob parent) {
		// The baby gets the parent's owner but not its texture number, so it starts at 0.
		QuetzalcoatlusEntity baby = ModEntityClass.QUETZALCOATLUS.get().m_20615_(serverLevel);
		UUID uuid = this.m_21805_();

		// Offspring take this parent's owner, when it has one.
		if (uuid != null) {
			baby.m_21816_(uuid);
			baby.m_7105_(true);
		}

		return baby;
	}

	// Geo animations
	protected AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
	/**
	 * The "sit", "walk" and "idle" names must match clips in the quetzalcoatlus animation file.
	 * Changes blend over 5 ticks.
	 */
	public static <T extends QuetzalcoatlusEntity & GeoEntity> AnimationController<T> movementController(final T entity) {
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
		data.add(movementController(this));
	}
	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}

}
