package eu.prirator.APG.Management;

import eu.prirator.APG.Handler.DataHandler;

import org.bukkit.inventory.ItemStack;

/**
 * Holds the two linked portals of one gun item. Either may be null, and teleport needs both.
 */
public class PortalGun {

    // The primary/red portal
    Portal primary;
    // The secondary/blue portal
    Portal secondary;

    // ID to find corresponding item
    String id;

    // Initialize the portal gun and load ID
    public PortalGun(ItemStack item) {
        // The ID is read once from the item and never changes afterwards.
        id = DataHandler.getID(item);
    }

    // Get the primary portal
    public Portal getPrimary() {
        return primary;
    }

    // Update the primary portal
    public void setPrimary(Portal primary) {
        this.primary = primary;
    }

    // Get the secondary portal
    public Portal getSecondary() {
        return secondary;
    }

    // Update the secondary portal
    public void setSecondary(Portal secondary) {
        this.secondary = secondary;
    }

    // Get the ID of the gun
    public String getId() {
        return id;
    }
}
