package org.bukkit.command;

/**
 * Stand-in for Bukkit's API, not the real one: a command of plugin.yml.
 */
public class PluginCommand extends Command {

    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /**
     * Unlike Bukkit, no permission or usage from plugin.yml is applied.
     */
    public boolean execute(CommandSender sender, String label, String[] args) {
        boolean success = executor.onCommand(sender, this, label, args);
        // As on a server, false shows the command's usage
        if (!success) {
            sender.sendMessage("/" + label);
        }
        return success;
    }
}
