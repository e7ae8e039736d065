package org.bukkit.event.block;

/**
 * Stand-in for Bukkit's click actions: the clicks into the air that the console makes.
 */
public enum Action {
    LEFT_CLICK_AIR, RIGHT_CLICK_AIR
}
