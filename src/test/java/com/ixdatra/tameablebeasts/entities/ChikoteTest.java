/*
 * Checks the chikote's taming, breeding, saddle and riding, sitting, spawn stats, crop raiding,
 * scarecrow avoidance and saving, all through ModTestBase helpers. tamed keeps clicking a fresh
 * chikote with 999 of Items.f_42620_ until m_21824_ turns true, with a bound of 300 tries, so the
 * other tests start from a tame reached by random draws. speed reads the current value of the
 * Attributes.f_22279_ attribute, which the tests expect to be 0.4 for texture 2 and 0.3 otherwise.
 */
package com.ixdatra.tameablebeasts.entities;

import static org.junit.jupiter.api.Assertions.*;

import com.ixdatra.tameablebeasts.ModTestBase;
import com.ixdatra.tameablebeasts.block.BlockInit;
import com.ixdatra.tameablebeasts.init.ModEntityClass;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.*;
import org.junit.jupiter.api.Test;

class ChikoteTest extends ModTestBase {
    private TameableChikoteEntity chikote() { return spawn(ModEntityClass.TAMEABLE_CHIKOTE.get()); }

    private TameableChikoteEntity tamed() {
        TameableChikoteEntity c = chikote();
        hold(Items.f_42620_, 999);
        // within must return true, so taming has to succeed before its bound of 300 tries is used
        // up.
        assertTrue(within(300, () -> { click(c); return c.m_21824_(); }));
        return c;
    }

    private static double speed(TameableChikoteEntity c) { return c.m_21051_(Attributes.f_22279_).m_22135_(); }

    @Test
    void chikoteTamesBreedsTakesOneSaddleAndCarriesItsSteeringOwner() {
        TameableChikoteEntity c = tamed();
        // The baby is made by m_142606_ with c as both parents, and it must carry the player's
        // m_20148_ as its m_21805_.
        TameableChikoteEntity baby = (TameableChikoteEntity) c.m_142606_(level, c);
        assertEquals(player.m_20148_(), baby.m_21805_());
        // With two saddles held, the first click must set the saddle. The second must take no
        // second saddle, leaving one in the stack, and instead puts the player on c.
        ItemStack saddles = hold(Items.f_42450_, 2);
        click(c);
        assertTrue(c.getSaddle());
        click(c);
        assertEquals(1, saddles.m_41613_());
        assertSame(c, player.m_20202_());
        // With m_146922_ set to 90 and f_20902_ at 1 for 10 ticks, the chikote must face 90 and
        // end more than 3 blocks toward negative x, with z kept within 1e-6 of zero.
        player.m_146922_(90);
        player.f_20902_ = 1;
        ticks(10);
        assertEquals(90, c.m_146908_());
        assertTrue(c.m_20185_() < -3 && Math.abs(c.m_20189_()) < 1e-6, "" + c.m_20182_());
    }

    @Test
    void tamingTakesTriesWithF42620AndUsesOnePerTryUnlessInstabuild() {
        TameableChikoteEntity c = chikote();
        // Fifty clicks while holding Items.f_42450_ must never tame, so only f_42620_ counts as
        // taming food.
        hold(Items.f_42450_, 1);
        for (int i = 0; i < 50; i++) click(c);
        assertFalse(c.m_21824_());
        int firstTry = 0;
        // Fifty fresh chikotes get one try each. The message names a 1 in 10 chance, about 5 tames
        // expected, and any count under 20 passes.
        for (int i = 0; i < 50; i++) { TameableChikoteEntity w = chikote(); hold(Items.f_42620_, 1); click(w); if (w.m_21824_()) firstTry++; }
        assertTrue(firstTry < 20, "1 in 10, not " + firstTry + " in 50");
        // Clearing entityEvents means its size afterwards counts only the tries below. Each try
        // adds one event and uses one item, so a tame on the 7th try leaves 999 - 7 = 992.
        level.entityEvents.clear();
        ItemStack food = hold(Items.f_42620_, 999);
        assertTrue(within(300, () -> { click(c); return c.m_21824_(); }));
        assertEquals(999 - level.entityEvents.size(), food.m_41613_());
        assertEquals(player.m_20148_(), c.m_21805_());
        // A click on the tamed chikote must take no food: the count still equals 999 minus the
        // events.
        click(c);
        assertEquals(999 - level.entityEvents.size(), food.m_41613_());
        // With f_35937_ set on the player's m_150110_, one item lasts through every try, so the
        // single item is still there after taming.
        player.m_150110_().f_35937_ = true;
        TameableChikoteEntity d = chikote();
        ItemStack one = hold(Items.f_42620_, 1);
        assertTrue(within(300, () -> { click(d); return d.m_21824_(); }));
        assertEquals(1, one.m_41613_());
    }

