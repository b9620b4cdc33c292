package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;

/**
 * Stand-in for Bukkit's API, not the real one: the worlds and commands that the Console sets up.
 */
public class Bukkit {

    static Map<String, World> worlds = new HashMap<>();
    static Map<String, PluginCommand> commands = new HashMap<>();

    public static World getWorld(String name) {
        return worlds.get(name);
    }

    // By name or alias
    public static PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }
}
