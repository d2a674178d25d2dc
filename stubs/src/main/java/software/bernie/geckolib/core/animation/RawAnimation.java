// Stand-in for GeckoLib 4 (no registry serves it): only what the mod calls.
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.List;

public class RawAnimation {
    private final List<Stage> animationList = new ArrayList<>();

    public static RawAnimation begin() { return new RawAnimation(); }

    public RawAnimation then(String animationName, Animation.LoopType loopType) {
        animationList.add(new Stage(animationName, loopType));
        return this;
    }

    public List<Stage> getAnimationStages() { return animationList; }

    /**
     * A stage here holds no added wait ticks, unlike GeckoLib's Stage, which also keeps them.
     */
    public record Stage(String animationName, Animation.LoopType loopType) { }
}
