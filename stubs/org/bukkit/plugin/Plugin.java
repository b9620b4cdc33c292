package org.bukkit.plugin;

/**
 * Stand-in for Bukkit's API, not the real one.
 */
public interface Plugin {

    void onEnable();

    void onDisable();
}
