/*
 * A tameable, rideable mob animated with GeckoLib, holding two synced values: a texture variant
 * and a saddle flag, both saved under "TEXTURE" and "SADDLE" in its tag. Player interaction can
 * toggle m_21839_, mount a saddled owned animal, fit a saddle, or try to tame it with one success
 * in ten. Interactions also start a 20-tick interact countdown; m_8119_ runs it down and the
 * animation controller reads it to play the "interact" clip. Spawn setup rolls max health and
 * sometimes texture 2, and updateAttributes derives speed from m_6162_() and the texture. A nested
 * goal walks to beetroot or potato crops on f_50093_ and lowers their age or removes them.
 */
package com.ixdatra.tameablebeasts.entities;

import com.ixdatra.tameablebeasts.block.ScarecrowBlock;
import com.ixdatra.tameablebeasts.core.TameableGAnimal;
import com.ixdatra.tameablebeasts.core.goals.AvoidBlockGoal;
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
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ItemSteerable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MoveToBlockGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.BeetrootBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.PotatoBlock;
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

public class TameableChikoteEntity extends TameableGAnimal implements GeoEntity, ItemSteerable {

	/**
	 * Synced texture variant: m_8097_ seeds it from f_19796_.m_188503_(2), and m_6518_ may replace
	 * it with 2, which updateAttributes turns into a higher speed.
	 */
	private static final EntityDataAccessor<Integer> TEXTUREID = SynchedEntityData.m_135353_(TameableChikoteEntity.class, EntityDataSerializers.f_135028_);

	public void setTexture(int id) {
		this.m_20088_().m_135381_(TEXTUREID, id);
	}

	public int getTextureID() {
		return this.m_20088_().m_135370_(TEXTUREID);
	}
	
	
	/**
	 * Synced saddle flag: starts false and is set only by interaction or loading. While it is
	 * true, the owner mounts instead of fitting another saddle.
	 */
	private static final EntityDataAccessor<Boolean> SADDLE = SynchedEntityData.m_135353_(TameableChikoteEntity.class, EntityDataSerializers.f_135035_);

	public void setSaddle(boolean saddle) {
		this.m_20088_().m_135381_(SADDLE, saddle);
	}

	public boolean getSaddle() {
		return this.m_20088_().m_135370_(SADDLE);
	}
	
	/**
	 * Interaction countdown in ticks, set to 20 by m_6071_ and lowered in m_8119_. While it is
	 * above zero, the interact sound is not repeated and the controller plays "interact".
	 */
	protected int interact = 0;

	public TameableChikoteEntity(EntityType<? extends TamableAnimal> type, Level world) {
		super(type, world);
	}

