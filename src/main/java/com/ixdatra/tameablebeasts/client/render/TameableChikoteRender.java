/*
 * Renders TameableChikoteEntity through TameableBeastModel named "tameable_chikote". The chikote's
 * getTextureID selects the tameable_chikote_<id>.png file.
 */
package com.ixdatra.tameablebeasts.client.render;

import com.ixdatra.tameablebeasts.entities.TameableChikoteEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TameableChikoteRender extends GeoEntityRenderer<TameableChikoteEntity> {

    public TameableChikoteRender(EntityRendererProvider.Context ctx) {
        super(ctx, new TameableBeastModel<>("tameable_chikote", TameableChikoteEntity::getTextureID));
    }
}
