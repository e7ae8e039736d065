package org.bukkit.inventory;

/**
 * Stand-in for Bukkit's PlayerInventory: 36 slots.
 */
public class PlayerInventory extends Inventory {
    public PlayerInventory() {
        super(36, "inventory");
    }
}
