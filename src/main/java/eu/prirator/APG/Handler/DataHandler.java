package eu.prirator.APG.Handler;

import eu.prirator.APG.Enums.PortalColor;
import eu.prirator.APG.Management.Portal;
import eu.prirator.APG.Management.PortalGun;

import java.util.List;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class DataHandler {
  public static boolean isPortalGun(ItemStack item) {
    if (!item.hasItemMeta())
      return false; 
    ItemMeta meta = item.getItemMeta();
    if (!meta.hasLore())
      return false; 
    List<String> lore = meta.getLore();
    return lore.size() > 2 && lore.get(2).startsWith("§7ID:");
  }
  
  public static boolean hasPrimaryPortal(ItemStack item) {
    ItemMeta meta = item.getItemMeta();
    List<String> lore = meta.getLore();
    return Portal.isValidCode(lore.get(0));
  }
  
  public static ItemStack setPrimaryPortal(ItemStack item, Portal portal) {
    ItemMeta meta = item.getItemMeta();
    List<String> lore = meta.getLore();
    lore.set(0, portal.toCode());
    meta.setLore(lore);
    item.setItemMeta(meta);
    return item;
  }
  
  public static Portal getPrimaryPortal(ItemStack item) {
    ItemMeta meta = item.getItemMeta();
    List<String> lore = meta.getLore();
    return new Portal(lore.get(0), PortalColor.RED);
  }
  
  public static String getID(ItemStack item) {
    ItemMeta meta = item.getItemMeta();
    List<String> lore = meta.getLore();
    // Splits on spaces and takes the second part, so "§7ID: 42" yields "42"; an ID that contains a
    // space would be cut at it.
    return lore.get(2).split(" ")[1];
  }
  
  public static boolean hasSecondaryPortal(ItemStack item) {
    ItemMeta meta = item.getItemMeta();
    List<String> lore = meta.getLore();
    return Portal.isValidCode(lore.get(1));
  }
  
  public static Portal getSecondaryPortal(ItemStack item) {
    ItemMeta meta = item.getItemMeta();
    List<String> lore = meta.getLore();
    return new Portal(lore.get(1), PortalColor.BLUE);
  }
  
  public static ItemStack setSecondaryPortal(ItemStack item, Portal portal) {
    ItemMeta meta = item.getItemMeta();
    List<String> lore = meta.getLore();
    lore.set(1, portal.toCode());
    meta.setLore(lore);
    item.setItemMeta(meta);
    return item;
  }
  
  public static ItemStack brand(ItemStack item, PortalGun gun) {
    ItemMeta meta = item.getItemMeta();
    List<String> lore = meta.getLore();
    // A gun without a portal gets the same "w/x/y/z/p" line that PortalGunCommand gives a new gun.
    lore.set(0, (gun.getPrimary() != null) ? gun.getPrimary().toCode() : "w/x/y/z/p");
    lore.set(1, (gun.getSecondary() != null) ? gun.getSecondary().toCode() : "w/x/y/z/p");
    meta.setLore(lore);
    item.setItemMeta(meta);
    return item;
  }
}
