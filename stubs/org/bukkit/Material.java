package org.bukkit;

/**
 * Stand-in for Bukkit's API, not the real one.
 */
public enum Material {
    /**
     * Far fewer constants than Bukkit's; other names fail valueOf.
     */
    AIR,
    STONE,
    STAINED_GLASS
}