	/**
	 * Base attributes: f_22276_ at 10 and f_22279_ at 0.3. m_6518_ later replaces the f_22276_
	 * base with a rolled value, and updateAttributes rewrites f_22279_.
	 */
	public static AttributeSupplier.Builder setCustomAttributes() {
		return Mob.m_21552_().m_22268_(Attributes.f_22276_, 10)
				.m_22268_(Attributes.f_22279_, 0.3);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Lower numbers are higher priority. Priorities 4 and 5 are each shared by two goals, so
		// each pair competes at equal rank.
		this.f_21345_.m_25352_(0, new FollowOwnerGoal(this, 1, 10.0F, 2.0F, false));
		this.f_21345_.m_25352_(1, new FloatGoal(this));
		this.f_21345_.m_25352_(2, new SitWhenOrderedToGoal(this));
		this.f_21345_.m_25352_(3, new TemptGoal(this, 1.1D, Ingredient.m_43929_(Items.f_42732_), false));
		this.f_21345_.m_25352_(4, new AvoidBlockGoal<ScarecrowBlock>(this, ScarecrowBlock.class, 6, 1, 1.2));
		this.f_21345_.m_25352_(4, new AvoidEntityGoal<ScarecrowAllayEntity>(this, ScarecrowAllayEntity.class, 6, 1, 1.2));
		this.f_21345_.m_25352_(5, new RaidGardenGoal(this));
		this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1));
		this.f_21345_.m_25352_(6, new PanicGoal(this, 2.0D));
		this.f_21345_.m_25352_(7, new RandomSwimmingGoal(this, 1.0D, 10));
		this.f_21345_.m_25352_(8, new BreedGoal(this, 1));
		this.f_21345_.m_25352_(9, new FollowParentGoalIfNotSitting(this, 1));
		this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Player.class, 6.0F));
		this.f_21345_.m_25352_(11, new ChikoteRandomLookAroundGoal(this, this));
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// Defines both synced values before any load or spawn code reads them. Only m_6518_ or
		// saved data can make the texture 2.
		this.f_19804_.m_135372_(TEXTUREID, this.f_19796_.m_188503_(2));
		this.f_19804_.m_135372_(SADDLE, false);
	}
	

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// updateAttributes runs only after a saved texture is applied, because speed depends on
		// the texture id. Without "TEXTURE", the speed keeps its current value.
		if (compound.m_128441_("TEXTURE")) {
            this.setTexture(compound.m_128451_("TEXTURE"));
            this.updateAttributes();
        }
		if (compound.m_128441_("SADDLE")) {
            this.setSaddle(compound.m_128471_("SADDLE"));
        }
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128405_("TEXTURE", this.getTextureID());
		compound.m_128379_("SADDLE", this.getSaddle());
	}
	
	@Override
	public InteractionResult m_6071_(Player player, InteractionHand hand) {
		
		ItemStack itemstack = player.m_21120_(hand);
		
		// In the m_6162_() branch, the owner with m_6144_() toggles m_21839_. Otherwise the
		// countdown is armed here, so the sound check at the end finds it above zero and stays
		// silent.
		if (this.m_6162_()) {
			if (Objects.equals(this.m_21805_(), player.m_20148_()) && player.m_6144_()) {
				this.m_21839_(!this.m_21827_());
				return InteractionResult.CONSUME;
			}
			if (this.interact <= 0) this.interact = 20;
		} else {
			// This branch needs m_21824_() and an item that m_6898_ rejects. Holding
			// Items.f_42732_, or failing m_21824_(), falls to the else branch.
			if (this.m_21824_() && !this.m_6898_(itemstack)) {
				if (Objects.equals(this.m_21805_(), player.m_20148_())) {
					if (player.m_6144_()) {
						this.m_21839_(!this.m_21827_());
						return InteractionResult.CONSUME;
					}
					// A saddled owned animal mounts the owner unless m_21825_() holds. The result
					// passes f_46443_ to m_19078_.
					if (this.getSaddle() && !this.m_21825_()) {
						player.m_20329_(this);
						return InteractionResult.m_19078_(this.f_19853_.f_46443_);
					}
					// Fitting a saddle takes one Items.f_42450_ from the stack, with no f_35937_
					// check, unlike the taming item below.
					if (itemstack.m_150930_(Items.f_42450_) && !this.getSaddle()) {
						this.setSaddle(true);
						this.m_5496_(SoundEvents.f_12034_, 0.15F, 1.0F);
						itemstack.m_41774_(1);
						return InteractionResult.SUCCESS;
					}
				}
			} else {
				if (itemstack.m_150930_(Items.f_42620_)) {
					// The taming item is consumed unless the player's f_35937_ ability flag is
					// set.
					if (!player.m_150110_().f_35937_) {
						itemstack.m_41774_(1);
					}
					// Taming is tried only when f_46443_ is false and m_188503_(10) returns 0,
					// which is one roll in ten. It also needs Forge's onAnimalTame to return
					// false, since true cancels it. Byte 7 is broadcast on success and 6
					// otherwise; both return SUCCESS.
					if (!this.f_19853_.f_46443_ && this.f_19796_.m_188503_(10) == 0
							&& !ForgeEventFactory.onAnimalTame(this, player)) {
						this.m_5496_(SoundInit.CHIKOTE_HAPPY.get(), 0.15F, 1.0F);
						this.m_21816_(player.m_20148_());
						this.m_7105_(true);
						this.f_19853_.m_7605_(this, (byte) 7);
					} else {
						this.f_19853_.m_7605_(this, (byte) 6);
					}
					
					return InteractionResult.SUCCESS;
				}
			}
		}

		// Reached only by paths that did not return. The sound plays at most once per 20-tick
		// window and never while m_21825_().
		if (this.interact <= 0 && !this.m_21825_()) {
			this.m_5496_(SoundInit.CHIKOTE_INTERACT.get(), 0.15F, 1.0F);
			this.interact = 20;
		}

		return super.m_6071_(player, hand);
	}
	
	@Override
	public void m_8119_() {
		// Lowering only while the value is at least zero stops the count at -1, so it never keeps
		// falling.
		if(interact >=0 ) this.interact--;
		super.m_8119_();
	}

	@Nullable
	@Override
	public AgeableMob m_142606_(ServerLevel serverWorld, AgeableMob ageable) {
		// The offspring copies only this parent's m_21805_ and sets m_7105_(true). A null owner
		// leaves the child unowned, and its texture comes from m_8097_.
		TameableChikoteEntity entity = ModEntityClass.TAMEABLE_CHIKOTE.get()
				.m_20615_(serverWorld);
		UUID uuid = this.m_21805_();
		if (uuid != null) {
			entity.m_21816_(uuid);
			entity.m_7105_(true);
		}
		return entity;
	}
	
	@Override
	public boolean m_6898_(ItemStack stack) {
		return stack.m_150930_(Items.f_42732_);
	}
	
	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty,
			MobSpawnType reason, @Nullable SpawnGroupData spawnDataIn, @Nullable CompoundTag dataTag) {
		// Max health base becomes 15 to 30, drawn from the level's random source rather than the
		// entity's own.
		this.m_21051_(Attributes.f_22276_).m_22100_(generateRandomMaxHealth(world.m_213780_()));
		// One roll in ten overrides the texture seeded in m_8097_ with 2, before updateAttributes
		// reads it.
		if(this.f_19796_.m_188503_(10)==0)this.setTexture(2);
		this.updateAttributes();
		return super.m_6518_(world, difficulty, reason, spawnDataIn, dataTag);
	}

	
	/**
	 * Speed is 0.15 under m_6162_(). Otherwise it is 0.4 for texture 2 and 0.3 for any other id.
	 */
	private void updateAttributes() {
		if(this.m_6162_()) this.m_21051_(Attributes.f_22279_).m_22100_(0.15);
		else {
			if(this.getTextureID()==2)this.m_21051_(Attributes.f_22279_).m_22100_(0.4);
			else this.m_21051_(Attributes.f_22279_).m_22100_(0.3);
		}
	}

	
	/**
	 * Each m_188503_(n) roll lies in 0 to n-1, so the sum spans 15+0+0=15 to 15+7+8=30. Middle
	 * values are likelier than the ends.
	 */
	protected float generateRandomMaxHealth(RandomSource rand) {
		return 15 + rand.m_188503_(8) + rand.m_188503_(9);
	}
	
	// CONTROLLED BY PLAYER MOVEMENTS AND KEYS

	@Override
	public void m_7023_(Vec3 pTravelVector) {
		// Does nothing unless m_6084_(). When ridden and controllable, it copies the rider's
		// m_146908_() and half its m_146909_(). It then moves with x from the rider's f_20900_
		// halved, y from the input, z from f_20902_, and speed from f_22279_.
		if (this.m_6084_()) {
			if (this.canBeControlledByRider()) {
				this.m_21561_(false);
				this.f_19793_ = 1.0F;
				LivingEntity livingentity = (LivingEntity) this.m_6688_();
				this.m_146922_(livingentity.m_146908_());
				this.f_19859_ = this.m_146908_();
				this.m_146926_(livingentity.m_146909_() * 0.5F);
				this.m_19915_(this.m_146908_(), this.m_146909_());
				this.f_20883_ = this.m_146908_();
				float f = livingentity.f_20900_ * 0.5F;
				float f1 = livingentity.f_20902_;
				this.m_7910_((float) this.m_21051_(Attributes.f_22279_).m_22135_());
				super.m_7023_(new Vec3(f, pTravelVector.f_82480_, f1));
			} else {
				super.m_7023_(pTravelVector);
			}
		}
	}

	@Override
	@javax.annotation.Nullable
	public Entity m_6688_() {
		// The first passenger, or null when there are none.
		return this.m_20197_().isEmpty() ? null : this.m_20197_().get(0);
	}
	
	@Override
	public boolean m_6746_() {
	      // Always false, whatever the passengers.
	      return false;
	}
	   
	/**
	 * Skips this class's rider steering and goes straight to the superclass m_7023_.
	 */
	public void m_7760_(Vec3 pTravelVector) {
		super.m_7023_(pTravelVector);
	}
	
	@Override
	public float m_6748_() {
		// f_22279_ scaled by 0.15, so 0.3 gives 0.045 and 0.4 gives 0.06.
		return (float) this.m_21133_(Attributes.f_22279_) * 0.15F;
	}
	
	// SOUNDS

	@Override
	public SoundEvent m_7515_() {
		return SoundInit.CHIKOTE_AMBIENT.get();
	}

	@Override
	public SoundEvent m_5592_() {
		return SoundInit.CHIKOTE_DEATH.get();
	}

	@Nullable
	protected SoundEvent m_7975_(DamageSource source) {
		return SoundInit.CHIKOTE_HURT.get();
	}

	/**
	 * Plays the same step sound at volume 0.15 for every block state.
	 */
	protected void m_7355_(BlockPos pPos, BlockState pState) {
		this.m_5496_(SoundInit.CHIKOTE_STEPS.get(), 0.15F, 1.0F);
	}

	// GEO ANIMATIONS

	protected AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

	/**
	 * One "movement" controller with a 5-tick transition. m_21825_() wins with "sit". Otherwise a
	 * positive interact plays "interact" once, and then walk or idle follows from
	 * event.isMoving().
	 */
	public static <T extends TameableChikoteEntity & GeoEntity> AnimationController<T> movementController(T entity) {
		return new AnimationController<>(entity, "movement", 5, event -> {
			if (entity.m_21825_()) {
				event.getController().setAnimation(RawAnimation.begin().then("sit", Animation.LoopType.LOOP));
			} else {
				if (entity.interact <= 0) {
					if (event.isMoving()) {
						event.getController().setAnimation(RawAnimation.begin().then("walk", Animation.LoopType.LOOP));
					} else {
						event.getController().setAnimation(RawAnimation.begin().then("idle", Animation.LoopType.LOOP));
					}
				}else {
					event.getController().setAnimation(RawAnimation.begin().then("interact", Animation.LoopType.PLAY_ONCE));
				}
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

	// GOALS:

	public class ChikoteRandomLookAroundGoal extends RandomLookAroundGoal {

		private final TameableChikoteEntity chikote;

		public ChikoteRandomLookAroundGoal(Mob pMob, TameableChikoteEntity chikote) {
			super(pMob);
			this.chikote = chikote;
		}

		@Override
		public boolean m_8036_() {
			// Random look-around is refused while canBeControlledByRider() holds, so head turns do
			// not fight the rider's steering.
			return super.m_8036_() && !chikote.canBeControlledByRider();
		}

		@Override
		public boolean m_8045_() {
			// The same rider check also ends a look-around already running.
			return super.m_8045_() && !chikote.canBeControlledByRider();
		}
	}

	/**
	 * Walks at 0.7 speed toward a valid crop within a search range of 16.
	 */
	static class RaidGardenGoal extends MoveToBlockGoal {
		private final TameableChikoteEntity chikote;
		private boolean wantsToRaid;
		private boolean canRaid;

		public RaidGardenGoal(TameableChikoteEntity chikote) {
			super(chikote, 0.7F, 16);
			this.chikote = chikote;
		}

		@Override
		public boolean m_8036_() {
			// Once f_25600_ has run down to zero, Forge's mob-griefing event must allow it.
			// canRaid is then reset and wantsToRaid is armed, so m_6465_ may accept a new target.
			if (this.f_25600_ <= 0) {
				if (!ForgeEventFactory.getMobGriefingEvent(this.chikote.f_19853_,
						this.chikote)) {
					return false;
				}

				this.canRaid = false;
				this.wantsToRaid = true;
			}

			return super.m_8036_();
		}

		public boolean m_8045_() {
			return this.canRaid && super.m_8045_();
		}

		public void m_8037_() {
			super.m_8037_();
			// Looks at the crop block, centred horizontally and one block above f_25602_.
			this.chikote.m_21563_().m_24950_(this.f_25602_.m_123341_() + 0.5D,
					this.f_25602_.m_123342_() + 1, this.f_25602_.m_123343_() + 0.5D, 10.0F,
					this.chikote.m_8132_());
			// On m_25625_(), the crop above f_25602_ is re-read, because it may have changed while
			// walking. A beetroot at age 3 drops to 2 with event 2001; at age 0 it is replaced
			// with f_50016_ and then m_46953_ runs. Afterwards canRaid clears and f_25600_ becomes
			// 10.
			if (this.m_25625_()) {
				Level level = this.chikote.f_19853_;
				BlockPos blockpos = this.f_25602_.m_7494_();
				BlockState blockstate = level.m_8055_(blockpos);
				Block block = blockstate.m_60734_();
				if (this.canRaid && block instanceof BeetrootBlock) {
					int i = blockstate.m_61143_(BeetrootBlock.f_49657_);
					if (i == 0) {
						level.m_7731_(blockpos, Blocks.f_50016_.m_49966_(), 2);
						level.m_46953_(blockpos, true, this.chikote);
					} else {
						level.m_7731_(blockpos, blockstate.m_61124_(BeetrootBlock.f_49657_, i - 1), 2);
						level.m_46796_(2001, blockpos, Block.m_49956_(blockstate));
					}

				} else if (this.canRaid && block instanceof PotatoBlock) {
					int i = blockstate.m_61143_(PotatoBlock.f_52244_);
					if (i == 0) {
						level.m_7731_(blockpos, Blocks.f_50016_.m_49966_(), 2);
						level.m_46953_(blockpos, true, this.chikote);
					} else {
						level.m_7731_(blockpos, blockstate.m_61124_(PotatoBlock.f_52244_, i - 1), 2);
						level.m_46796_(2001, blockpos, Block.m_49956_(blockstate));
					}

				}
				this.canRaid = false;
				this.f_25600_ = 10;
			}

		}

		/**
		 * A target is valid only while wantsToRaid holds: the block must be f_50093_, with a
		 * beetroot or potato above for which m_52307_ holds. Accepting it sets canRaid, which
		 * m_8045_ needs.
		 */
		protected boolean m_6465_(LevelReader pLevel, BlockPos pPos) {
			BlockState blockstate = pLevel.m_8055_(pPos);
			if (blockstate.m_60713_(Blocks.f_50093_) && this.wantsToRaid) {
				blockstate = pLevel.m_8055_(pPos.m_7494_());
				if (blockstate.m_60734_() instanceof BeetrootBlock
						&& ((BeetrootBlock) blockstate.m_60734_()).m_52307_(blockstate)) {
					this.canRaid = true;
					return true;
				} else if (blockstate.m_60734_() instanceof PotatoBlock
						&& ((PotatoBlock) blockstate.m_60734_()).m_52307_(blockstate)) {
					this.canRaid = true;
					return true;
				}
			}
			return false;
		}
	}

}
