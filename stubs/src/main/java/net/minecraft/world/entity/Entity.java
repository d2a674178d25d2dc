// Stand-in for Minecraft 1.20.1 (no registry serves it): only what the mod calls.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** Position, motion, rotation, synced data, riding and saving; no collision and no gravity. */
public abstract class Entity {
    private final EntityType<?> type;
    public Level f_19853_;
    protected final RandomSource f_19796_;
    protected final SynchedEntityData f_19804_;
    public float f_19793_ = 0.6F;
    public float f_19859_;
    public int f_19797_;
    private UUID uuid = UUID.randomUUID();
    private Vec3 position = Vec3.f_82478_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private float yRot, xRot;
    private boolean onGround = true, noGravity, shiftKeyDown;
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
        this.f_19796_ = RandomSource.m_216327_();
        this.f_19804_ = new SynchedEntityData();
        this.m_8097_();
    }

    protected abstract void m_8097_();
    protected abstract void m_7378_(CompoundTag tag);
    protected abstract void m_7380_(CompoundTag tag);

    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return f_19853_; }
    public RandomSource m_217043_() { return f_19796_; }
    public SynchedEntityData m_20088_() { return f_19804_; }
    public UUID m_20148_() { return uuid; }

    public double m_20185_() { return position.f_82479_; }
    public double m_20186_() { return position.f_82480_; }
    public double m_20189_() { return position.f_82481_; }
    public Vec3 m_20182_() { return position; }
    public void m_146884_(Vec3 pos) { position = pos; }
    public void m_6034_(double x, double y, double z) { m_146884_(new Vec3(x, y, z)); }
    public BlockPos m_20183_() { return BlockPos.m_274561_(m_20185_(), m_20186_(), m_20189_()); }
    public double m_20208_(double scale) { return m_20185_() + (2.0D * f_19796_.m_188500_() - 1.0D) * type.m_20678_() * 0.5D * scale; }
    public double m_20187_() { return m_20186_() + type.m_20679_() * f_19796_.m_188500_(); }
    public double m_20262_(double scale) { return m_20189_() + (2.0D * f_19796_.m_188500_() - 1.0D) * type.m_20678_() * 0.5D * scale; }

    public float m_20205_() { return type.m_20678_(); }

    public AABB m_20191_() {
        double w = type.m_20678_() / 2.0D;
        return new AABB(m_20185_() - w, m_20186_(), m_20189_() - w, m_20185_() + w, m_20186_() + type.m_20679_(), m_20189_() + w);
    }

    public double m_20280_(Entity other) { return other.position.m_82546_(position).m_82556_(); }
    public float m_20270_(Entity other) { return (float) Math.sqrt(m_20280_(other)); }

    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 motion) { deltaMovement = motion; }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void m_146922_(float yaw) { yRot = yaw; }
    public void m_146926_(float pitch) { xRot = pitch; }
    protected void m_19915_(float yaw, float pitch) { m_146922_(yaw % 360.0F); m_146926_(pitch % 360.0F); }

    public boolean m_20096_() { return onGround; }
    public void m_6853_(boolean onGround) { this.onGround = onGround; }
    public boolean m_20068_() { return noGravity; }
    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }
    /**
     * This and the next always give false here, unlike Minecraft, which checks for water and lava.
     */
    public boolean m_20069_() { return false; }
    public boolean m_20077_() { return false; }
    public boolean m_6144_() { return shiftKeyDown; }
    public void m_20260_(boolean down) { shiftKeyDown = down; }
    /**
     * Always true here, unlike Minecraft, which gives false once the entity is removed.
     */
    public boolean m_6084_() { return true; }
    public boolean m_6109_() { return !f_19853_.f_46443_; }

    /** Adds the input, turned by the yaw and scaled by speed, to the motion. */
    public void m_19920_(float speed, Vec3 input) {
        double length = input.m_82556_();
        if (length < 1.0E-7D) return;
        Vec3 scaled = (length > 1.0D ? input.m_82541_() : input).m_82490_(speed);
        double sin = Math.sin(yRot * Math.PI / 180.0D), cos = Math.cos(yRot * Math.PI / 180.0D);
        m_20256_(deltaMovement.m_82520_(scaled.f_82479_ * cos - scaled.f_82481_ * sin, scaled.f_82480_, scaled.f_82481_ * cos + scaled.f_82479_ * sin));
    }

    public void m_6478_(MoverType type, Vec3 motion) { position = position.m_82549_(motion); }

    /**
     * Only adds the sound to the level's list and ignores volume and pitch, unlike Minecraft,
     * which plays it unless the entity is silent.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) { f_19853_.sounds.add(sound); }
    protected void m_7355_(BlockPos pos, BlockState state) { }
    public void m_7822_(byte event) { }
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) { return false; }

    public List<Entity> m_20197_() { return passengers; }
    public Entity m_20202_() { return vehicle; }
    public boolean m_20159_() { return vehicle != null; }
    public Entity m_6688_() { return null; }
    public boolean m_217005_() { return m_6688_() != null; }

    /**
     * Refuses when already riding, unlike Minecraft, which dismounts first.
     */
    public boolean m_20329_(Entity vehicle) {
        if (vehicle == this || this.vehicle != null) return false;
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public void m_8119_() {
        f_19797_++;
        // A rider sits at the vehicle's full height, unlike Minecraft, which places it by the
        // vehicle's riding offset.
        if (vehicle != null) position = vehicle.position.m_82520_(0.0D, vehicle.type.m_20679_(), 0.0D);
    }

    public CompoundTag m_20240_(CompoundTag tag) {
        // Minecraft stores the UUID as four ints and also saves position, motion and rotation,
        // none of which is written here.
        tag.m_128359_("id", type.toString());
        tag.m_128359_("UUID", uuid.toString());
        m_7380_(tag);
        return tag;
    }

    public void m_20258_(CompoundTag tag) {
        if (tag.m_128441_("UUID")) uuid = UUID.fromString(tag.m_128461_("UUID"));
        m_7378_(tag);
    }
}
