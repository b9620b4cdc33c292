package org.bukkit;

/**
 * Stand-in for Bukkit's API, not the real one.
 */
public enum Effect {
    COLOURED_DUST,
    POTION_SWIRL,
    SPELL
}
