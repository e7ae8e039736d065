package org.bukkit;

/**
 * Stand-in for Bukkit's materials: the ones that the plug-in and the small world use.
 */
public enum Material {
    AIR, CAVE_AIR, STONE, OBSIDIAN, BREWING_STAND, LIGHT_WEIGHTED_PRESSURE_PLATE, EMERALD;

    public boolean isAir() {
        return this == AIR || this == CAVE_AIR;
    }
}
