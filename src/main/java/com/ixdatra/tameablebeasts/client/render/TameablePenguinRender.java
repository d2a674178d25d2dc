/*
 * Renders TameablePenguinEntity through TameableBeastModel named "tameable_penguin". There is no
 * texture id, so every penguin uses tameable_penguin.png.
 */
package com.ixdatra.tameablebeasts.client.render;

import com.ixdatra.tameablebeasts.entities.TameablePenguinEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TameablePenguinRender extends GeoEntityRenderer<TameablePenguinEntity> {

    public TameablePenguinRender(EntityRendererProvider.Context ctx) {
        super(ctx, new TameableBeastModel<>("tameable_penguin"));
    }
}
