/*
 * Defines a tameable beetle mob that keeps a synced texture index and anger state, fights for its
 * owner, and is animated through GeckoLib. Spawn setup picks the texture, and the tag save and
 * load keep it under "TEXTUREID". Synced data registration must give each key a default before any
 * getter or setter runs. Interaction hands feeding to tameGAnimal in the base class and lets a
 * sneaking owner flip a boolean flag, while each tick rewrites movement speed before the
 * superclass tick. Breeding yields a FlyingBeetleEntity that takes this parent's owner UUID.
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
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.SpawnGroupData;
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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

public class GroundBeetleEntity extends TameableGAnimal implements GeoEntity, NeutralMob {

    /**
     * Synced integer picking the texture variant; setTexture and getTextureID go through the
     * entity data so the value reaches clients, and m_7380_ and m_7378_ persist it under
     * "TEXTUREID".
     */
    private static final EntityDataAccessor<Integer> TEXTUREID = SynchedEntityData.m_135353_(GroundBeetleEntity.class, EntityDataSerializers.f_135028_);

    public void setTexture(int id){ this.m_20088_().m_135381_(TEXTUREID, id);}

    public int getTextureID(){ return this.m_20088_().m_135370_(TEXTUREID);}

    /**
     * Remaining anger counter, also synced and defaulting to 0; m_6784_ reads it, m_7870_ writes
     * it, and m_6825_ refills it from PERSISTENT_ANGER_TIME.
     */
    private static final EntityDataAccessor<Integer> DATA_REMAINING_ANGER_TIME = SynchedEntityData.m_135353_(GroundBeetleEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Range built by TimeUtil from 20 and 39; each m_6825_ call draws one value from it with the
     * entity's own random source.
     */
    private static final UniformInt PERSISTENT_ANGER_TIME = TimeUtil.m_145020_(20, 39);
    /**
     * Held only in this field, not in the synced entity data, so it may be null whenever no target
     * has been set.
     */
    @Nullable
    private UUID persistentAngerTarget;

    public GroundBeetleEntity(EntityType<? extends TamableAnimal> p_21803_, Level p_21804_) {
        super(p_21803_, p_21804_);
    }

    /**
     * Item that starts taming in m_6071_; it differs from the item m_6898_ accepts and TemptGoal
     * lures with.
     */
    public boolean isTameFood(ItemStack stack){
        return stack.m_150930_(Items.f_42784_);
    }

    @Override
    public boolean m_6898_(ItemStack stack){
        return stack.m_150930_(Items.f_42787_);
    }

    /**
     * Adds movement goals to f_21345_ and target goals to f_21346_ after the superclass adds its
     * own. When goals compete, the lower number wins, so following the owner at 0 outranks
     * everything else in f_21345_. FollowOwnerGoal starts following at distance 10 and stops at 2,
     * at speed 1.
     */
    @Override
    protected void m_8099_() {
        super.m_8099_();

        this.f_21345_.m_25352_(0, new FollowOwnerGoal(this, 1, 10, 2, false));
        this.f_21345_.m_25352_(1, new FleeSunGoal(this, 3));
        this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
        this.f_21345_.m_25352_(2, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new LeapAtTargetGoal(this, 0.4F));
        this.f_21345_.m_25352_(3, new SitWhenOrderedToGoal(this));
        // Lures with the same item m_6898_ accepts, at speed 1.1, so breeding food rather than
        // taming food draws the beetle.
        this.f_21345_.m_25352_(4, new TemptGoal(this, 1.1D, Ingredient.m_43929_(Items.f_42787_), false));
        this.f_21345_.m_25352_(5, new MeleeAttackGoal(this, 1F, true));
        this.f_21345_.m_25352_(6, new LeapAtTargetGoal(this, 0.4F));
        this.f_21345_.m_25352_(8, new RandomSwimmingGoal(this, 1, 10));
        this.f_21345_.m_25352_(9, new BreedGoal(this, 1));
        this.f_21345_.m_25352_(10, new WaterAvoidingRandomStrollGoal(this, 1D));
        this.f_21345_.m_25352_(11, new FollowParentGoalIfNotSitting(this, 1F));
        this.f_21345_.m_25352_(12, new LookAtPlayerGoal(this, Player.class, 6F));
        this.f_21345_.m_25352_(13, new RandomLookAroundGoal(this));
    }

    /**
     * Starts from Mob.m_21552_() and sets three values; the 0.3 attribute is the one
     * updateAttributes rewrites every tick, so this registered value only matches the adult case.
     */
    public static AttributeSupplier.Builder setCustomAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 8)
                .m_22268_(Attributes.f_22279_, 0.3D)
                .m_22268_(Attributes.f_22281_, 8);
    }

    /**
     * Each synced key this class uses must be defined here before setTexture, getTextureID or the
     * anger accessors touch it; both start at 0.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(TEXTUREID, 0);
        this.f_19804_.m_135372_(DATA_REMAINING_ANGER_TIME, 0);
    }

    @Override
    public void m_7378_(CompoundTag tag){
        super.m_7378_(tag);
        // Reads the texture only when the key is present, so a tag without it leaves the default 0
        // from m_8097_.
        if (tag.m_128441_("TEXTUREID")) setTexture(tag.m_128451_("TEXTUREID"));
    }

    @Override
    public void m_7380_(CompoundTag tag){
        super.m_7380_(tag);
        tag.m_128405_("TEXTUREID", getTextureID());
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor pLevel, DifficultyInstance pDifficulty, MobSpawnType pSpawnType, @org.jetbrains.annotations.Nullable SpawnGroupData pSpawnGroupData, @org.jetbrains.annotations.Nullable CompoundTag pDataTag) {
        // Picks texture 0 or 1 before the superclass finishes spawn setup; entities loaded from a
        // tag take their texture from m_7378_ instead.
        setTexture(f_19796_.m_188503_(2));
        return super.m_6518_(pLevel, pDifficulty, pSpawnType, pSpawnGroupData, pDataTag);
    }

    /**
     * The taming branch does not return, so a click with the taming item still falls through to
     * the owner check and then to the superclass. For a sneaking owner, the value of m_21827_ is
     * flipped through m_21839_, and CONSUME ends the interaction before the superclass sees it.
     */
    @Override
    public InteractionResult m_6071_(Player pPlayer, InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        if (this.isTameFood(itemstack) && !this.m_21824_()) {
            this.tameGAnimal(pPlayer, itemstack, 10);
        }
        if (this.m_21830_(pPlayer) && pPlayer.m_6144_()) {
            this.m_21839_(!this.m_21827_());
            return InteractionResult.CONSUME;
        }
        return super.m_6071_(pPlayer, pHand);
    }

    @Override
    public void m_8119_(){
        // Runs before the superclass tick so the speed already reflects m_6162_ for this tick.
        updateAttributes();
        super.m_8119_();
    }

    @org.jetbrains.annotations.Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel pLevel, AgeableMob pOtherParent) {
        FlyingBeetleEntity baby = ModEntityClass.TAMEABLE_BEETLE.get().m_20615_(pLevel);
        UUID uuid = this.m_21805_();
        if (uuid != null) {
            baby.m_21816_(uuid);
            baby.m_7105_(true);
        }
        return baby;
    }

    /**
     * Sets the base value on every call: 0.1 while m_6162_ is true, 0.3 otherwise, so a change in
     * m_6162_ takes effect on the next tick.
     */
    private void updateAttributes(){
        if(this.m_6162_()){
            this.m_21051_(Attributes.f_22279_).m_22100_(0.1);
        }else{
            this.m_21051_(Attributes.f_22279_).m_22100_(0.3);
        }
    }

    /**
     * All arguments are ignored and the result is always true, so no position, level or spawn type
     * is rejected.
     */
    public static boolean checkGroundBeetleSpawnRules(EntityType<GroundBeetleEntity> entityType,
                                                      LevelAccessor levelAccessor, MobSpawnType mobSpawnType,
                                                      BlockPos blockPos, RandomSource random) {
        return true;
    }

    public SoundEvent m_7515_() { return SoundInit.BEETLE_AMBIENT.get();}
    public SoundEvent m_5592_() { return SoundInit.BEETLE_DEATH.get();}
    @org.jetbrains.annotations.Nullable
    protected SoundEvent m_7975_(DamageSource pDamageSource) {return SoundInit.BEETLE_HURT.get();}
    /**
     * Ignores the position and block state and always plays BEETLE_STEPS with 0.15 and 1.0.
     */
    protected void m_7355_(BlockPos pPos, BlockState pBlock) {
        this.m_5496_(SoundInit.BEETLE_STEPS.get(), 0.15F, 1.0F);
    }

    /**
     * Taming and interacting both play BEETLE_INTERACT.
     */
    @Override
    public SoundEvent getTameSound() { return SoundInit.BEETLE_INTERACT.get();}
    @Override
    public SoundEvent getInteractSound(){return SoundInit.BEETLE_INTERACT.get();}

    public int m_6784_() {
        return this.f_19804_.m_135370_(DATA_REMAINING_ANGER_TIME);
    }

    public void m_7870_(int pTime) {
        this.f_19804_.m_135381_(DATA_REMAINING_ANGER_TIME, pTime);
    }

    /**
     * Writes through m_7870_, so the new time is synced like any other set.
     */
    public void m_6825_() {
        this.m_7870_(PERSISTENT_ANGER_TIME.m_214085_(this.f_19796_));
    }

    @Nullable
    public UUID m_6120_() {
        return this.persistentAngerTarget;
    }

    public void m_6925_(@Nullable UUID pTarget) {
        this.persistentAngerTarget = pTarget;
    }

    /**
     * One cache per entity instance, handed to GeckoLib by getAnimatableInstanceCache.
     */
    protected AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    /**
     * The controller is named "movement" and uses 5 as its transition length. m_21825_ is checked
     * first, so the sit loop overrides everything. Otherwise the inherited interact field decides:
     * at 0 or below, walk when event.isMoving() and idle when not; above 0, the interact loop.
     * Example: a moving beetle with interact at 3 plays interact, not walk. Every branch returns
     * CONTINUE, so the controller never stops.
     */
    public static <T extends GroundBeetleEntity & GeoEntity> AnimationController<T> movementController(T entity) {
        return new AnimationController<>(entity, "movement", 5, event -> {
            if(entity.m_21825_()){
                event.getController().setAnimation(RawAnimation.begin().then("sit", Animation.LoopType.LOOP));
            }else if(entity.interact<=0){
                if(event.isMoving()){
                    event.getController().setAnimation(RawAnimation.begin().then("walk", Animation.LoopType.LOOP));
                }else{
                    event.getController().setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
                }
            }else{
                event.getController().setAnimation(RawAnimation.begin().then("interact", Animation.LoopType.LOOP));
            }
            return PlayState.CONTINUE;
        });
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        // Registers only the movement controller, bound to this entity.
        data.add(movementController(this));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
