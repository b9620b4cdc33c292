package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

/**
 * Stand-in for Bukkit's API, not the real one.
 */
public abstract class JavaPlugin implements Plugin {

    public PluginCommand getCommand(String name) {
        return Bukkit.getPluginCommand(name);
    }
}
