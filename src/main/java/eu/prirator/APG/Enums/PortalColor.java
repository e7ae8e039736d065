/*
 * Pairs each of the two portal colors with a chat color for text and a Color for drawn effects;
 * DataHandler gives the primary portal RED and the secondary BLUE.
 */
package eu.prirator.APG.Enums;

import org.bukkit.ChatColor;
import org.bukkit.Color;

public enum PortalColor {
  RED(ChatColor.DARK_RED, Color.ORANGE),
  BLUE(ChatColor.DARK_BLUE, Color.fromBGR(255, 128, 0));
  
  ChatColor cColor;
  
  Color pColor;
  
  PortalColor(ChatColor cColor, Color pColor) {
    this.cColor = cColor;
    this.pColor = pColor;
  }
  
  public ChatColor getcColor() {
    return this.cColor;
  }
  
  public Color getpColor() {
    return this.pColor;
  }
}
