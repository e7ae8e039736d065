package eu.prirator.APG.Handler.Portal;

import eu.prirator.APG.Builder.PortalTrajectory;
import eu.prirator.APG.Enums.PortalColor;
import eu.prirator.APG.Handler.DataHandler;
import eu.prirator.APG.Management.Portal;
import eu.prirator.APG.Management.PortalGun;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Listener that keeps every known portal gun in a static cache keyed by the ID stored on its item.
 * PortalHandler and PortalVisualizer read guns.values() directly, so a gun affects teleports and
 * particles only once it is in this map.
 */
public class PortalGunHandler implements Listener {

    // Map all guns loaded in cache
    public static HashMap<String, PortalGun> guns;

    /**
     * Each construction replaces the static map, so a second instance drops every cached gun. The
     * initial scan covers only players online at that moment; later guns enter through inventory
     * opens or clicks.
     */
    public PortalGunHandler() {
        // Init map
        guns = new HashMap<>();
        // Load gun data
        init();
    }

    // Loads all guns of the player inventories
    private void init() {
        for (Player player : Bukkit.getOnlinePlayers()) {
            scanInventory(player.getInventory());
        }
    }

    /**
     * Inventories without any brewing stand are skipped entirely. Items with the same ID share one
     * cached PortalGun, so the last scanned copy's portals win.
     */
    private void scanInventory(Inventory inv) {
        // Only scan inventories that contain a brewing stand
        if (inv.contains(Material.BREWING_STAND)) {
            // Loop through all items in the inventory
            for (int i = 0; i < inv.getSize(); i++) {
                // Check if item is not null and a portal gun
                if (inv.getItem(i) != null && DataHandler.isPortalGun(inv.getItem(i))) {
                    // Get portal gun item from slot
                    ItemStack item = inv.getItem(i);
                    // Get the portal-gun ID
                    String id = DataHandler.getID(item);
                    // Initialize portal gun object variable
                    PortalGun gun = null;
                    // Check if gun does already exist in cache
                    if (guns.containsKey(id)) {
                        // Use object from cache
                        gun = guns.get(id);
                    } else {
                        // Create new portal gun object
                        gun = new PortalGun(item);
                        // Only the first item seen for an ID creates the object; later items with
                        // that ID update it.
                        guns.put(id, gun);
                    }
                    // Check if portal gun has a set primary portal
                    if (DataHandler.hasPrimaryPortal(item)) {
                        // A portal stored on the item overwrites the cached one. A missing portal
                        // leaves the cached value as it was rather than clearing it.
                        gun.setPrimary(DataHandler.getPrimaryPortal(item));
                    }
                    // Check if portal gun has a set secondary portal
                    if (DataHandler.hasSecondaryPortal(item)) {
                        gun.setSecondary(DataHandler.getSecondaryPortal(item));
                    }
                }
            }

        }
    }

    // Force inventory scan when opening an inventory
    @EventHandler
    public void on(InventoryOpenEvent event) {
        // getInventory() is the opened top inventory, such as a chest, so guns stored there are
        // cached even if no player holds them.
        scanInventory(event.getInventory());
    }

    // Place portals on right or left click
    @EventHandler
    public void on(PlayerInteractEvent event) {
        // Check if player is holding an item
        if (event.getItem() != null) {
            // Get held item
            ItemStack item = event.getItem();
            // Check if held item is a portal-gun
            if (DataHandler.isPortalGun(item)) {
                // Get player
                Player player = event.getPlayer();

                // Get projectile location
                Location loc = player.getEyeLocation();
                // Create projectile object
                PortalTrajectory projectile = new PortalTrajectory(loc);

                // Check if projectile is valid and has an end location
                if (!projectile.isValid() || projectile.getEnd() == null) {
                    // Play fail sound
                    player.playSound(player.getEyeLocation(), Sound.BLOCK_NOTE_BLOCK_BASS, 1, 0.75f);
                } else {
                    // Play success sound
                    player.getWorld().playSound(player.getEyeLocation(), Sound.BLOCK_BEACON_POWER_SELECT, 0.5f, 5);
                    // Cancel event
                    event.setCancelled(true);

                    // Initialize portal gun object variable
                    PortalGun gun = null;
                    // Get ID of held portal gun
                    String id = DataHandler.getID(item);
                    // Check if gun is already cached
                    if (guns.containsKey(id)) {
                        // Use cached gun
                        gun = guns.get(id);
                    } else {
                        // Create new portal gun object
                        gun = new PortalGun(item);
                        // Same get-or-create step as in scanInventory, so a gun never seen by a
                        // scan still gets cached on first use.
                        guns.put(id, gun);
                    }

                    // Checks if primary or secondary portal was meant
                    boolean primary = event.getAction().toString().contains("LEFT");
                    // Create new portal object
                    Portal portal = new Portal(projectile.getEnd(), primary ? PortalColor.RED : PortalColor.BLUE, projectile.getType());

                    // Set new portal of portal gun
                    if (primary) {
                        // The new portal replaces the previous one of that color, so the old spot
                        // stops linking at once.
                        gun.setPrimary(portal);
                    } else {
                        gun.setSecondary(portal);
                    }

                    // Brand portal gun with the updated portal data
                    item = DataHandler.brand(item, gun);
                    // Set the item in the clicking hand as new item
                    player.getInventory().setItem(event.getHand(), item);
                }
            }
        }
    }

    // Delete guns which get destroyed from the cache
    @EventHandler
    public void on(EntityDamageEvent event) {
        // Check if event concerns an item
        if (event.getEntity() instanceof Item) {
            // Get the item
            Item item = (Item) event.getEntity();
            // Get the item stack
            ItemStack stack = item.getItemStack();
            // Check if item is a portal gun
            if (DataHandler.isPortalGun(stack)) {
                // Get the ID of the gun
                String id = DataHandler.getID(stack);
                // Remove the gun from cache
                guns.remove(id);
            }
        }
    }
}
