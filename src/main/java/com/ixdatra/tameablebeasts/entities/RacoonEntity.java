/*
 * Defines a tameable ground mob that keeps a synced integer texture index, sets it to 0, 1 or 2 at
 * spawn, saves it under the "TEXTUREID" tag and passes it to offspring. m_6071_ lets the player
 * whose UUID matches m_21805_() toggle m_21839_ by sneaking. Otherwise, holding the isTameFood
 * item on an entity whose m_21824_() is false calls tameGAnimal. After spawning, taming and
 * breeding, updateAttributes switches two attribute base values between the pair 8 and 3 and the
 * pair 15 and 6, depending on m_21824_(). The GeckoLib controller reads m_21825_() and the
 * inherited interact counter on each animation tick to choose the clip.
 */
package com.ixdatra.tameablebeasts.entities;

import com.ixdatra.tameablebeasts.config.ModCommonConfigs;
import com.ixdatra.tameablebeasts.core.TameableGAnimal;
import com.ixdatra.tameablebeasts.init.ModEntityClass;
import com.ixdatra.tameablebeasts.init.SoundInit;

import java.util.Objects;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FleeSunGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class RacoonEntity extends TameableGAnimal implements GeoEntity {
       /**
        * The accessor is registered against this class with an int serializer, so the value lives
        * in the entity's synced data and not in a Java field.
        */
       private static final EntityDataAccessor<Integer> TEXTUREID = SynchedEntityData.m_135353_(RacoonEntity.class, EntityDataSerializers.f_135028_);

    /**
     * No range check is made: any int is stored, including values outside the 0–2 range that
     * m_6518_ produces.
     */
    public void setTexture(int id) {
        m_20088_().m_135381_(TEXTUREID, id);
    }

	public int getTextureID() {
		return m_20088_().m_135370_(TEXTUREID);
	}

	public RacoonEntity(EntityType<? extends TameableGAnimal> type, Level level) {
		super(type, level);
	}

	/**
	 * Accepts only Items.f_42521_, which is a different check from isTameFood; changing one does
	 * not affect the other.
	 */
	@Override
	public boolean m_6898_(ItemStack pStack) {
		return pStack.m_150930_(Items.f_42521_);
	}
	
	/**
	 * Consulted by m_6071_ only while m_21824_() is false, so feeding this item to an entity that
	 * is already tame falls through to the superclass.
	 */
	public boolean isTameFood(ItemStack pStack) {
		return pStack.m_150930_(Items.f_42575_);
	}

	/**
	 * updateAttributes later overwrites the first and third values here, so its untamed branch (8
	 * and 3) must stay equal to these numbers or spawned and loaded entities will differ.
	 */
	public static AttributeSupplier.Builder setCustomAttributes() {
		 return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 8D)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22281_, 3D);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		
        // Smaller numbers are higher priority in a GoalSelector, so owner following at 0 is
        // considered before every other movement goal.
        this.f_21345_.m_25352_ (0, new FollowOwnerGoal(this, 1.0D, 10.0F, 2.0F, false));
		this.f_21345_.m_25352_(1, new FleeSunGoal(this, 3.0D));
		// The two owner-related target goals go into f_21346_, a selector separate from the
		// movement goals in f_21345_.
		this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
		this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
		this.f_21345_.m_25352_(2, new FloatGoal(this));
		this.f_21345_.m_25352_(2, new LeapAtTargetGoal(this, 0.4F));
		this.f_21345_.m_25352_(3, new SitWhenOrderedToGoal(this));
		this.f_21345_.m_25352_(4, new MeleeAttackGoal(this, 1.0D, true));
		this.f_21345_.m_25352_(4, new LeapAtTargetGoal(this, 0.4F));
		this.f_21345_.m_25352_(6, new PanicGoal(this, 1.25D));
		this.f_21345_.m_25352_(7, new RandomSwimmingGoal(this, 1.0D, 10));
		this.f_21345_.m_25352_(8, new BreedGoal(this, 1.0D));
		this.f_21345_.m_25352_(9, new WaterAvoidingRandomStrollGoal(this, 1.0D));
		this.f_21345_.m_25352_(10, new FollowParentGoalIfNotSitting(this, 1.0D));
		this.f_21345_.m_25352_(11, new LookAtPlayerGoal(this, Player.class, 6.0F));
		this.f_21345_.m_25352_(12, new RandomLookAroundGoal(this));
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// The default of 0 must be defined here before setTexture or getTextureID can touch
		// TEXTUREID; m_6518_ and m_7378_ replace it afterwards.
		this.f_19804_.m_135372_(TEXTUREID, 0);
	}
	
	@Override
	public void m_7378_(net.minecraft.nbt.CompoundTag compound) {
        super.m_7378_(compound);
        // Tags without the key leave the default 0 in place instead of reading a missing int.
        if (compound.m_128441_("TEXTUREID")) {
        	setTexture(compound.m_128451_("TEXTUREID"));
        }
	}
	
	@Override
	public void m_7380_(net.minecraft.nbt.CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("TEXTUREID", getTextureID());
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pReason, @Nullable SpawnGroupData pSpawnData, @Nullable CompoundTag pDtag) {
		// m_188503_(3) yields 0, 1 or 2. Attributes are then aligned with m_21824_(), which gives
		// 8 and 3 for a freshly spawned untamed entity.
		setTexture(this.f_19796_.m_188503_(3));
		updateAttributes();
		return super.m_6518_(pLevel, pDifficulty, pReason, pSpawnData, pDtag);
	}
	
	@Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
       
        // Objects.equals tolerates a null m_21805_(), so an entity with no stored UUID never takes
        // the sneak-toggle branch unless the player's UUID is also null.
        if (Objects.equals(this.m_21805_(), player.m_20148_()) && player.m_6144_()) {
            this.m_21839_(!this.m_21827_());
            return InteractionResult.CONSUME;

        }else if (isTameFood(itemstack) && !this.m_21824_()) {
        	// updateAttributes runs straight after, so if tameGAnimal has made m_21824_() true,
        	// the tamed values 15 and 6 apply at once; otherwise the untamed values are simply
        	// written again.
        	tameGAnimal(player, itemstack, 3);
        	updateAttributes();
            return InteractionResult.SUCCESS;
        } else {
            return super.m_6071_(player, hand);
        }
    }
	
	@Override
	public void m_8119_() {
		super.m_8119_();
	}
	
	@Override
	public @Nullable AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob parent) {
		// The child copies only this parent's texture index, never the partner's. If this parent
		// has no m_21805_() value, the child keeps the builder defaults because updateAttributes
		// is not called for it.
		RacoonEntity baby = ModEntityClass.TAMEABLE_RACOON.get().m_20615_(serverLevel);
		baby.setTexture(this.getTextureID());
		UUID uuid = this.m_21805_();
		
		if (uuid != null) {
			// The child receives the same UUID and m_7105_(true) before updateAttributes, so
			// m_21824_() is presumably true when the tamed values 15 and 6 are chosen.
			baby.m_21816_(uuid);
			baby.m_7105_(true);
			baby.updateAttributes();
		}

		return baby;
	}
	
	/**
	 * For example, a tamed entity gets 15 and 6 and also m_21153_(15.0F). An untamed one gets 8
	 * and 3 and no m_21153_ call, so the value m_21153_ sets is left untouched on that path.
	 */
	private void updateAttributes() {
		if (this.m_21824_()) {
				this.m_21051_(Attributes.f_22276_).m_22100_(15.0D);
				this.m_21051_(Attributes.f_22281_).m_22100_(6.0D);
				this.m_21153_(15.0F);
			} else {
				this.m_21051_(Attributes.f_22276_).m_22100_(8.0D);
				this.m_21051_(Attributes.f_22281_).m_22100_(3.0D);
			}
	}
	
	@Override
    public SoundEvent m_7515_() {
        return SoundInit.RACOON_AMBIENT.get();
    }
    
    @Override
    public SoundEvent m_5592_() {
        return SoundInit.RACOON_DEATH.get();
    }
    
    @Override
    @Nullable
    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return SoundInit.RACOON_HURT.get();
    }

    @Override
    protected void m_7355_(BlockPos pPos, BlockState pBlock) {
        // The block state and position are ignored; every step plays RACOON_STEPS with the fixed
        // arguments 0.15F and 1.0F.
        this.m_5496_(SoundInit.RACOON_STEPS.get(), 0.15F, 1.0F);
    }
    
    @Override
    public SoundEvent getTameSound() 
    { 
      return SoundInit.RACOON_INTERACT.get(); 
    }

    @Override
    public SoundEvent getInteractSound() 
    { 
      return SoundInit.RACOON_HAPPY.get(); 
    }
	
	public static boolean checkRacoonSpawnRules(EntityType<RacoonEntity> animal,  LevelAccessor world,  MobSpawnType spawnType,  BlockPos pos,  RandomSource random) {
        // Both checks must pass. Because && short-circuits, the config flag is read only after
        // m_218104_ returns true, and setting CAN_SPAWN_RACOON to false blocks natural spawning
        // regardless of terrain.
        return m_218104_(animal, world, spawnType, pos, random) &&
        ModCommonConfigs.CAN_SPAWN_RACOON.get();
	}
	
	// Geo animations
    protected AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    public static <T extends RacoonEntity & GeoEntity> AnimationController<T> movementController(final T entity) {
        // The checks run in order on each tick, with 5 as the transition length: sitting wins
        // first. Then a positive interact value plays "interact" once. Only when interact is 0 or
        // less does movement choose between "scurry" and "idle". For example, interact = 10 while
        // moving still gives "interact".
        return new AnimationController<>(entity, "movement", 5, event -> {
            if (entity.m_21825_()) {
            	event.getController().setAnimation(RawAnimation.begin().then("sit", Animation.LoopType.LOOP));
            
            }else if (entity.interact <= 0) {
                if (event.isMoving()) {
                    event.getController().setAnimation(RawAnimation.begin().then("scurry", Animation.LoopType.LOOP));
                } else {
                    event.getController().setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
                }
            }else{
                event.getController().setAnimation(RawAnimation.begin().then("interact", Animation.LoopType.PLAY_ONCE));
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
        // Returns the single cache that this instance created.
        return this.cache;
    }

}
