/*
 * Defines a tameable, neutral ground beetle mob with a synced texture variant and GeckoLib
 * animations. Right-clicks drive most behaviour: the tame food is eaten with a one-in-ten taming
 * roll, the owner sneak-clicks to toggle sitting, and other clicks made on the ground and off
 * cooldown play a sound and start a 20-tick interact counter. The tick method counts that counter
 * down, and the animation controller reads it to pick the interact clip. The texture id and anger
 * time live in synced entity data, and the texture id is also saved under TEXTURE. Breeding yields
 * a TameableBeetleEntity that inherits this parent's owner.
 */
package com.ixdatra.tameablebeasts.entities;

import com.ixdatra.tameablebeasts.core.TameableGAnimal;
import com.ixdatra.tameablebeasts.init.ModEntityClass;
import com.ixdatra.tameablebeasts.init.SoundInit;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FleeSunGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.ForgeEventFactory;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;

public class TameableGroundBeetleEntity extends TameableGAnimal implements IAnimatable, NeutralMob {
    
    /**
     * Ticks left in the interact sound and animation window; set to 20 on a grounded click and
     * lowered by one each tick while it is 0 or more, so it rests at -1 between clicks.
     */
    protected int interact = 0;

    /**
     * Synced texture variant; m_8097_ seeds it with 0 or 1 and the TEXTURE save key restores it.
     */
    private static final EntityDataAccessor<Integer> TEXTUREID = SynchedEntityData.m_135353_(TameableGroundBeetleEntity.class, EntityDataSerializers.f_135028_);

    public void setTexture(int textureID) {
        this.m_20088_().m_135381_(TEXTUREID, textureID);
    }

    public int getTextureID() {
        return this.m_20088_().m_135370_(TEXTUREID);
    }