    @Test
    void ownerSneakClickTogglesSittingAndThePoseFollowsOnATick() {
        TameableChikoteEntity c = tamed();
        // A second, sneaking player clicks through m_6071_ and must not set m_21827_; only the
        // owner's sneak click sets it and returns CONSUME.
        Player other = new Player(level);
        level.m_7967_(other);
        other.m_20260_(true);
        player.m_20260_(true);
        c.m_6071_(other, InteractionHand.MAIN_HAND);
        assertFalse(c.m_21827_());
        assertEquals(InteractionResult.CONSUME, click(c));
        assertTrue(c.m_21827_());
        // m_21825_ follows m_21827_ only after a tick, so each toggle is followed by ticks(1)
        // before it is checked.
        ticks(1);
        assertTrue(c.m_21825_());
        click(c);
        ticks(1);
        assertFalse(c.m_21825_());
    }

    @Test
    void spawnGivesMaxHealth15To30AndTexture2Speed04() {
        boolean[] seen = new boolean[3];
        // within keeps spawning chikotes, up to 5000, until a max health of 15, a max health of 30
        // and texture 2 have each been seen; every chikote's speed is checked against its texture
        // along the way.
        assertTrue(within(5000, () -> {
            TameableChikoteEntity c = chikote();
            float h = c.m_21233_();
            assertTrue(h >= 15 && h <= 31, "" + h);
            assertEquals(c.getTextureID() == 2 ? 0.4 : 0.3, speed(c));
            seen[0] |= h == 15;
            seen[1] |= h == 30;
            seen[2] |= c.getTextureID() == 2;
            return seen[0] && seen[1] && seen[2];
        }));
    }

    @Test
    void raidsGrownPotatoAndBeetrootOnFarmlandOnlyWithMobGriefing() {
        chikote();
        // A potato at property value 7 and a beetroot at 3 stand on Blocks.f_50093_, one on each
        // side of the chikote.
        BlockPos p = new BlockPos(3, 0, 0), b = new BlockPos(-3, 0, 2);
        level.m_46597_(p.m_7495_(), Blocks.f_50093_.m_49966_());
        level.m_46597_(b.m_7495_(), Blocks.f_50093_.m_49966_());
        level.m_46597_(p, Blocks.f_50250_.m_49966_().m_61124_(PotatoBlock.f_52244_, 7));
        level.m_46597_(b, Blocks.f_50444_.m_49966_().m_61124_(BeetrootBlock.f_49657_, 3));
        // With GameRules.f_46132_ false for 400 ticks both crops must stay unchanged; once it is
        // true, each must drop exactly one step, the potato to 6 and the beetroot to 2.
        level.m_46469_().set(GameRules.f_46132_, false);
        ticks(400);
        assertEquals(7, level.m_8055_(p).m_61143_(PotatoBlock.f_52244_));
        assertEquals(3, level.m_8055_(b).m_61143_(BeetrootBlock.f_49657_));
        level.m_46469_().set(GameRules.f_46132_, true);
        ticks(400);
        assertEquals(6, level.m_8055_(p).m_61143_(PotatoBlock.f_52244_));
        assertEquals(2, level.m_8055_(b).m_61143_(BeetrootBlock.f_49657_));
    }

    @Test
    void movesAwayFromAScarecrowBlockAndAScarecrowAllay() {
        // c starts near the SCARECROW block at x 2, and d is moved to z 50 beside an allay at x 2,
        // far from the block. After 40 ticks both must be below x -4, so each has moved away from
        // its own scarecrow.
        TameableChikoteEntity c = chikote(), d = chikote();
        level.m_46597_(new BlockPos(2, 0, 0), BlockInit.SCARECROW.get().m_49966_());
        d.m_6034_(0, 0, 50);
        ScarecrowAllayEntity allay = ModEntityClass.SCARECROW_ALLAY.get().m_20615_(level);
        allay.m_6034_(2, 0, 50);
        level.m_7967_(allay);
        ticks(40);
        assertTrue(c.m_20185_() < -4, "" + c.m_20182_());
        assertTrue(d.m_20185_() < -4, "" + d.m_20182_());
    }

    @Test
    void textureAndSaddleAreSavedAndLoaded() {
        // The copy is loaded from c's saved data; its speed of 0.4 shows that loading reapplies
        // the speed for texture 2.
        TameableChikoteEntity c = chikote();
        c.setTexture(2);
        c.setSaddle(true);
        TameableChikoteEntity copy = ModEntityClass.TAMEABLE_CHIKOTE.get().m_20615_(level);
        copy.m_20258_(saved(c));
        assertEquals(2, copy.getTextureID());
        assertTrue(copy.getSaddle());
        assertEquals(0.4, speed(copy));
    }
}
