package org.bukkit.inventory;

/**
 * Stand-in for Bukkit's EquipmentSlot: the two hands that a click can come from.
 */
public enum EquipmentSlot {
    HAND, OFF_HAND
}
