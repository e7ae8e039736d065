/*
 * Builds an ItemStack in steps: the constructor makes the stack and takes its meta, setName and
 * setLore change that meta, and setAmount changes the stack. Each setter returns the builder for
 * chaining, and build writes the meta back and returns the same stack object each time.
 */
package eu.prirator.APG.Builder;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {
  ItemStack item;
  
  ItemMeta meta;
  
  public ItemBuilder(Material material) {
    this.item = new ItemStack(material);
    this.meta = this.item.getItemMeta();
  }
  
  public ItemBuilder setName(String name) {
    this.meta.setDisplayName(name);
    return this;
  }
  
  public ItemBuilder setLore(String[] lore) {
    this.meta.setLore(Arrays.asList(lore));
    return this;
  }
  
  public ItemBuilder setAmount(int amount) {
    this.item.setAmount(amount);
    return this;
  }
  
  /**
   * getItemMeta returns a copy, so the collected meta is set on the item here.
   */
  public ItemStack build() {
    this.item.setItemMeta(this.meta);
    return this.item;
  }
}
