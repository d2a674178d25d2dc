/*
 * Defines a tameable beetle mob that switches between walking and flying. Each tick shouldFly
 * decides the mode, and switchNavigation swaps the move control and path navigation to match,
 * recording the mode in a synced FLYING flag. That flag and a texture variant rolled at spawn are
 * saved to and loaded from NBT. While flying, m_7023_ applies its own drag-based movement instead
 * of the superclass and fall damage is skipped. Goals, sounds and the GeckoLib animation
 * controller read the same sitting, flying and interact state to choose behaviour and animation.
 */
package com.ixdatra.tameablebeasts.entities;

import com.ixdatra.tameablebeasts.core.TameableGAnimal;
import com.ixdatra.tameablebeasts.core.goals.SwitchingFollowOwnerGoal;
import com.ixdatra.tameablebeasts.core.goals.SwitchingMeleeAttackGoal;
import com.ixdatra.tameablebeasts.core.goals.TameablePanicGoal;
import com.ixdatra.tameablebeasts.init.ModEntityClass;
import com.ixdatra.tameablebeasts.init.SoundInit;
import com.ixdatra.tameablebeasts.particles.TameableParticles;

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
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class FlyingBeetleEntity extends TameableGAnimal implements GeoEntity {

    /**
     * Synced texture variant index, registered with default 0 in m_8097_ and set to a random value
     * below 3 in m_6518_.
     */
    private static final EntityDataAccessor<Integer> TEXTUREID = SynchedEntityData.m_135353_(FlyingBeetleEntity.class, EntityDataSerializers.f_135028_);
    public void setTexture(int id) { this.m_20088_().m_135381_(TEXTUREID, id); }
    public int getTextureID() { return this.m_20088_().m_135370_(TEXTUREID); }
    /**
     * Synced flag set only by switchNavigation and NBT loading, so it reports the control mode
     * last applied rather than a fresh shouldFly result.
     */
    private static final EntityDataAccessor<Boolean> FLYING = SynchedEntityData.m_135353_(FlyingBeetleEntity.class, EntityDataSerializers.f_135035_);
    public void setFlying(boolean flying) { this.m_20088_().m_135381_(FLYING, flying); }
    public boolean getFlying() { return this.m_20088_().m_135370_(FLYING); }

    public FlyingBeetleEntity(EntityType<? extends TamableAnimal> entityType, Level level) {
        super(entityType, level);
        // FLYING still holds its default false here, so this only swaps in ground controls if the
        // inherited move control is a FlyingMoveControl; updateAttributes then sets movement speed
        // by age.
        switchNavigation(getFlying());
        updateAttributes();
    }

    /**
     * The taming item differs from the item checked by m_6898_, which is also the TemptGoal
     * ingredient.
     */
    public boolean isTameFood(ItemStack stack) {
        return stack.m_150930_(Items.f_42784_);
    }

    @Override
    public boolean m_6898_(ItemStack stack) {
        return stack.m_150930_(Items.f_42787_);
    }

    /**
     * The 0.3 given for f_22279_ is overwritten by updateAttributes with 0.25 for adults or 0.1
     * for babies, at construction and on every ground travel step.
     */
    public static AttributeSupplier.Builder setCustomAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 8.0D).m_22268_(Attributes.f_22279_, 0.3D).m_22268_(Attributes.f_22280_, 0.2D).m_22268_(Attributes.f_22281_, 3.0D).m_22268_(Attributes.f_22277_, 48.0D);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_(); 
        // Lower numbers win when goals compete for the same controls; three goals share priority
        // 6.
        this.f_21345_.m_25352_(0, new SitWhenOrderedToGoal(this)); 
        this.f_21345_.m_25352_(1, new SwitchingMeleeAttackGoal(this, 2.0D, true)); 
        // This one goes to the target selector, not the goal selector, so its priority is ranked
        // separately.
        this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this)); 
        this.f_21345_.m_25352_(3, new SwitchingFollowOwnerGoal(this, 1.0D, 10f, 2f, false) );
        this.f_21345_.m_25352_(4, new TameablePanicGoal(this, 1.25D) );
        this.f_21345_.m_25352_(5, new TemptGoal(this, 1.1D, Ingredient.m_43929_(Items.f_42787_), false) );
        this.f_21345_.m_25352_(6, new BreedGoal(this, 1.0D) );
        this.f_21345_.m_25352_(6, new AvoidEntityGoal<Player>(this, Player.class, 6.0F, 1.0D, 1.2D) );
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomFlyingGoal(this, 1.0D) );
        this.f_21345_.m_25352_(7, new FollowParentGoalIfNotSitting(this, 1.0D) );
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 6.0F) );
        this.f_21345_.m_25352_(9, new RandomLookAroundGoal(this) );
    }

    protected void m_8097_() { 
        super.m_8097_();
        this.f_19804_.m_135372_(TEXTUREID, 0); 
        this.f_19804_.m_135372_(FLYING, false);
    }

    public void m_7378_(CompoundTag tag) { 
        super.m_7378_(tag);
        // Each key is read only if present, so older saves keep the defaults; m_8119_ re-derives
        // the real mode on the next tick anyway.
        if (tag.m_128441_("TEXTUREID")) {setTexture(tag.m_128451_("TEXTUREID")); }
        if (tag.m_128441_("FLYING")) {setFlying(tag.m_128471_("FLYING")); }
    }

    public void m_7380_(CompoundTag tag) { 
        super.m_7380_(tag);
        tag.m_128405_("TEXTUREID", getTextureID());
        tag.m_128379_("FLYING", getFlying());
    }
  
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor p_21434_, DifficultyInstance p_21435_, MobSpawnType p_21436_, @Nullable SpawnGroupData p_21437_, @Nullable CompoundTag p_21438_) {
        // The variant is picked before the superclass runs, using the entity's own random source.
        setTexture(this.f_19796_.m_188503_(3)); 
        return super.m_6518_(p_21434_, p_21435_, p_21436_, p_21437_, p_21438_);
    }
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // There is no return after taming, so the same click continues into the owner check below.
        if (isTameFood(itemstack) && !m_21824_()) { tameGAnimal(player, itemstack, 20); }
        // Only the owner's own sneak-click passes the check. When it holds, super.m_6071_ is
        // skipped.
        if (m_269323_() != null) {
            if(m_21830_(player) && player.m_6144_()) { 
                // Toggles sitting, passes false to m_21561_ and null to m_6710_, then forces
                // ground controls so a beetle told to sit does not stay in flying mode.
                m_21839_(!m_21827_());
                m_21561_(false);
                m_6710_(null);
                switchNavigation(false);
                return InteractionResult.CONSUME;
            } 
        }
        return super.m_6071_(player, hand);
    }

    /**
     * Only tame adults that are not sitting can fly. Example: owner 10 blocks away gives 10 > 8,
     * so it flies; at 5 blocks an already flying beetle keeps flying while the owner's m_20096_ is
     * false and lands once it is true. Untamed beetles always get false.
     */
    public Boolean shouldFly() {
        if(m_21824_()){
        float followRange = 8.0F;
        if (this.m_6162_()) { return false; } 
        else if (this.m_21825_() == true) { return false;
        } else if (this.m_5912_()) { return true; 
        } else if (this.m_269323_() != null) {
            if (this.m_5912_()) { return true;
            } else if ( this.m_20270_(this.m_269323_()) > followRange) { return true; }
            else if (this.getFlying() && !this.m_269323_().m_20096_()) { return true; } } }
        return false;
    }

    public void m_8119_() { 
        // Switching before super.m_8119_ makes goals and navigation in this tick run with controls
        // that match the current mode.
        switchNavigation(shouldFly()); 
        super.m_8119_();
    }

    /**
     * Controls are replaced only when their type differs from the wanted mode, because creating a
     * new navigation every tick would throw away the current path.
     */
    private void switchNavigation(Boolean shouldFly) {
        if (shouldFly) { 
            if (!(this.f_21342_ instanceof FlyingMoveControl)) {
                this.f_21342_ = new FlyingMoveControl(this, 20, true);
                this.f_21344_ = new FlyingPathNavigation(this, m_9236_());
                setFlying(true);
            }
        } else {
            if (this.f_21342_ instanceof FlyingMoveControl) {
                this.f_21342_ = new MoveControl(this);
                this.f_21344_ = new GroundPathNavigation(this, m_9236_());
                // Passes false to m_20242_ when landing so the ground controls work with that
                // setting cleared.
                this.m_20242_(false);
                setFlying(false);
            }
        }
    }

    public boolean m_142535_(float p_147187_, float p_147188_, DamageSource p_147189_) { 
        // Short-circuits while flying, so the superclass is not called and the method returns
        // false.
        return !shouldFly() && super.m_142535_(p_147187_, p_147188_, p_147189_);
    } 

    // While flying, move freely with drag depending on water, lava or air
    public void m_7023_(Vec3 p_21280_) {
        if (this.shouldFly()) {
            // Emits one shine particle half a block above the beetle each flying travel step, with
            // velocity from random samples scaled by 0.02.
            this.m_9236_().m_7106_(TameableParticles.SHINE_PARTICLES.get(), this.m_20208_(1.0D), this.m_20187_() + 0.5D, this.m_20262_(1.0D), this.f_19796_.m_188583_() * 0.02D, this.f_19796_.m_188583_() * 0.02D, this.f_19796_.m_188583_() * 0.02D);
            // Movement is applied only when m_6109_ is true; otherwise a flying beetle's travel
            // does nothing here.
            if (m_6109_()) {
                // In water the fixed input of 0.02 and a 0.8 multiplier per step apply, so a speed
                // of 1.0 falls to 0.512 after three steps.
                if (m_20069_()) { m_19920_(0.02f, p_21280_);
                    m_6478_(MoverType.SELF, m_20184_());
                    m_20256_(m_20184_().m_82490_(.8F));
                }
                else if (m_20077_()) { m_19920_(0.02f, p_21280_);
                    m_6478_(MoverType.SELF, m_20184_());
                    m_20256_(m_20184_().m_82490_(0.5D));
                } else {
                    // In air the input uses m_6113_, and the 0.91 multiplier takes a speed of 1.0
                    // to about 0.828 after two steps.
                    m_19920_(m_6113_(), p_21280_);
                    m_6478_(MoverType.SELF, m_20184_());
                    m_20256_(m_20184_().m_82490_(0.91F));
                }
            }
        }
        else {
            // Speed is refreshed on each ground step so a baby that grows up picks up the adult
            // value.
            updateAttributes();
            super.m_7023_(p_21280_);
        }
    }

    @Nullable
    public AgeableMob m_142606_(ServerLevel p_21441_, AgeableMob p_21442_) {
        // The partner argument is ignored; the baby copies only this parent's owner UUID and is
        // marked tame when that UUID exists.
        FlyingBeetleEntity baby = ModEntityClass.TAMEABLE_BEETLE.get().m_20615_(p_21441_);
        UUID uuid = this.m_21805_();
        if (uuid != null) {
            baby.m_21816_(uuid);
            baby.m_7105_(true);
        }
        return baby;
    }
  
    /**
     * Babies move at 0.1 and adults at 0.25; this sets the base value, so the builder default is
     * replaced.
     */
    private void updateAttributes() {
        if(this.m_6162_()) { this.m_21051_(Attributes.f_22279_).m_22100_(.1);
        } else { this.m_21051_(Attributes.f_22279_).m_22100_(.25); }
    }
  
    /**
     * Accepts every spawn attempt regardless of its arguments.
     */
    public static boolean checkFlyingBeetleSpawnRules(EntityType<FlyingBeetleEntity> entityType, LevelAccessor world, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        return true;
    }

    public SoundEvent m_7515_() {
        // Chooses by the synced FLYING flag rather than calling shouldFly.
        if(getFlying()){ return SoundInit.BEETLE_FLY.get(); }
        else { return SoundInit.BEETLE_AMBIENT.get(); }
    }
    public SoundEvent m_5592_() { return SoundInit.BEETLE_DEATH.get(); }
    @Nullable 
    protected SoundEvent m_7975_(DamageSource damageSourceIn) { return SoundInit.BEETLE_HURT.get();} 
    /**
     * Steps play at volume 0.15 and pitch 1.0.
     */
    protected void m_7355_(BlockPos pos, BlockState state) { this.m_5496_(SoundInit.BEETLE_STEPS.get(), .15f, 1.f); }
    public SoundEvent getTameSound() { return SoundInit.BEETLE_INTERACT.get(); }
    public SoundEvent getInteractSound() { return SoundInit.BEETLE_INTERACT.get(); }

    protected AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    /**
     * Sitting outranks everything, so a sitting beetle plays sit even during interaction. With
     * interact at or below zero it picks fly, walk or idle; otherwise it plays interact once, and
     * adults also spawn a shine particle on each evaluation. The 5 is the transition length in
     * ticks, and the handler always continues.
     */
    public static <T extends FlyingBeetleEntity & GeoEntity> AnimationController<T> movementController(T entity) {
        return new AnimationController<T>(entity, "movement", 5, event -> {
            if(entity.m_21825_() == true){
                event.getController().setAnimation(RawAnimation.begin().then("sit", Animation.LoopType.LOOP));
            }
            else if (entity.interact <= 0 ) {
                if(entity.shouldFly() == true){
                    event.getController().setAnimation(RawAnimation.begin().then("fly", Animation.LoopType.LOOP));
                } else {
                    if (event.isMoving()) {
                        event.getController().setAnimation(RawAnimation.begin().then("walk", Animation.LoopType.LOOP));
                    } else {
                        event.getController().setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
                    }
                }
            } else { 
                if(!entity.m_6162_()){entity.m_9236_().m_7106_(TameableParticles.SHINE_PARTICLES.get(), entity.m_20208_(1.0D), entity.m_20187_()+0.5D, entity.m_20262_(1.0D), entity.f_19796_.m_188583_() * 0.02D, entity.f_19796_.m_188583_() * 0.02D, entity.f_19796_.m_188583_() * 0.02D); }
                event.getController().setAnimation(RawAnimation.begin().then("interact", Animation.LoopType.PLAY_ONCE));
            }
            return PlayState.CONTINUE;
        });
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        // This single movement controller drives every animation of the beetle.
        data.add(movementController(this));
    }
    /**
     * The cache is created once per entity and handed to GeckoLib on each call.
     */
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
