/*
 * Unlike Bukkit, createInventory ignores its owner, and only one world exists.
 */
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

import stub.Console;

/**
 * Stand-in for Bukkit's static entry point: each call is answered by the stand-in server.
 */
public final class Bukkit {
    public static Collection<Player> getOnlinePlayers() {
        return Console.players.values();
    }

    public static PluginManager getPluginManager() {
        return Console.pluginManager;
    }

    public static Inventory createInventory(InventoryHolder owner, InventoryType type, String title) {
        return new Inventory(type.getDefaultSize(), title);
    }

    public static World getWorld(String name) {
        return Console.world.getName().equals(name) ? Console.world : null;
    }
}
