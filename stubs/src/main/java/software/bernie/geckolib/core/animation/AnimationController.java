// Stand-in for GeckoLib 4 (no registry serves it): only what the mod calls.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

/** Runs its handler for a frame and keeps the animation that the handler set last. */
public class AnimationController<T extends GeoAnimatable> {
    private final T animatable;
    private final String name;
    private final AnimationStateHandler<T> handler;
    private int transitionLength;
    private RawAnimation currentRawAnimation;

    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> handler) {
        this.animatable = animatable;
        this.name = name;
        this.transitionLength = transitionTickTime;
        this.handler = handler;
    }

    public String getName() { return name; }
    public int getTransitionLength() { return transitionLength; }
    public RawAnimation getCurrentRawAnimation() { return currentRawAnimation; }

    public AnimationController<T> transitionLength(int ticks) {
        this.transitionLength = ticks;
        return this;
    }

    /**
     * This only stores the animation; GeckoLib's setAnimation also starts a transition to it
     * unless it is already playing.
     */
    public void setAnimation(RawAnimation animation) { this.currentRawAnimation = animation; }

    public PlayState handleAnimationState(AnimationState<T> state) { return handler.handle(state.withController(this)); }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
