package org.bukkit.entity;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.Vector;

import stub.Console;

/**
 * Stand-in for Bukkit's Player: the item in hand is its inventory's main hand; what the player
 * would see is printed. walk and take are the stand-in's own, for the console.
 */
public class Player implements Entity, CommandSender {
    private final String name;
    private final UUID id;
    private final PlayerInventory inventory = new PlayerInventory();
    private final Map<String, MetadataValue> metadata = new HashMap<>();
    private Location location;
    private Vector velocity = new Vector(0, 0, 0);
    private Inventory open;

    public Player(String name, UUID id, Location location) {
        this.name = name;
        this.id = id;
        this.location = location;
    }

    public UUID getUniqueId() {
        return id;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public Location getLocation() {
        return location.clone();
    }

    public Location getEyeLocation() {
        // Always 1.62 up; Bukkit uses the eye height of the pose, lower when sneaking.
        return getLocation().add(0, 1.62, 0);
    }

    public World getWorld() {
        return location.getWorld();
    }

    public ItemStack getItemInHand() {
        return inventory.getItem(EquipmentSlot.HAND);
    }

    public void setItemInHand(ItemStack item) {
        inventory.setItem(EquipmentSlot.HAND, item);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        Console.show(name + " hears " + sound + " at " + location + " volume " + volume + " pitch " + pitch);
    }

    public void sendMessage(String message) {
        Console.show(name + " message: \"" + message + "\"");
    }

    public void openInventory(Inventory inventory) {
        // Opens even if a listener cancels the event; Bukkit then opens nothing.
        Bukkit.getPluginManager().callEvent(new InventoryOpenEvent(inventory));
        open = inventory;
        Console.show(name + " opens " + inventory);
    }

    public Vector getVelocity() {
        return new Vector(velocity.getX(), velocity.getY(), velocity.getZ());
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
        Console.show(name + " velocity " + velocity);
    }

    /**
     * Fires no PlayerTeleportEvent and always returns true; Bukkit fires one and returns false if
     * it is cancelled.
     */
    public boolean teleport(Location location) {
        this.location = location.clone();
        Console.show(name + " teleported to " + location + " yaw " + location.getYaw() + " pitch " + location.getPitch());
        return true;
    }

    public boolean hasMetadata(String key) {
        return metadata.containsKey(key);
    }

    public List<MetadataValue> getMetadata(String key) {
        return metadata.containsKey(key) ? Collections.singletonList(metadata.get(key)) : Collections.<MetadataValue>emptyList();
    }

    public void setMetadata(String key, MetadataValue value) {
        metadata.put(key, value);
    }

    /**
     * Ignores the owner and drops the key's one value; Bukkit removes only that plugin's value.
     */
    public void removeMetadata(String key, Plugin owner) {
        metadata.remove(key);
    }

    // The step becomes the velocity, PlayerMoveEvent fires, then the move, unless the event was
    // cancelled or a listener teleported the player.
    public void walk(Location to) {
        Location from = location;
        velocity = new Vector(to.getX() - from.getX(), to.getY() - from.getY(), to.getZ() - from.getZ());
        PlayerMoveEvent event = new PlayerMoveEvent(this, from.clone(), to.clone());
        Bukkit.getPluginManager().callEvent(event);
        if (location == from && !event.isCancelled())
            location = to.clone();
    }

    // Takes the item in a slot of the open inventory into the hand.
    public void take(int slot) {
        setItemInHand(open.getItem(slot));
        open.setItem(slot, null);
        Console.show(name + " holds " + getItemInHand());
    }
}
