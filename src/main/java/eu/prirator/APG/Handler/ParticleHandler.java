package eu.prirator.APG.Handler;

import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Particle;

public class ParticleHandler {
  /**
   * One dust particle of the colour at the location, in its world.
   */
  public static void spawnParticle(Location loc, Color color) {
    loc.getWorld().spawnParticle(Particle.REDSTONE, loc, 1, new Particle.DustOptions(color, 1.0F));
  }
}
