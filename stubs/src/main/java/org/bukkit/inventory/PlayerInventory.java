package org.bukkit.inventory;

/**
 * Stand-in for Bukkit's PlayerInventory: 41 slots, the main hand in slot 0 and the off hand in
 * slot 40.
 */
public class PlayerInventory extends Inventory {
    public PlayerInventory() {
        super(41, "inventory");
    }

    public ItemStack getItem(EquipmentSlot slot) {
        return getItem(slot == EquipmentSlot.HAND ? 0 : 40);
    }

    public void setItem(EquipmentSlot slot, ItemStack item) {
        setItem(slot == EquipmentSlot.HAND ? 0 : 40, item);
    }
}
