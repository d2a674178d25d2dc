/*
 * Defines a giant roly-poly mob that can be tamed, saddled and ridden, and that is animated
 * through GeckoLib. Right-clicking takes one of three paths in m_6071_: sitting toggles and
 * mounting, saddling, or a taming attempt. Every tick, m_8119_ counts down the interact timer, and
 * for untamed ones it flips the running flag at random intervals. updateAttributes turns that flag
 * into a speed of 0.35 or 0.15, and m_7023_ sets the flag from rider control or owner distance.
 * The animation controller then reads the flag, the interact timer and the exact speed value to
 * pick a clip.
 */
package com.ixdatra.tameablebeasts.entities;

import com.ixdatra.tameablebeasts.core.TameableGAnimal;
import com.ixdatra.tameablebeasts.init.ModEntityClass;
import com.ixdatra.tameablebeasts.init.SoundInit;
import com.ixdatra.tameablebeasts.init.ItemInit;

import java.util.Objects;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ItemSteerable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class GiantTameableRolyPolyEntity extends TameableGAnimal implements GeoEntity, ItemSteerable {


    /**
     * Ticks left in the interact animation. It is set to 48 and lowered by one per tick until it
     * reaches -1, and any value of 0 or less counts as idle.
     */
    protected int interact = 0;
    /**
     * Chooses between the running speed of 0.35 and the walking speed of 0.15. It only takes
     * effect when updateAttributes is called.
     */
    protected boolean running = false;
    /**
     * Ticks until an untamed one toggles running. It is drawn again from the same 10 to 1000
     * bounds each time it runs out.
     */
    private int walkTimer = this.f_19796_.m_216339_(10, 1000);

    /**
     * Synced boolean for whether the saddle is worn. m_8097_ gives it a default of false, and it
     * is saved under the "SADDLE" key.
     */
    private static final EntityDataAccessor<Boolean> SADDLE =
        SynchedEntityData.m_135353_(GiantTameableRolyPolyEntity.class, EntityDataSerializers.f_135035_);

    public void setSaddle(boolean saddle) {
        this.m_20088_().m_135381_(SADDLE, saddle);
    }

    public boolean getSaddle() {
        return this.m_20088_().m_135370_(SADDLE);
    }


    public GiantTameableRolyPolyEntity(EntityType<? extends TamableAnimal> entityType, Level level) {
        super(entityType, level);
    }


    /**
     * Only the LEAF item counts here. In m_6071_ this keeps a tamed one from taking the saddle and
     * owner branch when the player holds a leaf.
     */
    @Override
    public boolean m_6898_(ItemStack stack) {
        return stack.m_150930_(ItemInit.LEAF.get());
    }
    
    public static AttributeSupplier.Builder setCustomAttributes() {
        // Starts the speed attribute at 0.2, which is replaced by 0.15 or 0.35 the first time
        // updateAttributes runs.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 15.0D)
                .m_22268_(Attributes.f_22279_, 0.2D);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
		this.f_21345_.m_25352_(0, new FollowOwnerGoal(this, 1.0D, 10.0F, 2.0F, false));
        this.f_21345_.m_25352_(1, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new SitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(3, new TemptGoal(this, 1.1D, Ingredient.m_43929_(Items.f_41896_), false));
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(5, new PanicGoal(this, 2.0D));
        this.f_21345_.m_25352_(6, new RandomSwimmingGoal(this, 1.0D, 10));
		this.f_21345_.m_25352_(7, new BreedGoal(this, 1.0D));
		this.f_21345_.m_25352_(8, new TameableGAnimal.FollowParentGoalIfNotSitting(this, 1.0D));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, 6.0F));


    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(SADDLE, false);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // The key is checked first so that data without it leaves the synced default of false in
        // place.
        if (compound.m_128441_("SADDLE")) {
            this.setSaddle(compound.m_128471_("SADDLE"));
        }

    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128379_("SADDLE", this.getSaddle());

    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // In this branch the owner toggles m_21839_ by sneaking. Any other click restarts the
        // interact timer if it has run out.
        if (this.m_6162_()) {
            if (Objects.equals(this.m_21805_(), player.m_20148_()) && player.m_6144_()) { 
                this.m_21839_(!this.m_21827_());
                return InteractionResult.CONSUME;
            }
            if (interact <= 0) {interact = 48;}
        }
        else if (this.m_21824_() && !this.m_6898_(itemstack)) {
            // Only the owner gets these actions. Sneaking toggles m_21839_, a saddled one that is
            // not m_21825_ takes the player as a rider, and a held f_42450_ fits a saddle when
            // none is worn.
            if (Objects.equals(this.m_21805_(), player.m_20148_())) {
                if (player.m_6144_()) {
                    this.m_21839_(!this.m_21827_());
                    return InteractionResult.CONSUME;
                }
                if (this.getSaddle() && !this.m_21825_()) {
                 
                    player.m_20329_(this);
                    return InteractionResult.m_19078_(this.f_19853_.f_46443_);
                        
                    
                }
                if (itemstack.m_150930_(Items.f_42450_) && !this.getSaddle()) {
                    this.setSaddle(true);
                    this.m_5496_(SoundEvents.f_12034_, 0.15F, 1.0F);
                    
                    // Takes one item from the stack for the saddle.
                    itemstack.m_41774_(1);
                    return InteractionResult.SUCCESS;
                  }
             
            }
            
  
        }
        else if (itemstack.m_150930_(Items.f_41896_)) {
           // Skips using up the item when the player's m_150110_().f_35937_ flag is set.
           if (!player.m_150110_().f_35937_) {
                itemstack.m_41774_(1);
            }
            // Taming needs the server side, a random draw of 0 and the Forge tame event not to be
            // cancelled.
            if (!this.f_19853_.f_46443_ && this.f_19796_.m_188503_(10) == 0 && !ForgeEventFactory.onAnimalTame(this, player)) {
                this.m_21816_(player.m_20148_());
                this.m_7105_(true);
                // Broadcasts byte 7 on success or byte 6 on failure. The client side always takes
                // the byte-6 path, because the taming condition needs the server.
                this.f_19853_.m_7605_(this, (byte)7);
            } else {
                this.f_19853_.m_7605_(this, (byte)6);
            }
         return InteractionResult.SUCCESS;
        }
        // Every click that falls through plays the interact sound and restarts the 48-tick timer,
        // unless the timer is still going or m_21825_ is true.
        if (interact <= 0 && !m_21825_()) {
            this.m_5496_(SoundInit.ROLYPOLY_INTERACT.get(), 0.15F, 1.0F);
            interact = 48;
          }
        return super.m_6071_(player, hand);
    }

    @Override
    public void m_8119_() {
        // The countdown stops at -1, so the timer never wraps below that.
        if (interact >= 0) {
            interact--;
          }
   
        // Wild ones switch between running and walking at random intervals
        if (!this.m_21824_()) {
            if (walkTimer > 0) {
                walkTimer--;
              }
            else if (walkTimer == 0) {
                walkTimer = this.f_19796_.m_216339_(10, 1000);
                running = !running;
                updateAttributes();

              }
            
        }

       
      
        super.m_8119_();
    }
    
    @Override
    @Nullable
	public AgeableMob m_142606_(ServerLevel serverLevel, AgeableMob ageableMob) {
        // Only this parent's owner is copied. With an owner, the child starts tamed to that UUID,
        // and with none it is left untamed.
        GiantTameableRolyPolyEntity child = ModEntityClass.GIANT_ROLY_POLY.get().m_20615_(serverLevel);
        UUID uuid = this.m_21805_();
        if (uuid != null) {
            child.m_21816_(uuid);
            child.m_7105_(true);
        }
        return child;
    }
     private void updateAttributes() {
        // The speed value is set to exactly 0.35 or 0.15. movementController compares against 0.35
        // to choose between run and walk.
        if (this.running) {        
                this.m_21051_(Attributes.f_22279_).m_22100_(0.35D);
            }
        else {
            this.m_21051_(Attributes.f_22279_).m_22100_(0.15D);
        }
    }


    @Override
    public SoundEvent m_7515_() {
      return SoundInit.ROLYPOLY_AMBIENT.get();
    }
    
    @Override
    public SoundEvent m_5592_() {
       return SoundInit.ROLYPOLY_DEATH.get();
    }
    
    @Override
    @Nullable
    protected SoundEvent m_7975_(DamageSource damageSourceIn) {
    return SoundInit.ROLYPOLY_HURT.get();
    }
    
    protected void m_7355_(BlockPos pos, BlockState blockIn) {        
        // Plays the roll sound when m_217005_ is true and the step sound otherwise.
        if (m_217005_()) {this.m_5496_(SoundInit.ROLYPOLY_ROLL.get(), 0.15F, 1.0F);}
        else {
        this.m_5496_(SoundInit.ROLYPOLY_STEPS.get(), 0.15F, 1.0F);}
  
    }
    
    @Override
    public void m_7023_(Vec3 travelVector) {
   if (this.m_6084_()) {
      //If being ridden mechanism
       if (canBeControlledByRider()) {
         // The entity takes the rider's yaw and half the rider's pitch, and faces its body the
         // same way. Sideways input is halved and forward input is passed through unchanged.
         this.m_21561_(false);
           
         this.f_19793_ = 1.0F;
         LivingEntity livingentity = (LivingEntity)this.m_6688_();
         this.m_146922_(livingentity.m_146908_());
         this.f_19859_ = this.m_146908_();
         this.m_146926_(livingentity.m_146909_() * 0.5F);
         this.m_19915_(this.m_146908_(), this.m_146909_());
         this.f_20883_ = this.m_146908_();
           
       
         float sideVelo = livingentity.f_20900_ * 0.5F;
         float forwardVelo = livingentity.f_20902_ ;
         // Travel speed is the current speed value plus 0.2. For example, 0.35 gives 0.55 and 0.15
         // gives 0.35.
         this.m_7910_((float)this.m_21051_(Attributes.f_22279_).m_22135_() + 0.2f);
           updateAttributes();     
           // running is set after updateAttributes, so the 0.35 speed is applied on the next
           // ridden tick.
           running = true;     
         super.m_7023_(new Vec3(sideVelo, travelVector.f_82480_, forwardVelo));

         
         
         }
        else {
         if (this.m_21824_()) {
             LivingEntity owner = this.m_21826_();
             // A tamed one runs at 0.35 while its owner is more than 8 blocks away and walks at
             // 0.15 otherwise. Untamed ones keep the randomly toggled flag.
             if (owner != null && this.m_20270_(owner) > 8.0F) {
                 running = true;
                 updateAttributes();}
                   
            else {
                running = false;
                updateAttributes();
                }
            }
            
            

         super.m_7023_(travelVector);
         }
      }
    }

    @javax.annotation.Nullable
    @Override
    public Entity m_6688_() {
        // Returns the first passenger as the controller, or null when there are no passengers.
        // m_7023_ casts this result to LivingEntity.
        return this.m_20197_().isEmpty() ? null : this.m_20197_().get(0);
    }  
   
    @Override
    public boolean m_6746_() {
        return false;
    }

    /**
     * Goes straight to the parent movement and skips the rider and owner-distance handling above.
     */
    public void m_7760_(Vec3 travelVector) {
        super.m_7023_(travelVector);
    }

     
    @Override
    public float m_6748_() {
        // Scales the speed by 0.15. For example, 0.35 gives 0.0525.
        return (float)this.m_21133_(Attributes.f_22279_) * 0.15F;
    }   
    
    protected AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    public static <T extends GiantTameableRolyPolyEntity & GeoEntity> AnimationController<T> movementController(T entity)
    {

        // Sitting takes precedence over everything else. Without rider control, a running interact
        // timer shows "interact", and otherwise the clip is run, walk or idle. Under rider control
        // the clip is "run" with a short blend while moving, or "sit" while still.
        return new AnimationController<T>(entity, "movement", 10, event -> {
        if (entity.m_21825_()) {
                event.getController().setAnimation(RawAnimation.begin().then("sit", Animation.LoopType.LOOP));}
        else {
            if (!entity.canBeControlledByRider()) {

                event.getController().transitionLength(10);
                if (entity.interact <= 0) { 
                if (event.isMoving()) {
                     // The exact match only holds after updateAttributes has set 0.35, so the
                     // starting speed of 0.2 and the walking speed of 0.15 both show "walk".
                     if (entity.m_21051_(Attributes.f_22279_).m_22135_() == 0.35D) {
                            event.getController().setAnimation(RawAnimation.begin().then("run", Animation.LoopType.LOOP));
                        }
                    else {event.getController().setAnimation(RawAnimation.begin().then("walk", Animation.LoopType.LOOP)); }
                }
          
                else {
                    event.getController().setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
                   }
              
                }
                else {
                    event.getController().setAnimation(RawAnimation.begin().then("interact", Animation.LoopType.LOOP));
                    }
                }
            else if (event.isMoving()) {
                event.getController().transitionLength(1);
                event.getController().setAnimation(RawAnimation.begin().then("run", Animation.LoopType.LOOP));
            }
            else {
                event.getController().transitionLength(6);
                event.getController().setAnimation(RawAnimation.begin().then("sit", Animation.LoopType.LOOP)); 
            }
    
        }
        return PlayState.CONTINUE; });
        
        
        
    }

   

    
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        // Registers the single controller, which holds every animation the entity uses.
        data.add(movementController(this));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

  
    }
