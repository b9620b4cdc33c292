package org.bukkit.command;

/**
 * Stand-in for Bukkit's API, not the real one.
 */
public interface CommandExecutor {

    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
