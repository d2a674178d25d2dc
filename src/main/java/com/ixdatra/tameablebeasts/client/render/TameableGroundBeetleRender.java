/*
 * Renders GroundBeetleEntity through TameableBeastModel named "tameable_ground_beetle".
 * GroundBeetleEntity::getTextureID selects which tameable_ground_beetle_<id>.png texture each
 * beetle uses.
 */
package com.ixdatra.tameablebeasts.client.render;

import com.ixdatra.tameablebeasts.entities.GroundBeetleEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TameableGroundBeetleRender extends GeoEntityRenderer<GroundBeetleEntity> {

    public TameableGroundBeetleRender(EntityRendererProvider.Context ctx) {
        super(ctx, new TameableBeastModel<>("tameable_ground_beetle", GroundBeetleEntity::getTextureID));
    }
}
