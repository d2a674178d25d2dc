/*
 * Renders GiantTameableRolyPolyEntity with GeckoLib through TameableBeastModel named
 * "giant_roly_poly". Without a texture id function, every roly poly uses the single
 * giant_roly_poly.png.
 */
package com.ixdatra.tameablebeasts.client.render;

import com.ixdatra.tameablebeasts.entities.GiantTameableRolyPolyEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class GiantTameableRolyPolyRender extends GeoEntityRenderer<GiantTameableRolyPolyEntity> {

    public GiantTameableRolyPolyRender(EntityRendererProvider.Context ctx) {
        super(ctx, new TameableBeastModel<>("giant_roly_poly"));
    }
}
