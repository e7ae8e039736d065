package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

/**
 * Stand-in for Bukkit's InventoryOpenEvent.
 */
public class InventoryOpenEvent extends Event {
    private final Inventory inventory;

    /**
     * Takes an Inventory, not Bukkit's InventoryView.
     */
    public InventoryOpenEvent(Inventory inventory) {
        this.inventory = inventory;
    }

    public Inventory getInventory() {
        return inventory;
    }
}
