/*
 * Defines a flying tameable mob with two synced values: a texture index set to 0, 1 or 2 when its
 * data is defined, and a hoe flag that raises one attribute from 3 to 10 through updateAttributes.
 * m_6071_ lets the owner toggle flags by sneaking or hand over an IRON_BIG_HOE item, calls
 * tameGAnimal on any interaction while m_21824_() is false, and sets interact to 35 on every
 * non-sneaking path. Both synced values are saved under "TEXTUREID" and "HASHOE" and restored on
 * load, with attributes recomputed after each restore. shouldFly returns false only while
 * m_21825_() holds, and the animation controller chooses clips from the same flag and the interact
 * counter.
 */
package com.ixdatra.tameablebeasts.entities;

import com.ixdatra.tameablebeasts.core.FlyingTameableGAnimal;
import com.ixdatra.tameablebeasts.core.goals.SwitchingFollowOwnerGoal;
import com.ixdatra.tameablebeasts.core.goals.SwitchingMeleeAttackGoal;
import com.ixdatra.tameablebeasts.init.ItemInit;
import com.ixdatra.tameablebeasts.init.SoundInit;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.animal.FlyingAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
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

public class ScarecrowAllayEntity extends FlyingTameableGAnimal implements GeoEntity, FlyingAnimal {
       private static final EntityDataAccessor<Integer> TEXTUREID = SynchedEntityData.m_135353_(ScarecrowAllayEntity.class, EntityDataSerializers.f_135028_);

    public void setTexture(int id) {
        m_20088_().m_135381_(TEXTUREID, id);
    }

	public int getTextureID() {
		return m_20088_().m_135370_(TEXTUREID);
	}

    /**
     * The flag is the only input to updateAttributes, so every write to it should be followed by
     * that call, as setHoe's callers here do.
     */
    private static final EntityDataAccessor<Boolean> HASHOE = SynchedEntityData.m_135353_(ScarecrowAllayEntity.class, EntityDataSerializers.f_135035_);
    
    public void setHoe(boolean hasHoe) {
        m_20088_().m_135381_(HASHOE, hasHoe);
    }

	public boolean getHoe() {
		return m_20088_().m_135370_(HASHOE);
	}

	public ScarecrowAllayEntity(EntityType<? extends TamableAnimal> type, Level level) {
		super(type, level);
        // The synced data is defined during the superclass construction, so HASHOE already holds
        // false here and the attribute starts at 3.
        updateAttributes();
	}

