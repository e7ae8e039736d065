package org.bukkit.command;

/**
 * Stand-in for Bukkit's PluginCommand: a command of a plug-in's plugin.yml and its executor.
 */
public class PluginCommand extends Command {
    private CommandExecutor executor;

    public CommandExecutor getExecutor() {
        return executor;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }
}
