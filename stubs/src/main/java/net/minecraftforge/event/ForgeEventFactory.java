// Stand-in for Forge 47 (no registry serves it): only what the mod calls.
package net.minecraftforge.event;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;

/** No other mod is present to cancel an event, so each follows the game's own rule. */
public class ForgeEventFactory {
    /** True when the tame is cancelled. */
    public static boolean onAnimalTame(Animal animal, Player tamer) { return false; }

    public static boolean getMobGriefingEvent(Level level, Entity entity) { return level.m_46469_().m_46207_(GameRules.f_46132_); }
}
