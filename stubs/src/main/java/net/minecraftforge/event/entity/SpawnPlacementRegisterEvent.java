// Stand-in for Forge 47 (no registry serves it): only what the mod calls.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.eventbus.api.Event;

public class SpawnPlacementRegisterEvent extends Event {
    public <T extends Entity> void register(EntityType<T> type, SpawnPlacements.Type placement, Heightmap.Types heightmap,
                                            SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
        // The operation is ignored and any earlier entry is replaced, whereas Forge merges the
        // predicates for OR and AND.
        SpawnPlacements.DATA_BY_TYPE.put(type, new SpawnPlacements.Data(placement, heightmap, predicate));
    }

    public enum Operation { OR, AND, REPLACE }
}
