/*
 * Renders GiantTameableGrasshopperEntity with GeckoLib through the shared TameableBeastModel named
 * "giant_grasshopper". No texture id function is passed, so the mob always uses one texture.
 */
package com.ixdatra.tameablebeasts.client.render;

import com.ixdatra.tameablebeasts.entities.GiantTameableGrasshopperEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class GiantTameableGrasshopperRender extends GeoEntityRenderer<GiantTameableGrasshopperEntity> {

    public GiantTameableGrasshopperRender(EntityRendererProvider.Context ctx) {
        super(ctx, new TameableBeastModel<>("giant_grasshopper"));
    }
}
