package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

import stub.Console;

/**
 * Stand-in for Bukkit's JavaPlugin: its commands are those that its plugin.yml declares.
 */
public abstract class JavaPlugin implements Plugin {
    private final Map<String, PluginCommand> commands = new HashMap<>();

    public JavaPlugin() {
        Map<?, ?> declared = (Map<?, ?>) Console.describe(getClass().getClassLoader()).get("commands");
        if (declared != null)
            for (Object name : declared.keySet())
                commands.put((String) name, new PluginCommand());
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public PluginCommand getCommand(String name) {
        // Exact name only, with no lower-casing or aliases, unlike Bukkit's command lookup.
        return commands.get(name);
    }
}