    private static final EntityDataAccessor<Integer> DATA_REMAINING_ANGER_TIME = SynchedEntityData.m_135353_(TameableGroundBeetleEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Range that m_6825_ samples for the remaining anger time; built from 20 and 39 by TimeUtil.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    @Nullable
    private UUID persistentAngerTarget;
    
    public TameableGroundBeetleEntity(EntityType<? extends TamableAnimal> type, Level worldIn) {
       super(type, worldIn);
    }

    /**
     * Item that starts the taming roll in m_6071_; a different item, checked by m_6898_ and also
     * used by the tempt goal, is the breeding food.
     */
    public boolean isTameFood(ItemStack stack) {
        return stack.m_150930_(Items.f_42784_);
    }

    public boolean m_6898_(ItemStack stack){
        return stack.m_150930_(Items.f_42787_);
    }

    /**
     * Calls super first so the inherited goals stay, then adds goals to f_21345_ and target goals
     * to f_21346_, each with the number passed as its priority; the superclass
     * FollowParentGoalIfNotSitting is added near the end.
     */
    protected void m_8099_() {
        super.m_8099_();
        this.f_21345_.m_25352_(0, new FollowOwnerGoal(this, 1.0D, 10.0F, 2.0F, false));
        this.f_21345_.m_25352_(1, new FleeSunGoal(this, 3.0D));
        this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
        this.f_21345_.m_25352_(2, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new LeapAtTargetGoal(this, 0.4F));
        this.f_21345_.m_25352_(3, new SitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(4, new TemptGoal(this, 1.1D, Ingredient.m_43929_(Items.f_42787_), false));
        this.f_21345_.m_25352_(5, new MeleeAttackGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(6, new LeapAtTargetGoal(this, 0.4F));
        this.f_21345_.m_25352_(8, new RandomSwimmingGoal(this, 1.0D, 10));
        this.f_21345_.m_25352_(9, new BreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(10, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(11, new TameableGAnimal.FollowParentGoalIfNotSitting(this, 1.0D));
        this.f_21345_.m_25352_(12, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(13, new RandomLookAroundGoal(this));
    }

    /**
     * Adds three attribute values of 8.0, 0.3 and 8.0 to Mob's base set; the 0.3 under f_22279_ is
     * the same value updateAttributes resets it to each tick when m_6162_ is false.
     */
    public static AttributeSupplier.Builder setCustomAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 8.0D).m_22268_(Attributes.f_22279_, 0.3D).m_22268_(Attributes.f_22281_, 8.0D);
    }

    protected void m_8097_() {
        super.m_8097_();
        // Random 0 or 1, so a fresh beetle picks one of two textures unless a save tag read later
        // overrides it.
        this.f_19804_.m_135372_(TEXTUREID, this.f_19796_.m_188503_(2));
        this.f_19804_.m_135372_(DATA_REMAINING_ANGER_TIME, 0);
    }

    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // The key is checked first, so a tag without TEXTURE keeps the random value chosen in
        // m_8097_.
        if (compound.m_128441_("TEXTURE")) this.setTexture(compound.m_128451_("TEXTURE"));
    }

    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("TEXTURE", this.getTextureID());
    }

    public InteractionResult m_6071_(Player pPlayer, InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        if (this.isTameFood(itemstack) && !this.m_21824_()) {
         // The item is used up before the roll, so a failed roll still costs one; nothing is taken
         // when the ability flag f_35937_ is set.
         if (!pPlayer.m_150110_().f_35937_) itemstack.m_41774_(1);
         // one in ten chance to tame, unless the tame event is cancelled
         if(!this.f_19853_.f_46443_ && this.f_19796_.m_188503_(10) == 0 && !ForgeEventFactory.onAnimalTame(this, pPlayer)){
            // Sets the owner to the player's UUID, marks the beetle tame with m_7105_(true),
            // clears its target with m_6710_(null) and sends event byte 7; a failed roll sends
            // byte 6 instead.
            this.m_21816_(pPlayer.m_20148_());
            this.m_7105_(true);
            this.m_6710_(null);
            this.f_19853_.m_7605_(this, (byte)7);
         }
         else this.f_19853_.m_7605_(this, (byte)6);
        }
        // Feeding does not return, so the same click falls through to here; an owner who is
        // sneaking flips m_21827_ and gets CONSUME, skipping the sound and the superclass handler.
        if(this.m_21830_(pPlayer) && pPlayer.m_6144_()){
            this.m_21839_(!this.m_21827_());
            return InteractionResult.CONSUME;
        }
        // Cooldown gate: with interact at -1 or 0 and m_20096_ true, the sound plays and interact
        // becomes 20. For example, two clicks 5 ticks apart play the sound only once.
        if (interact <= 0 && this.m_20096_()) {
            this.m_5496_(SoundInit.BEETLE_INTERACT.get(), 0.15F, 1.0F);
            interact = 20;
        }
        return super.m_6071_(pPlayer, pHand);
    }

    public void m_8119_() {
        // The countdown runs before the speed update and the superclass tick.
        if(interact >= 0) interact--;
        updateAttributes();
        super.m_8119_();
    }

    public AgeableMob m_142606_(ServerLevel level, AgeableMob otherParent) {
      // The offspring is a TameableBeetleEntity from ModEntityClass, not this class; when this
      // parent has an owner UUID the baby gets it and is marked tame, otherwise it is returned
      // untamed.
      TameableBeetleEntity baby = ModEntityClass.TAMEABLE_BEETLE.get().m_20615_(level);
      UUID uuid = this.m_21805_();
      if (uuid != null) {
        baby.m_21816_(uuid);
        baby.m_7105_(true);
      }
      return baby;
    }

    /**
     * Speed is rewritten every tick, to 0.1 while m_6162_ is true and to 0.3 otherwise, so any
     * other change to that attribute lasts at most one tick.
     */
    private void updateAttributes() {
        if (this.m_6162_()) {
          this.m_21051_(Attributes.f_22279_).m_22100_(0.1D);
        } else {
          this.m_21051_(Attributes.f_22279_).m_22100_(0.3D);
        }
    }
    
    public static boolean checkGroundBeetleSpawnRules(EntityType<? extends Animal> entityType, LevelAccessor level,
         MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        // Spawning is allowed only when the block under pos is Blocks.f_220864_ and the m_186209_
        // check also passes.
        return level.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_220864_) && m_186209_(level, pos);
    }

    public SoundEvent m_7515_() {
       return SoundInit.BEETLE_AMBIENT.get();
    }

    public SoundEvent m_5592_() {
        return SoundInit.BEETLE_DEATH.get();
    }

    @Nullable
    protected SoundEvent m_7975_(DamageSource source) {
        return SoundInit.BEETLE_HURT.get();
    }

    protected void m_7355_(BlockPos pos, BlockState state) {
        // Every step plays the beetle step sound at volume 0.15, whatever the block state.
        this.m_5496_(SoundInit.BEETLE_STEPS.get(), 0.15F, 1.0F);
    }

    public int m_6784_() {
        return this.f_19804_.m_135370_(DATA_REMAINING_ANGER_TIME);
    }
    
    public void m_7870_(int time) {
        this.f_19804_.m_135381_(DATA_REMAINING_ANGER_TIME, time);
    }
    
    /**
     * Picks a random value from PERSISTENT_ANGER_TIME and stores it as the synced remaining anger
     * time.
     */
    public void m_6825_() {
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }
    
    @Nullable
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }
    
    public void m_6925_(@Nullable UUID target) {
        this.persistentAngerTarget = target;
    }

///////////////ANIMATION
    public static <T extends TameableGroundBeetleEntity & IAnimatable> AnimationController<T> movementController(T entity) {
        // Transition length is 5. Sitting wins over everything else; otherwise a positive interact
        // counter plays the interact clip for the 20 ticks after a sounded click, and only at 0 or
        // below does movement choose between walk and idle.
        return new AnimationController<>(entity, "movement", 5, event -> {
            if(entity.m_21825_()) event.getController().setAnimation(new AnimationBuilder().addAnimation("sit",true));            
            else if(entity.interact <= 0){
                if (event.isMoving()) event.getController().setAnimation(new AnimationBuilder().addAnimation("walk",true));
                else event.getController().setAnimation(new AnimationBuilder().addAnimation("idle",true));
            }
            else event.getController().setAnimation(new AnimationBuilder().addAnimation("interact", true));
          return PlayState.CONTINUE;
        });
    }

    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(movementController(this));
    }

    @Override
    public AnimationFactory getFactory() {
        // factory is not declared in this class and is read from the superclass.
        return this.factory;
    }

}
