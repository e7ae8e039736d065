package eu.prirator.APG.Management;

import eu.prirator.APG.Handler.ParticleHandler;
import eu.prirator.APG.Handler.Portal.PortalGunHandler;
import eu.prirator.APG.PortalMain;

import java.util.Arrays;

import org.bukkit.scheduler.BukkitRunnable;

/**
 * Draws particles on every cached portal each tick, for as long as the plugin runs.
 */
public class PortalVisualizer {

    // Starts the bukkit task to automate visualization
    public PortalVisualizer() {
        // Run the init methode
        init();
    }

    // Creates a bukkit task
    private void init() {
        // Advances 15 degrees per tick, so one full rotation takes 24 ticks, which is 1.2 s at 20
        // ticks per second.
        new BukkitRunnable() {
            // Degree will increase over time to create a rotating effect
            int degree = 0;

            @Override
            public void run() {
                // Rotate visualization
                degree += 15;
                // Reset rotation on an angle of 360
                degree = degree % 360;
                // Convert degree rotation to radians
                double rad = Math.toRadians(degree);
                // Loop through all guns
                for (PortalGun gun : PortalGunHandler.guns.values()) {
                    // Check if portal gun has a valid primary portal
                    if (gun.getPrimary() != null) {
                        // Visualize portal
                        visualize(gun.getPrimary(), rad);
                    }
                    // Check if portal gun has a valid secondary portal
                    if (gun.getSecondary() != null) {
                        // Visualize portal
                        visualize(gun.getSecondary(), rad);
                    }
                }
            }
            // Run every tick
        }.runTaskTimer(PortalMain.getInstance(), 0L, 1L);
    }

    // Spawns particles on a portal
    private void visualize(Portal portal, double rad) {
        // sin of rad to create up/down movement
        double y = Math.sin(rad);
        // cos of rad to create left/right movement
        double x = Math.cos(rad) / 2; // Reduce particle movement


        // Relies on enum constant names of the form PREFIX_SUFFIX, such as PORTRAIT_NORTH or
        // LANDSCAPE_TOP. Any other prefix draws nothing.
        String[] args = portal.getType().toString().split("_");
        // Check type of portal
        switch (args[0]) {
            // Two mirrored particles: x swings ±0.5 and y ±1 around a height of 1, so they sweep 0
            // to 2 blocks, the height of a player. NORTH and SOUTH move along X, other facings
            // along Z.
            case "PORTRAIT":
                // Checks which orientation should be visualized
                if (Arrays.asList("NORTH", "SOUTH").contains(args[1])) {
                    // Spawning two particles according to where the block is located
                    ParticleHandler.spawnParticle(portal.getLoc().clone().add(portal.getType().getX() + x, y + 1, portal.getType().getZ()), portal.getColor().getpColor()); // Right
                    ParticleHandler.spawnParticle(portal.getLoc().clone().add(portal.getType().getX() - x, -y + 1, portal.getType().getZ()), portal.getColor().getpColor()); // Left
                } else {
                    // Spawning two particles according to where the block is located
                    ParticleHandler.spawnParticle(portal.getLoc().clone().add(portal.getType().getX(), y + 1, portal.getType().getZ() + x), portal.getColor().getpColor()); // Right
                    ParticleHandler.spawnParticle(portal.getLoc().clone().add(portal.getType().getX(), -y + 1, portal.getType().getZ() - x), portal.getColor().getpColor()); // Left
                }
                break;
            // Flat portal: particles at height 0.9 for TOP and 0.05 otherwise. Each sweeps ±0.5 on
            // X and ±0.5 on Z around the block center.
            case "LANDSCAPE":
                // Spawning two particles according to where the block is located
                ParticleHandler.spawnParticle(portal.getLoc().clone().add(0.5 + x, args[1].equals("TOP") ? 0.9 : 0.05, 0.5 + y / 2), portal.getColor().getpColor());
                ParticleHandler.spawnParticle(portal.getLoc().clone().add(0.5 - x, args[1].equals("TOP") ? 0.9 : 0.05, 0.5 - y / 2), portal.getColor().getpColor());
                break;
        }
    }
}
