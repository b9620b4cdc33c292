package org.bukkit.command;

/**
 * Stand-in for Bukkit's API, not the real one.
 */
public interface CommandSender {

    void sendMessage(String message);

    boolean hasPermission(String name);
}
