/*
 * Runs the plugin's start-up. It registers the event listeners with the plugin, adding the debug
 * listener only when PortalMain.debugMode is true. It then creates the item handler, the portal
 * visualizer and the command, whose constructor binds itself to the portalgun command.
 */
package eu.prirator.APG.Handler;

import eu.prirator.APG.Handler.Portal.PortalGunHandler;
import eu.prirator.APG.Handler.Portal.PortalHandler;
import eu.prirator.APG.Management.PortalVisualizer;
import eu.prirator.APG.PortalGunCommand;
import eu.prirator.APG.PortalMain;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;

public class EnableHandler {
   public EnableHandler() {
      registerEvents();
      new ItemHandler();
      new PortalVisualizer();
      new PortalGunCommand();
   }

   private void registerEvents() {
      if (PortalMain.debugMode) {
         registerEvent(new DebugHandler());
      }

      registerEvent(new PortalGunHandler());
      registerEvent(new PortalHandler());
   }

   private void registerEvent(Listener listener) {
      Bukkit.getPluginManager().registerEvents(listener, PortalMain.getInstance());
   }
}
