/*
 * Runs every entity type in the Forge entity registry through the same checks on the name that
 * ModTestBase's animation helper returns. Each mob comes from owned, which spawns it, sets
 * m_21816_ to the player's m_20148_ and calls m_7105_(true), so every loop starts from the same
 * state. The helper moving gives the name each type is expected to show while moving. Because of
 * the casts in owned and anim, every registered type must be a TameableGAnimal and a GeoEntity, or
 * the loops throw.
 */
package com.ixdatra.tameablebeasts.entities;

import static com.ixdatra.tameablebeasts.init.ModEntityClass.*;
import static org.junit.jupiter.api.Assertions.*;

import com.ixdatra.tameablebeasts.ModTestBase;
import com.ixdatra.tameablebeasts.core.TameableGAnimal;
import java.util.Collection;
import java.util.Set;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.animatable.GeoEntity;

class AnimationTest extends ModTestBase {
    private static Collection<EntityType<?>> types() { return ForgeRegistries.ENTITY_TYPES.getValues(); }

    @SuppressWarnings("unchecked")
    private TameableGAnimal owned(EntityType<?> type) {
        // The generic cast to a Mob type is unchecked, but the cast to TameableGAnimal is checked,
        // so a registered type of any other class fails here with a ClassCastException.
        TameableGAnimal mob = (TameableGAnimal) spawn((EntityType<? extends Mob>) type);
        mob.m_21816_(player.m_20148_());
        mob.m_7105_(true);
        return mob;
    }

    private static String anim(TameableGAnimal mob, boolean moving) { return animation((GeoEntity) mob, moving); }

    private static String moving(EntityType<?> type) {
        // The racoon expects "scurry" and the scarecrow allay expects "fly"; every other type
        // expects "walk", so a new type with its own moving animation needs a case here.
        return type == TAMEABLE_RACOON.get() ? "scurry" : type == SCARECROW_ALLAY.get() ? "fly" : "walk";
    }

    @Test
    void sitWinsOverInteractAndMovement() {
        for (EntityType<?> type : types()) {
            TameableGAnimal mob = owned(type);
            // The click comes first so that interact is already running; after m_21839_(true) and
            // one tick, "sit" must win even though moving is passed as true.
            click(mob);
            mob.m_21839_(true);
            ticks(1);
            assertEquals("sit", anim(mob, true), type.toString());
        }
    }

    @Test
    void aPlainClickPlaysInteractUntilTheCounterRunsOut() {
        // For these three types a click never shows "interact", and the first assertion expects
        // their moving name instead.
        Set<EntityType<?>> noCounter = Set.of(TAMEABLE_PENGUIN.get(), QUETZALCOATLUS.get(), GIANT_GRASSHOPPER.get());
        for (EntityType<?> type : types()) {
            TameableGAnimal mob = owned(type);
            click(mob);
            assertEquals(noCounter.contains(type) ? moving(type) : "interact", anim(mob, true), type.toString());
            // The test treats 48 ticks as long enough for every type's interact counter to run
            // out; a longer counter would fail the next assertion.
            ticks(48);
            assertEquals(moving(type), anim(mob, true), type.toString());
        }
    }

    @Test
    void flyWalkScurryRunOrIdleFollowTheMobsState() {
        for (EntityType<?> type : types()) {
            TameableGAnimal mob = owned(type);
            ticks(1);
            // After one tick, the allay reports "fly" even when not moving, while every other type
            // reports "idle".
            assertEquals(type == SCARECROW_ALLAY.get() ? "fly" : "idle", anim(mob, false), type.toString());
            assertEquals(moving(type), anim(mob, true), type.toString());
        }
        // The player moves 20 along x before these two are spawned, so their first tick already
        // sees the owner far away: the still beetle flies and the moving roly poly runs.
        player.m_6034_(20, 0, 0);
        TameableGAnimal beetle = owned(TAMEABLE_BEETLE.get()), roly = owned(GIANT_ROLY_POLY.get());
        ticks(1);
        assertEquals("fly", anim(beetle, false));
        assertEquals("run", anim(roly, true));
        assertEquals("idle", anim(roly, false));
    }
}
