package org.bukkit.command;

/**
 * Stand-in for Bukkit's API, not the real one.
 */
public abstract class Command {
}
