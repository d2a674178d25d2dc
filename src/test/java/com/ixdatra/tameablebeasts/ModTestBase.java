/*
 * Supplies the shared setup and helpers for the mod's tests. The mod is loaded once per test
 * class, then each test starts with a new ServerLevel holding one player. The helpers spawn mobs,
 * put items in that player's hand, advance the level and read saved or animation state.
 */
package com.ixdatra.tameablebeasts;

import java.util.function.BooleanSupplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.fml.loading.StandInLauncher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;

/** Loads the mod once through the stand-in host; each test gets a new level with one player. */
public abstract class ModTestBase {
    protected ServerLevel level;
    protected Player player;

    @BeforeAll
    static void loadMod() throws Exception {
        StandInLauncher.load(TameableBeasts.class.getName());
    }

    @BeforeEach
    void newLevel() {
        // Both fields are replaced before every test, which keeps mobs and items from one test out
        // of the next.
        level = new ServerLevel();
        player = new Player(level);
        level.m_7967_(player);
    }

    /** Creates, spawns and adds a mob at the origin, as natural spawning does. */
    protected <T extends Mob> T spawn(EntityType<T> type) {
        T mob = type.m_20615_(level);
        // The spawn-time call comes before m_7967_, with NATURAL and two null arguments, so the
        // mob is set up before it joins the level.
        mob.m_6518_(level, new DifficultyInstance(), MobSpawnType.NATURAL, null, null);
        level.m_7967_(mob);
        return mob;
    }

    protected ItemStack hold(ItemLike item, int count) {
        // Returns the very stack placed in the hand, so a test can read its count after use;
        // ScarecrowBlockTest sees 1 drop to 0.
        ItemStack stack = new ItemStack(item, count);
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    protected InteractionResult click(TamableAnimal mob) {
        return mob.m_6071_(player, InteractionHand.MAIN_HAND);
    }

    protected void ticks(int count) {
        for (int i = 0; i < count; i++) level.tick();
    }

    /** Repeats an attempt until it succeeds, at most bound times; returns whether it did. */
    protected static boolean within(int bound, BooleanSupplier attempt) {
        // With bound 40 the attempt runs at most 40 times and stops at the first true. A bound of
        // 0 or less returns false without calling the attempt.
        for (int i = 0; i < bound; i++) {
            if (attempt.getAsBoolean()) return true;
        }
        return false;
    }

    protected static CompoundTag saved(Entity entity) {
        return entity.m_20240_(new CompoundTag());
    }

    /** The animation that the mob's "movement" controller picks for one frame. */
    protected static <T extends GeoAnimatable> String animation(T mob, boolean moving) {
        AnimationController<T> controller = mob.getAnimatableInstanceCache().<T>getManagerForId(0).getAnimationControllers().get("movement");
        // Feeds one frame with the given moving flag so the controller's handler picks an
        // animation, then reads the name of its first stage. For a penguin with m_21825_ false and
        // moving true, this returns "walk".
        controller.handleAnimationState(new AnimationState<>(mob, 0, 0, 0, moving));
        return controller.getCurrentRawAnimation().getAnimationStages().get(0).animationName();
    }
}
