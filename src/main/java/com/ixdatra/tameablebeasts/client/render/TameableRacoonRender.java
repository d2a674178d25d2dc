/*
 * Renders RacoonEntity through TameableBeastModel named "tameable_racoon".
 * RacoonEntity::getTextureID picks the tameable_racoon_<id>.png texture.
 */
package com.ixdatra.tameablebeasts.client.render;

import com.ixdatra.tameablebeasts.entities.RacoonEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TameableRacoonRender extends GeoEntityRenderer<RacoonEntity> {

    public TameableRacoonRender(EntityRendererProvider.Context ctx) {
        super(ctx, new TameableBeastModel<>("tameable_racoon", RacoonEntity::getTextureID));
    }
}
