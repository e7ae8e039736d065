package eu.prirator.APG.Handler.Portal;

import eu.prirator.APG.Management.Portal;
import eu.prirator.APG.Management.PortalGun;
import eu.prirator.APG.PortalMain;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.metadata.FixedMetadataValue;

/**
 * Teleports a player standing in one portal block to the other portal of the same gun. The
 * cooldown metadata holds a millisecond timestamp as a string, and the damage handler reads it
 * too.
 */
public class PortalHandler implements Listener {

    /**
     * Acts only when the block coordinates change. A portal matches the feet block or the block
     * above it. While the cooldown exists, all portal checks are skipped. It is removed only on a
     * later block-changing move more than 500 ms after it was set, and that move still returns, so
     * the next one can teleport. The metadata is set before teleporting, so arriving inside the
     * linked portal does not bounce the player straight back. For each gun, a match on the primary
     * prevents checking the secondary. If the primary matches but no secondary is set, the loop
     * moves on to the next gun. The speed magnitude is kept and pointed along the target's facing.
     * Pitch stays 0 unless the code ends in "T", where 90 aims straight down. For "P" portals the
     * yaw comes from toYaw().
     */
    @EventHandler
    public void on(PlayerMoveEvent event) {
        // Check if the player moved to a different block location
        if (event.getFrom().getBlockX() != event.getTo().getBlockX() ||
                event.getFrom().getBlockY() != event.getTo().getBlockY() ||
                event.getFrom().getBlockZ() != event.getTo().getBlockZ()) {

            // Get new block location
            Location loc = event.getTo().getBlock().getLocation();
            // Clone new block location
            Location eye = event.getTo().clone();
            // Add a y of one to create an eye block
            eye = eye.add(0, 1, 0);
            // Get eye block
            eye = eye.getBlock().getLocation();

            // Get player
            Player player = event.getPlayer();
            // Check if player has a cooldown active
            if (player.hasMetadata("portalgun-cooldown")) {
                // Get timestamp of cooldown activation
                long time = Long.valueOf(player.getMetadata("portalgun-cooldown").get(0).asString());
                // Check if cooldown is over (0.5sec)
                if (System.currentTimeMillis() - time > 500) {
                    // Remove cooldown
                    player.removeMetadata("portalgun-cooldown", PortalMain.getInstance());
                }

                // Prevent from following code is used
                return;
            }

            // Initialize linked portal as null variable
            Portal linked = null;
            // Loop through all portal guns
            for (PortalGun gun : PortalGunHandler.guns.values()) {
                // Check if the primary portal of the gun exists and if the player is standing at its location
                if (gun.getPrimary() != null && (loc.equals(gun.getPrimary().getLoc()) || eye.equals(gun.getPrimary().getLoc()))) {
                    // Check if the secondary portal is set
                    if (gun.getSecondary() != null) {
                        // Get secondary portal/linked portal
                        linked = gun.getSecondary();
                        // Exit the loop
                        break;
                    }
                } else if (gun.getSecondary() != null && (loc.equals(gun.getSecondary().getLoc()) || eye.equals(gun.getSecondary().getLoc()))) { // Check if the secondary portal of the gun is standing on the players location
                    // Check if gun has the primary portal set
                    if (gun.getPrimary() != null) {
                        // Get the primary portal/linked portal
                        linked = gun.getPrimary();
                        // Exit the loop
                        break;
                    }
                }
            }

            // Check if there is a linked portal
            if (linked != null) {
                // Get velocity of the player
                double amount = player.getVelocity().length();
                // Get location of the linked portal
                Location target = linked.getLoc().clone();
                // Add offset to center of block
                target = target.add(0.5, 0, 0.5);

                // Get portal type as string
                String code = linked.getType().toCode();
                // Check if portal is vertical
                if (code.startsWith("P")) {
                    // Rotate location according to portal orientation
                    target.setYaw(linked.getType().toYaw());
                } else if (code.startsWith("L")) {
                    // Check if portal is a floor or ceiling
                    if (code.endsWith("T")) {
                        // Rotate location to get the correct portal orientation
                        target.setPitch(90);
                    }
                    // Keep initial orientation of player to not change walking direction
                    target.setYaw(player.getLocation().getYaw());
                }

                // Set a cooldown timestamp for the player to avoid multiple teleports to the same portal
                player.setMetadata("portalgun-cooldown", new FixedMetadataValue(PortalMain.getInstance(), System.currentTimeMillis() + ""));
                // Teleport player to linked portal
                player.teleport(target);
                // Play sound for visual cues
                player.getWorld().playSound(player.getEyeLocation(), Sound.ENTITY_ENDERMAN_TELEPORT, 1, 1);
                // Set new velocity according to portal rotation
                player.setVelocity(target.getDirection().multiply(amount));
            }
        }
    }

    // Cancel damage event of player shortly after teleporting through a portal
    @EventHandler
    public void on(EntityDamageEvent event) {
        // Check if event is about a player
        if (event.getEntity() instanceof Player) {
            // Get player
            Player player = (Player) event.getEntity();
            // Check if player has an active cooldown
            if (player.hasMetadata("portalgun-cooldown")) {
                // Get timestamp of cooldown
                long time = Long.valueOf(player.getMetadata("portalgun-cooldown").get(0).asString());
                // Check if cooldown is still running
                if (System.currentTimeMillis() - time < 500) {
                    // Cancel event and protect player against fall/damage suffocation events
                    event.setCancelled(true);
                }
            }
        }
    }
}
