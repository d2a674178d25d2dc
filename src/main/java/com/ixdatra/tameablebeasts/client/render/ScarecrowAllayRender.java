/*
 * Renders ScarecrowAllayEntity through TameableBeastModel named "scarecrow_allay".
 * ScarecrowAllayEntity::getTextureID supplies the number that selects the scarecrow_allay_<id>.png
 * texture for each mob.
 */
package com.ixdatra.tameablebeasts.client.render;

import com.ixdatra.tameablebeasts.entities.ScarecrowAllayEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ScarecrowAllayRender extends GeoEntityRenderer<ScarecrowAllayEntity> {

    public ScarecrowAllayRender(EntityRendererProvider.Context ctx) {
        super(ctx, new TameableBeastModel<>("scarecrow_allay", ScarecrowAllayEntity::getTextureID));
    }
}
