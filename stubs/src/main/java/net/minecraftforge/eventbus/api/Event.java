// Stand-in for Forge 47 (no registry serves it): only what the mod calls.
package net.minecraftforge.eventbus.api;

/**
 * This has no cancel or result state, unlike Forge's Event.
 */
public class Event {
}
