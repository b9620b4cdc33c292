package org.bukkit;

/**
 * Stand-in for Bukkit's API, not the real one.
 */
public enum Sound {
    NOTE_PIANO,
    VILLAGER_NO,
    WITHER_SHOOT
}