	public static AttributeSupplier.Builder setCustomAttributes() {
		 // The 3D value for f_22281_ matches the no-hoe branch of updateAttributes; the two must
		 // stay equal.
		 return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 16D)
                .m_22268_(Attributes.f_22280_, 0.2F)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22281_, 3D)
                .m_22268_(Attributes.f_22277_, 48D);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		
		// Sitting at priority 0 is checked before the attack and follow goals, which run at 1 and
		// 3.
		this.f_21345_.m_25352_(0, new SitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(1, new SwitchingMeleeAttackGoal(this, 2.0D, true));
        this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
        this.f_21345_.m_25352_(3,  new SwitchingFollowOwnerGoal(this, 1.0D, 10.0F, 2.0F, false));
        this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this));
	}
	
	@Override
	protected Boolean shouldFly() {
		// Returns a boxed Boolean derived directly from m_21825_(), so a sitting entity reports
		// that it should not fly.
		return !this.m_21825_();
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// The texture is randomized when the data is first defined, so every new instance gets 0,
		// 1 or 2 before any spawn hook. Loaded entities then overwrite it in m_7378_.
		this.f_19804_.m_135372_(TEXTUREID, this.f_19796_.m_188503_(3));
		this.f_19804_.m_135372_(HASHOE, false);
	}
	
	@Override
	public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Each present key triggers its own updateAttributes call. A tag that lacks HASHOE keeps
        // false and the attribute stays at 3.
        if (compound.m_128441_("TEXTUREID")) {
        	setTexture(compound.m_128451_("TEXTUREID"));
            updateAttributes();
        }
        if (compound.m_128441_("HASHOE")) {
        	setHoe(compound.m_128471_("HASHOE"));
            updateAttributes();
        }
	}
	
	@Override
	public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("TEXTUREID", getTextureID());
        compound.m_128379_("HASHOE", getHoe());
	}
	
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        
        // Only the player accepted by m_21830_ reaches the sneak toggle or the hoe hand-over;
        // other players go straight to the taming check.
        if (this.m_21830_(player)) {
            if (player.m_6144_()) {
                this.m_21837_(!this.m_21827_());
                this.m_21839_(!this.m_21827_());
                return InteractionResult.CONSUME;
            } else if (itemstack.m_150930_(ItemInit.IRON_BIG_HOE.get()) && !getHoe()) {
            	setHoe(true);
            	updateAttributes();
            	// One item is removed from the held stack only after the flag and attribute are
            	// updated.
            	itemstack.m_41774_(1);
            }
        }

        if (!m_21824_()) {
        	// Unlike the ground mob, no item check guards taming here: any interaction while
        	// m_21824_() is false calls tameGAnimal with 1.
        	tameGAnimal(player, 1);
        }
        // While this counter stays above 0, the controller below plays "interact" instead of the
        // idle or fly clips.
        interact = 35;

        return super.m_6071_(player, hand);
    }
	
    @Override
	public void m_8119_() {
		super.m_8119_();
	}
		
	private void updateAttributes() {
		// With the hoe, the f_22281_ base becomes 10; without it, 3. For example, loading a tag
		// with HASHOE true yields 10.
		if (getHoe()) {
				this.m_21051_(Attributes.f_22281_).m_22100_(10.0D);
			} else {
				this.m_21051_(Attributes.f_22281_).m_22100_(3.0D);
			}
	}
	
	@Override
    public boolean m_142535_(float pFallDistance, float pMultiplier, DamageSource pSource) {
        // Always returning false means fall distance never produces a result on this path.
        return false;
    }
	
	@Override
    public SoundEvent m_7515_() {
		// SCARECROW_AMBIENT plays while isMoving() is true; otherwise SCARECROW_FLY plays.
		if (isMoving()) {
			return SoundInit.SCARECROW_AMBIENT.get();
		}
        return SoundInit.SCARECROW_FLY.get();
    }
    
    @Override
    public SoundEvent m_5592_() {
        return SoundInit.SCARECROW_DEATH.get();
    }
    
    @Override
    @Nullable
    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return SoundInit.SCARECROW_HURT.get();
    }
        
    @Override
    public SoundEvent getTameSound() 
    { 
      return SoundInit.SCARECROW_INTERACT.get(); 
    }

    @Override
    public SoundEvent getInteractSound() 
    { 
      return SoundInit.SCARECROW_INTERACT.get(); 
    }
    
	// Geo animations
    protected AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    public static <T extends ScarecrowAllayEntity & GeoEntity> AnimationController<T> movementController(final T entity) {
        // Sitting wins first and a positive interact value wins next. Only then does movement
        // decide: a moving entity gets "idle" and a stationary one gets "fly". Unlike the ground
        // mob's controller, "interact" uses LOOP here and repeats until interact drops to 0.
        return new AnimationController<>(entity, "movement", 5, event -> {
            if (entity.m_21825_()) {
            	event.getController().setAnimation(RawAnimation.begin().then("sit", Animation.LoopType.LOOP));
            
            }else if (entity.interact <= 0) {
                if (entity.isMoving()) {
                    event.getController().setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
                } else {
                    event.getController().setAnimation(RawAnimation.begin().then("fly", Animation.LoopType.LOOP));
                }
            }else{
                event.getController().setAnimation(RawAnimation.begin().then("interact", Animation.LoopType.LOOP));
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

	@Override
	public boolean m_29443_() {
		return false;
	}
}
