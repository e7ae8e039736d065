package org.bukkit.event.inventory;

/**
 * Stand-in for Bukkit's inventory types: the dropper's 3x3 grid.
 */
public enum InventoryType {
    DROPPER(9);

    private final int size;

    InventoryType(int size) {
        this.size = size;
    }

    public int getDefaultSize() {
        return size;
    }
}
