/*
 * Renders QuetzalcoatlusEntity through TameableBeastModel named "quetzalcoatlus". getTextureID
 * picks the texture file, so the synced TEXTUREID value decides which quetzalcoatlus_<id>.png is
 * drawn.
 */
package com.ixdatra.tameablebeasts.client.render;

import com.ixdatra.tameablebeasts.entities.QuetzalcoatlusEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class QuetzalcoatlusRender extends GeoEntityRenderer<QuetzalcoatlusEntity> {

    public QuetzalcoatlusRender(EntityRendererProvider.Context ctx) {
        super(ctx, new TameableBeastModel<>("quetzalcoatlus", QuetzalcoatlusEntity::getTextureID));
    }
}
