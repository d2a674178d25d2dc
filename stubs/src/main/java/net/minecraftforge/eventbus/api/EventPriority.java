// Stand-in for Forge 47 (no registry serves it): only what the mod calls.
package net.minecraftforge.eventbus.api;

public enum EventPriority { HIGHEST, HIGH, NORMAL, LOW, LOWEST }
