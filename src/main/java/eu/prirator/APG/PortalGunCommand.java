/*
 * Handles the portalgun command by opening a dropper-sized inventory titled PortalGun that holds
 * one fresh portal gun item for the player to take.
 */
package eu.prirator.APG;

import eu.prirator.APG.Builder.ItemBuilder;
import eu.prirator.APG.Handler.ItemHandler;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class PortalGunCommand implements CommandExecutor {
   public PortalGunCommand() {
      PortalMain.getInstance().getCommand("portalgun").setExecutor(this);
   }

   public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
      if (sender instanceof Player) {
         Player player = (Player)sender;
         Inventory inv = Bukkit.createInventory(null, InventoryType.DROPPER, "PortalGun");
         // The three lore lines follow the layout DataHandler reads: two portal-code lines set to
         // "w/x/y/z/p" and an ID line that isPortalGun recognises by its "§7ID:" prefix.
         ItemStack portalgun = new ItemBuilder(Material.BREWING_STAND).setName("§6Portal§9Gun").setLore(new String[]{"w/x/y/z/p", "w/x/y/z/p", "§7ID: " + ItemHandler.generateID()}).build();
         // Slot 4 is the centre of the dropper's 3x3 grid.
         inv.setItem(4, portalgun);
         player.openInventory(inv);
      } else {
         sender.sendMessage("");
      }

      return true;
   }
}
