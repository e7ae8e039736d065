/*
 * Serves as the plugin's entry point: the constructor stores the instance for getInstance, which
 * EnableHandler and the command rely on, and onEnable starts everything through EnableHandler.
 */
package eu.prirator.APG;

import eu.prirator.APG.Handler.EnableHandler;

import org.bukkit.plugin.java.JavaPlugin;

public class PortalMain extends JavaPlugin {
   @Override
   public void onDisable() {
      super.onDisable();
   }

   public void onEnable() {
      new EnableHandler();
   }

   public static boolean debugMode = false;
   static PortalMain plugin;

   public PortalMain() {
      plugin = this;
   }

   public static PortalMain getInstance() {
      return plugin;
   }
}
