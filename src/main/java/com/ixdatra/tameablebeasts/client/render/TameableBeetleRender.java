/*
 * Renders FlyingBeetleEntity through TameableBeastModel named "tameable_beetle". The beetle's
 * getTextureID chooses which tameable_beetle_<id>.png texture is shown.
 */
package com.ixdatra.tameablebeasts.client.render;

import com.ixdatra.tameablebeasts.entities.FlyingBeetleEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TameableBeetleRender extends GeoEntityRenderer<FlyingBeetleEntity> {

    public TameableBeetleRender(EntityRendererProvider.Context ctx) {
        super(ctx, new TameableBeastModel<>("tameable_beetle", FlyingBeetleEntity::getTextureID));
    }
}
