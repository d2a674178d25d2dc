/*
 * Defines a tameable beetle that switches between walking and flying while it runs. Two synced
 * values, a texture index and a flying flag, are registered in m_8097_, saved and loaded under the
 * TEXTURE and FLYING keys, and read by the sound code. Each tick, m_8119_ asks shouldFly and
 * passes the answer to switchNavigation, which swaps move control and path navigation and updates
 * the flag; m_7023_, the fall-damage override and the animation predicate each call shouldFly
 * again on their own. The interact counter is set on player interaction and counted down each
 * tick, and the GeckoLib controller plays a one-shot interact animation while it is positive.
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
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MoverType;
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
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class TameableBeetleEntity extends TameableGAnimal implements IAnimatable{

    /**
     * Counter for the interact window. m_6071_ sets it to 45 only when it is not positive. m_8119_
     * lowers it while it is zero or more, so from 0 it drops to -1 and then stays there.
     * movementController plays the interact animation while it is above zero.
     */
    protected int interact = 0;

    /**
     * Synced texture index: m_8097_ seeds it from f_19796_.m_188503_(3), and m_7378_ replaces it
     * with the saved TEXTURE value when that key exists.
     */
    private static final EntityDataAccessor<Integer> TEXTUREID = SynchedEntityData.m_135353_(TameableBeetleEntity.class,
            EntityDataSerializers.f_135028_);

    public void setTexture(int id) {
        this.m_20088_().m_135381_(TEXTUREID, id);
    }

    public int getTextureID() {
        return this.m_20088_().m_135370_(TEXTUREID);
    }

    /**
     * Synced flag that switchNavigation sets whenever it installs flying or walking controls; it
     * starts false, and shouldFly's last check and m_7515_ read it.
     */
    private static final EntityDataAccessor<Boolean> FLYING = SynchedEntityData.m_135353_(TameableBeetleEntity.class,
            EntityDataSerializers.f_135035_);

    public void setFlying(boolean flying) {
        this.m_20088_().m_135381_(FLYING, flying);
    }

    public boolean getFlying() {
        return this.m_20088_().m_135370_(FLYING);
    }

    /**
     * m_8097_ has already defined FLYING as false by now, and walking controls are not a
     * FlyingMoveControl, so switchNavigation changes nothing here. updateAttributes then replaces
     * the 0.3 speed base with the value for the current age.
     */
    public TameableBeetleEntity(EntityType<? extends TamableAnimal> type, Level worldIn) {
        super(type, worldIn);
        this.switchNavigation(getFlying());
        updateAttributes();
    }

    /**
     * Item that m_6071_ accepts for taming; it differs from the item that m_6898_ and the
     * TemptGoal check.
     */
    public boolean isTameFood(ItemStack stack){
        return stack.m_150930_(Items.f_42784_);
    }

    /**
     * Same item the TemptGoal in m_8099_ is built with, so the item that lures the beetle also
     * passes this check.
     */
    @Override
    public boolean m_6898_(ItemStack stack){
        return stack.m_150930_(Items.f_42787_);
    }

    /**
     * updateAttributes overwrites the f_22279_ base of 0.3 in the constructor and on every walking
     * travel step, so 0.3 does not stay in effect.
     */
    public static AttributeSupplier.Builder setCustomAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 8.0)
                .m_22268_(Attributes.f_22279_, 0.3)
                .m_22268_(Attributes.f_22280_, 0.2)
                .m_22268_(Attributes.f_22281_, 3.0)
                .m_22268_(Attributes.f_22277_, 48.0);
    }

    /**
     * Lower numbers take priority when goals compete; three goals share priority 6.
     * OwnerHurtTargetGoal goes on the target selector f_21346_, while all the others go on
     * f_21345_.
     */
    @Override
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new SitWhenOrderedToGoal(this));
        
        this.f_21345_.m_25352_(1, new SwitchingMeleeAttackGoal(this, 2.0D, true));
        this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
        this.f_21345_.m_25352_(3, new SwitchingFollowOwnerGoal(this, 1.0D, 10f, 2.0F, false));
        this.f_21345_.m_25352_(4, new TameablePanicGoal(this, 2.0D));
        this.f_21345_.m_25352_(5, new TemptGoal(this, 1.1D, Ingredient.m_43929_(Items.f_42787_), false));
        this.f_21345_.m_25352_(6, new BreedGoal(this, 1.0D));
        // Flees from players who come within 6 blocks, at speed multipliers of 1 and 1.2.
        this.f_21345_.m_25352_(6, new AvoidEntityGoal(this, Player.class, 6f, 1d, 1.2d));
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomFlyingGoal(this, 1d));
        this.f_21345_.m_25352_(7, new FollowParentGoalIfNotSitting(this, 1d));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(9, new RandomLookAroundGoal(this));

    }

    /**
     * Runs from the superclass constructor, so both accessors have values before the constructor
     * body calls getFlying.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(TEXTUREID, this.f_19796_.m_188503_(3));
        this.f_19804_.m_135372_(FLYING, false);
    }

    /**
     * Each key is read only if it is present, so a tag that lacks TEXTURE or FLYING keeps the
     * defaults from m_8097_.
     */
    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        if (compound.m_128441_("TEXTURE"))
            this.setTexture(compound.m_128451_("TEXTURE"));
        if (compound.m_128441_("FLYING"))
            this.setFlying(compound.m_128471_("FLYING"));
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("TEXTURE", this.getTextureID());
        compound.m_128379_("FLYING", this.getFlying());
    }
 
    /**
     * Runs the taming attempt, the owner sit toggle and the interact sound, in that order. The
     * taming branch does not return, so a feeding click still reaches the later checks.
     */
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
 
        if (this.isTameFood(itemstack) && !this.m_21824_()) {
            if (!player.m_150110_().f_35937_) {
                itemstack.m_41774_(1);
            }
            // Tames only when f_46443_ is false, m_188503_(20) returns 0 and onAnimalTame returns
            // false. In every other case, including when f_46443_ is true, event 6 is broadcast
            // instead of 7.
            if (!this.f_19853_.f_46443_ && this.f_19796_.m_188503_(20) == 0 && !ForgeEventFactory.onAnimalTame(this, player)) {
                this.m_21816_(player.m_20148_());
                this.m_7105_(true);
                this.m_6710_(null);
                this.f_19853_.m_7605_(this, (byte)7); 
            } else {
                this.f_19853_.m_7605_(this, (byte)6); 
            }   
 
            
        }

        // For the owner while m_6144_ holds, this flips m_21827_ and clears m_21561_ and the
        // target. It then returns CONSUME, so neither the interact sound nor super runs.
        if (this.m_21830_(player) && player.m_6144_()) {
 
            if(!this.m_21827_()){
                this.m_21839_(true);
            }else{
                this.m_21839_(false);
            }
 
            this.m_21561_(false);
            this.m_6710_(null);
            // Walking controls last only until the next m_8119_. If m_21825_ now holds, shouldFly
            // returns false there too, so the beetle keeps walking.
            this.switchNavigation(false);
            return InteractionResult.CONSUME;
        }
 
        // Starts a 45-tick interact window and plays its sound only when no window is open and
        // m_20096_ holds.
        if(interact <= 0 && this.m_20096_()){
            this.m_5496_(SoundInit.BEETLE_INTERACT.get(), 0.15F, 1.0F);
            interact = 45;
        }
 
        return super.m_6071_(player, hand);
    }

    /**
     * The offspring takes this parent's m_21805_ and m_7105_(true) only when that id is non-null.
     * The other parent, ageable, is never read.
     */
    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel serverWorld, AgeableMob ageable) {
        TameableBeetleEntity entity = ModEntityClass.TAMEABLE_BEETLE.get().m_20615_(serverWorld);
        UUID uuid = this.m_21805_();
        if (uuid != null) {
            entity.m_21816_(uuid);
            entity.m_7105_(true);
        }
        return entity;
    }

    /**
     * Sets the f_22279_ base to 0.1 while m_6162_ holds and to 0.25 otherwise. m_7023_ calls this
     * on each walking step, so the speed follows age changes, but flying steps leave it as it was.
     */
    private void updateAttributes(){
        if(this.m_6162_()){
            this.m_21051_(Attributes.f_22279_).m_22100_(0.1);
        }else{
            this.m_21051_(Attributes.f_22279_).m_22100_(0.25);
        }
    }

    /**
     * Returns false for a beetle without m_21824_, and for a tamed one while m_6162_ or m_21825_
     * holds. Otherwise it returns true when m_5912_ holds, when the owner is more than 8 blocks
     * away, or when already flying while the owner lacks m_20096_. Example: an owner at 10 blocks
     * gives 10 > 8, so true; at 6 blocks, with the flag false and no target, it returns false.
     */
    protected Boolean shouldFly(){
        if(this.m_21824_()){
            float followRange = 8f;
            if (this.m_6162_())
                return false;
            if (this.m_21825_())
                return false;
            if (this.m_5912_())  
                return true;
            if (this.m_21826_() != null){
                if(this.m_5912_())
                    return true;
                if(this.m_20270_(this.m_21826_()) > followRange)
                    return true;
                if(getFlying() && !this.m_21826_().m_20096_())
                    return true;
            }
        }
        return false;
    }
 
    @Override
    public void m_8119_(){
        // Chooses the controls before super runs, so the rest of the tick uses navigation that
        // matches shouldFly.
        this.switchNavigation(shouldFly());
        if(interact >= 0)
            interact--;
        super.m_8119_();
    }

    // Swaps move control and navigation between flying and walking
    private void switchNavigation(Boolean shouldFly) {
 
        // The instanceof checks swap controls only when the mode changes, so existing controls and
        // their path are kept on ticks where the answer stays the same.
        if (shouldFly && !(this.f_21342_ instanceof FlyingMoveControl)) {
            this.f_21342_ = new FlyingMoveControl(this, 20, true);
            this.f_21344_ = new FlyingPathNavigation(this, this.f_19853_);
            this.setFlying(true);
        } else if (!shouldFly && this.f_21342_ instanceof FlyingMoveControl) {
            this.f_21342_ = new MoveControl(this);
            this.f_21344_ = new GroundPathNavigation(this, this.f_19853_);
            this.m_20242_(false);
            this.setFlying(false);
        }
    }
 
    /**
     * Example: a tamed adult, not sitting, whose owner is 12 blocks away takes no fall damage.
     */
    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        // False whenever shouldFly holds; otherwise the usual fall damage applies.
        return !shouldFly() && super.m_142535_(fallDistance, multiplier, source);
    }

    @Override
    public void m_7023_(Vec3 movementVector) {
        // While flying, this emits one particle per step and moves the beetle by hand, and only
        // when m_6142_ or m_6109_ holds. The m_20069_ and m_20077_ cases use 0.02 input and keep
        // 0.8 and 0.5 of the velocity. Otherwise it uses m_6113_ and keeps 0.91, so a velocity of
        // 1.0 becomes 0.91 after one step.
        if (shouldFly()){
            this.f_19853_.m_7106_(TameableParticles.SHINE_PARTICLES.get(), this.m_20208_(1.0D), this.m_20187_() + 0.5D, this.m_20262_(1.0D), this.f_19796_.m_188583_() * 0.02D, this.f_19796_.m_188583_() * 0.02D, this.f_19796_.m_188583_() * 0.02D);
            if (this.m_6142_() || this.m_6109_()) {
              if (this.m_20069_()) {
                this.m_19920_(0.02F, movementVector);
                this.m_6478_(MoverType.SELF, this.m_20184_());
                this.m_20256_(this.m_20184_().m_82490_(0.8F));
              } else if (this.m_20077_()) {
                this.m_19920_(0.02F, movementVector);
                this.m_6478_(MoverType.SELF, this.m_20184_());
                this.m_20256_(this.m_20184_().m_82490_(0.5D));
              } else {
                  this.m_19920_(this.m_6113_(), movementVector);
                  this.m_6478_(MoverType.SELF, this.m_20184_());
                  this.m_20256_(this.m_20184_().m_82490_(0.91F));
              }   
            }
        } else {
            // Walking steps reset the speed base before the inherited travel logic runs.
            updateAttributes();
            super.m_7023_(movementVector);
        }
    }

    public static boolean checkFlyingBeetleSpawnRules(EntityType<? extends Animal> pAnimal, LevelAccessor pLevel, MobSpawnType pSpawnType, BlockPos pPos, RandomSource pRandom) {
        // Passes only when the block below pPos is Blocks.f_220864_ and the inherited m_186209_
        // check also passes.
        return pLevel.m_8055_(pPos.m_7495_()).m_60713_(Blocks.f_220864_) && m_186209_(pLevel, pPos);
     }

    public SoundEvent m_7515_() {
        // Reads the synced flag rather than calling shouldFly, so the sound follows the last
        // control swap.
        if(getFlying()){
            return SoundInit.BEETLE_FLY.get();
        }
        return SoundInit.BEETLE_AMBIENT.get();
    }

    public SoundEvent m_5592_() {
        return SoundInit.BEETLE_DEATH.get();
    }

    @Nullable
    protected SoundEvent m_7975_(DamageSource ds) {
        return SoundInit.BEETLE_HURT.get();
    }

    protected void m_7355_(BlockPos pos, BlockState blockIn) {
        this.m_5496_(SoundInit.BEETLE_STEPS.get(), 0.15F, 1.0F);
    }

    /**
     * Builds a controller with a 5-tick transition. Each time its predicate runs, sitting wins
     * first; then an open interact window plays the non-looping interact animation and, unless
     * m_6162_ holds, emits a particle. Otherwise it loops fly, walk or idle. The fly choice calls
     * shouldFly, not the synced flag.
     */
    public static <T extends TameableBeetleEntity & IAnimatable> AnimationController<T> movementController(T entity) {
        return new AnimationController<>(entity, "movement", 5, event -> {
            if (entity.m_21825_()) {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("sit", true));
            } else {
                if (entity.interact <= 0) {
                    if (entity.shouldFly()) {
                        event.getController().setAnimation(new AnimationBuilder().addAnimation("fly", true));
                    } else if (event.isMoving()) {
                        event.getController().setAnimation(new AnimationBuilder().addAnimation("walk", true));
                    } else {
                        event.getController().setAnimation(new AnimationBuilder().addAnimation("idle", true));
                    }
                } else {
                    if(!entity.m_6162_()){
                        entity.f_19853_.m_7106_(TameableParticles.SHINE_PARTICLES.get(), entity.m_20208_(1.0D), entity.m_20187_() + 0.5D, entity.m_20262_(1.0D), entity.f_19796_.m_188583_() * 0.02D, entity.f_19796_.m_188583_() * 0.02D, entity.f_19796_.m_188583_() * 0.02D);
                    }
                    event.getController().setAnimation(new AnimationBuilder().addAnimation("interact", false));
                }
            }
            
            // CONTINUE is returned from every branch, so the chosen animation keeps playing.
            return PlayState.CONTINUE;
        });
    }

    @Override
    public void registerControllers(AnimationData data) {
        // Only this one controller is registered, so every animation choice goes through
        // movementController's predicate.
        data.addAnimationController(movementController(this));
    }

    @Override
    public AnimationFactory getFactory() {
        // Returns the factory field that TameableGAnimal provides, since this class declares none.
        return this.factory;
    }
}
