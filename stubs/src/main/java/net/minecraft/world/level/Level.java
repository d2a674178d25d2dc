// Stand-in for Minecraft 1.20.1 (no registry serves it): only what the mod calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * Entities and block states (air where unset) of one level. Sounds, particles, level events and
 * entity events are kept in lists, so a caller can see them.
 */
public abstract class Level implements LevelAccessor {
    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final GameRules gameRules = new GameRules();
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<ParticleOptions> particles = new ArrayList<>();
    public final List<Integer> levelEvents = new ArrayList<>();
    public final List<Byte> entityEvents = new ArrayList<>();

    protected Level(boolean clientSide) { this.f_46443_ = clientSide; }

    @Override public RandomSource m_213780_() { return f_46441_; }
    public GameRules m_46469_() { return gameRules; }

    @Override
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }

    /**
     * Flags are ignored and the result is always true, unlike Minecraft, where the flags choose
     * neighbour and client updates and a position outside the build height gives false.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (state.m_60713_(Blocks.f_50016_)) blocks.remove(pos);
        else blocks.put(pos, state);
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

    public boolean m_46961_(BlockPos pos, boolean dropBlock) { return m_46953_(pos, dropBlock, null); }

    /**
     * Nothing drops, whatever dropBlock says, while Minecraft drops the block's loot when it is
     * true.
     */
    public boolean m_46953_(BlockPos pos, boolean dropBlock, Entity entity) {
        BlockState state = m_8055_(pos);
        if (state.m_60713_(Blocks.f_50016_)) return false;
        m_46796_(2001, pos, Block.m_49956_(state));
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    public void m_46796_(int event, BlockPos pos, int data) { levelEvents.add(event); }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) { particles.add(particle); }

    /**
     * Handled at once on this entity; a Minecraft server sends it to clients instead.
     */
    public void m_7605_(Entity entity, byte event) {
        entityEvents.add(event);
        entity.m_7822_(event);
    }

    public boolean m_7967_(Entity entity) {
        entity.f_19853_ = this;
        return entities.add(entity);
    }

    public List<Entity> entities() { return entities; }

    public List<Player> m_6907_() {
        return entities.stream().filter(Player.class::isInstance).map(Player.class::cast).toList();
    }

    public Player m_46003_(UUID uuid) {
        return m_6907_().stream().filter(p -> p.m_20148_().equals(uuid)).findFirst().orElse(null);
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB area) {
        return entities.stream().filter(e -> type.isInstance(e) && e.m_6084_() && e.m_20191_().m_82381_(area)).map(type::cast).toList();
    }

    /** One game tick: every living entity ticks, then removed ones leave the level. */
    public void tick() {
        for (Entity entity : new ArrayList<>(entities)) {
            if (entity.m_6084_()) entity.m_8119_();
        }
        entities.removeIf(e -> !e.m_6084_());
    }
}
