package org.bukkit.entity;

/**
 * Stand-in for Bukkit's Entity: what an EntityDamageEvent is about.
 */
public interface Entity {
}
