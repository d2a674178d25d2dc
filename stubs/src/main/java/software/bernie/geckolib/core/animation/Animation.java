// Stand-in for GeckoLib 4 (no registry serves it): only what the mod calls.
package software.bernie.geckolib.core.animation;

public class Animation {
    /**
     * Only PLAY_ONCE and LOOP exist here, where GeckoLib also has DEFAULT and HOLD_ON_LAST_FRAME.
     */
    public enum LoopType { PLAY_ONCE, LOOP }
}
