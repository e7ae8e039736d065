package org.bukkit;

/**
 * Stand-in for Bukkit's materials: the ones that the plug-in and the small world use.
 */
public enum Material {
    AIR, STONE, OBSIDIAN, BREWING_STAND, LIGHT_WEIGHTED_PRESSURE_PLATE, EMERALD
}
