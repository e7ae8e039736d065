package org.bukkit.command;

/**
 * Stand-in for Bukkit's Command; the plug-in's commands are found by their names in plugin.yml.
 */
public class Command {
}
