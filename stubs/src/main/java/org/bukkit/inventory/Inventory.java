package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * Stand-in for Bukkit's Inventory: numbered slots with a title.
 */
public class Inventory {
    private final ItemStack[] items;
    private final String title;

    public Inventory(int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int slot) {
        return items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        items[slot] = item;
    }

    public boolean contains(Material material) {
        for (ItemStack item : items)
            if (item != null && item.getType() == material)
                return true;
        return false;
    }

    // Each stack goes into the first empty slot; what finds none is left out.
    public void addItem(ItemStack... add) {
        // No merging into like stacks and no map of leftovers back, both of which Bukkit's addItem
        // does.
        for (ItemStack item : add)
            for (int i = 0; i < items.length; i++)
                if (items[i] == null) {
                    items[i] = item;
                    break;
                }
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(title + ":");
        for (int i = 0; i < items.length; i++)
            if (items[i] != null)
                text.append(" [").append(i).append("] ").append(items[i]);
        return text.toString();
    }
}
