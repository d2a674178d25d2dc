/*
 * Maps an entity to its GeckoLib geo, animation and texture files under the mod namespace. Each
 * renderer builds one instance with a fixed name and, optionally, a function that reads a per-mob
 * texture number. The geo and animation paths depend only on the name. The texture path also
 * depends on that number, which is read each time a texture is asked for.
 */
package com.ixdatra.tameablebeasts.client.render;

import com.ixdatra.tameablebeasts.TameableBeasts;
import com.ixdatra.tameablebeasts.core.TameableGAnimal;

import java.util.function.ToIntFunction;

import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.model.GeoModel;

/**
 * Shared model of every mob: geo, animation and texture locations come from the name, and the
 * texture also from the mob's texture id when it has one.
 */
public class TameableBeastModel<T extends TameableGAnimal & GeoEntity> extends GeoModel<T> {
    /**
     * Used as both the folder name and the file stem, so it must match the asset file names
     * exactly.
     */
    private final String name;
    @Nullable
    private final ToIntFunction<T> textureId;

    /**
     * Pass null when the mob has a single texture. getTextureResource then omits the "_<id>"
     * suffix.
     */
    public TameableBeastModel(String name, @Nullable ToIntFunction<T> textureId) {
        this.name = name;
        this.textureId = textureId;
    }

    public TameableBeastModel(String name) {
        this(name, null);
    }

    @Override
    public ResourceLocation getModelResource(T animatable) {
        return new ResourceLocation(TameableBeasts.MOD_ID, "geo/" + this.name + ".geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(T animatable) {
        // textures/entity/<name>/<name>_<id>.png, or <name>.png for mobs without a texture id.
        if (this.textureId == null) {
            return new ResourceLocation(TameableBeasts.MOD_ID, "textures/entity/" + this.name + "/" + this.name + ".png");
        }
        // Example: with the name "tameable_racoon" and an id of 2, this builds
        // "tameable_racoon:textures/entity/tameable_racoon/tameable_racoon_2.png". Every id the
        // entity can report needs a matching file.
        return new ResourceLocation(TameableBeasts.MOD_ID, "textures/entity/" + this.name + "/" + this.name + "_" + this.textureId.applyAsInt(animatable) + ".png");
    }

    @Override
    public ResourceLocation getAnimationResource(T animatable) {
        return new ResourceLocation(TameableBeasts.MOD_ID, "animations/" + this.name + ".animation.json");
    }
}
