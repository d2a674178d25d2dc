// Stand-in for GeckoLib 4 (no registry serves it): only what the mod calls.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

/** What a controller's handler sees of one frame: the animatable and whether it moves. */
public class AnimationState<T extends GeoAnimatable> {
    private final T animatable;
    private final boolean isMoving;
    private AnimationController<T> controller;

    /**
     * limbSwing, limbSwingAmount and partialTick are dropped, whereas GeckoLib keeps them and
     * offers getters.
     */
    public AnimationState(T animatable, float limbSwing, float limbSwingAmount, float partialTick, boolean isMoving) {
        this.animatable = animatable;
        this.isMoving = isMoving;
    }

    public T getAnimatable() { return animatable; }
    public boolean isMoving() { return isMoving; }
    public AnimationController<T> getController() { return controller; }

    AnimationState<T> withController(AnimationController<T> controller) {
        this.controller = controller;
        return this;
    }
}
