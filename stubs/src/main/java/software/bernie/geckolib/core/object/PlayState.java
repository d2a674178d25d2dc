// Stand-in for GeckoLib 4 (no registry serves it): only what the mod calls.
package software.bernie.geckolib.core.object;

public enum PlayState { CONTINUE, STOP }
