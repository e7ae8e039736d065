/*
 * In debug mode, gives the player whose UUID equals devUUID two obsidian, two stone, two light
 * weighted pressure plates and one emerald each time they start sneaking.
 */
package eu.prirator.APG.Handler;

import eu.prirator.APG.Builder.ItemBuilder;

import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerToggleSneakEvent;

public class DebugHandler implements Listener {
  static final UUID devUUID = UUID.fromString("00000000-0000-4000-8000-000000000000");
  
  @EventHandler
  public void on(PlayerToggleSneakEvent event) {
    // The event also fires when sneaking stops, but only the start of a sneak hands out items.
    if (event.isSneaking()) {
      Player player = event.getPlayer();
      if (player.getUniqueId().equals(devUUID)) {
        player.getInventory().addItem(new ItemBuilder(Material.OBSIDIAN).setAmount(2).build());
        player.getInventory().addItem(new ItemBuilder(Material.STONE).setAmount(2).build());
        player.getInventory().addItem(new ItemBuilder(Material.LIGHT_WEIGHTED_PRESSURE_PLATE).setAmount(2).build());
        player.getInventory().addItem(new ItemBuilder(Material.EMERALD).build());
      } 
    } 
  }
}
