package org.bukkit;

/**
 * Stand-in for Bukkit's chat colours: the two that the plug-in names.
 */
public enum ChatColor {
    DARK_RED, DARK_BLUE
}
