/*
 * Drives the plug-in end to end through Console: each test enables a new PortalMain, joins
 * players, runs the command, fires click, move, damage and sneak events or ticks, then checks the
 * printed lines, the gun's lore and where players end up. Console's state and PortalMain.debugMode
 * are static, so the @BeforeEach method resets them before every test. The helpers build the usual
 * set-up: wall for the blocks, armed for a player with a gun, shoot to aim and click, and placed
 * for both portals.
 */
package eu.prirator.APG;

import static org.junit.jupiter.api.Assertions.*;

import eu.prirator.APG.Builder.ItemBuilder;
import eu.prirator.APG.Handler.DataHandler;
import eu.prirator.APG.Handler.Portal.PortalGunHandler;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import stub.Console;

/**
 * Each job of the plug-in, enabled as the server enables it, driven through the stand-in server.
 */
class PortalGunTest {
    /**
     * A new World also drops every block set before, since Block keys the blocks it sets by World
     * object.
     */
    @BeforeEach
    void newWorld() {
        Console.world = new World("world");
        Console.players.clear();
        Console.shown.clear();
        PortalMain.debugMode = false;
    }

    static void enable() {
        Console.enable(new PortalMain());
    }

    static Location at(double x, double y, double z) {
        return new Location(Console.world, x, y, z);
    }

    /**
     * Location's toString gives x y z to two decimals, so a result reads like "0.50 66.00 0.50 yaw
     * 0.0 pitch 90.0".
     */
    static String where(Player player) {
        Location loc = player.getLocation();
        return loc + " yaw " + loc.getYaw() + " pitch " + loc.getPitch();
    }

    static List<String> lore(Player player) {
        return player.getItemInHand().getItemMeta().getLore();
    }

    // A player at 0.5 64 0.5 holding a new gun from the command.
    static Player armed(String name) {
        Player player = Console.join(name, UUID.randomUUID());
        Console.command(player, "portalgun");
        // The command's dropper holds the new gun in slot 4, the middle of its 3x3 grid.
        player.take(4);
        return player;
    }

    // A wall two blocks high at z 3.
    static void wall() {
        Console.block(0, 64, 3, Material.STONE);
        Console.block(0, 65, 3, Material.STONE);
    }

    static PlayerInteractEvent shoot(Player player, float pitch, Action action) {
        // Only the pitch changes; walking to the same spot turns the player, then the click fires
        // with the main-hand item, and the event is returned so tests can check if it was
        // cancelled.
        Location aim = player.getLocation();
        aim.setPitch(pitch);
        player.walk(aim);
        return Console.fire(new PlayerInteractEvent(player, action, player.getItemInHand(), EquipmentSlot.HAND));
    }

    // Primary on the two-high wall at z 3 (world/0/64/2/PS); secondary on the floor (pitch 90,
    // world/0/64/0/LD) or under the ceiling at y 67 (pitch -90, world/0/66/0/LT).
    static Player placed(float secondaryPitch) {
        wall();
        Console.block(0, 67, 0, Material.STONE);
        Player steve = armed("Steve");
        // Yaw 0 looks toward +z: from the eye at y 65.62 and z 0.5, pitch 30 drops 2.5 × tan 30 ≈
        // 1.44 before z 3, reaching y ≈ 64.18, so stone 0 64 3 is hit.
        shoot(steve, 30, Action.LEFT_CLICK_AIR);
        shoot(steve, secondaryPitch, Action.RIGHT_CLICK_AIR);
        Console.shown.clear();
        return steve;
    }

    @Test
    void commandOpensTheDropperWithANewGun() {
        enable();
        Player steve = Console.join("Steve", UUID.randomUUID());
        assertTrue(Console.command(steve, "portalgun"));
        assertTrue(Console.shown.get(0).startsWith("Steve opens PortalGun: [4] 1 BREWING_STAND \"§6Portal§9Gun\""));
        steve.take(4);
        String id = DataHandler.getID(steve.getItemInHand());
        // A new gun has two placeholder portal lines and then the ID line, and that ID is a key of
        // the guns cache.
        assertEquals(Arrays.asList("w/x/y/z/p", "w/x/y/z/p", "§7ID: " + id), lore(steve));
        assertTrue(PortalGunHandler.guns.containsKey(id));

        Console.command(steve, "portalgun");
        steve.take(4);
        assertNotEquals(id, DataHandler.getID(steve.getItemInHand()));

        Console.shown.clear();
        assertTrue(Console.command(Console.CONSOLE, "portalgun"));
        // From the console the command still returns true but opens nothing; only an empty message
        // is printed.
        assertEquals(Collections.singletonList("console message: \"\""), Console.shown);
    }

    @Test
    void clicksPlaceThePortalsOnWallAndFloor() {
        enable();
        wall();
        Player steve = armed("Steve");
        // Both clicks place a portal and are cancelled: the wall hit gives 0 64 2 facing south,
        // and pitch 90 from 0.5 64 0.5 hits the floor block at y 63, giving 0 64 0 facing down.
        assertTrue(shoot(steve, 30, Action.LEFT_CLICK_AIR).isCancelled());
        assertTrue(shoot(steve, 90, Action.RIGHT_CLICK_AIR).isCancelled());
        assertEquals(Arrays.asList("world/0/64/2/PS", "world/0/64/0/LD"), lore(steve).subList(0, 2));
        assertEquals(2, Console.shown.stream().filter(l -> l.startsWith("sound BLOCK_BEACON_POWER_SELECT")).count());

        // Straight up nothing is hit, though the last two points lie in two blocks.
        Console.shown.clear();
        steve.walk(at(0.5, 64.5, 0.5));
        assertFalse(shoot(steve, -90, Action.LEFT_CLICK_AIR).isCancelled());
        // A miss is not cancelled, and only the player hears the bass note, at the eye: 64.5 +
        // 1.62 = 66.12.
        assertEquals(Collections.singletonList("Steve hears BLOCK_NOTE_BLOCK_BASS at 0.50 66.12 0.50 volume 1.0 pitch 0.75"), Console.shown);
        assertEquals(Arrays.asList("world/0/64/2/PS", "world/0/64/0/LD"), lore(steve).subList(0, 2));

        // In a two-high cave of cave air, four blocks down.
        for (int z = 0; z < 3; z++) {
            // Block.getType gives stone below y 64, so this carves a tunnel from z 0 to 2;
            // CAVE_AIR counts as air.
            Console.block(0, 60, z, Material.CAVE_AIR);
            Console.block(0, 61, z, Material.CAVE_AIR);
        }
        steve.walk(at(0.5, 60, 0.5));
        // From feet at 60 the eye is at 61.62, and pitch 30 reaches z 3 near y 60.18, so stone 0
        // 60 3 is hit.
        assertTrue(shoot(steve, 30, Action.LEFT_CLICK_AIR).isCancelled());
        assertEquals("world/0/60/2/PS", lore(steve).get(0));

        // The gun in the off hand stays there, and the main hand keeps its own item.
        PlayerInventory inventory = steve.getInventory();
        inventory.setItem(EquipmentSlot.OFF_HAND, steve.getItemInHand());
        steve.setItemInHand(new ItemStack(Material.STONE));
        // The player still looks at pitch 30, so the off-hand click puts the secondary portal on
        // the same spot.
        Console.fire(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_AIR, inventory.getItem(EquipmentSlot.OFF_HAND), EquipmentSlot.OFF_HAND));
        assertEquals(Material.STONE, steve.getItemInHand().getType());
        assertEquals("world/0/60/2/PS", inventory.getItem(EquipmentSlot.OFF_HAND).getItemMeta().getLore().get(1));
    }

    @Test
    void walkingIntoAPortalTeleportsToTheOther() throws InterruptedException {
        enable();
        Player steve = placed(-90);
        // The second step enters block 0 64 2, the primary portal; the player comes out at the
        // ceiling portal 0 66 0 looking down, the step's speed 1 along z now pointing down.
        steve.walk(at(0.5, 64, 1.5));
        steve.walk(at(0.5, 64, 2.5));
        assertEquals("0.50 66.00 0.50 yaw 0.0 pitch 90.0", where(steve));
        Vector speed = steve.getVelocity();
        assertEquals(-1, speed.getY(), 1e-9);
        assertEquals(1, speed.length(), 1e-9);

        // The eye in the ceiling portal, but within the cooldown.
        steve.walk(at(0.5, 65, 0.5));
        assertEquals("0.50 65.00 0.50 yaw 0.0 pitch 0.0", where(steve));
        assertTrue(Console.fire(new EntityDamageEvent(steve)).isCancelled());

        // After 600 ms damage goes through again, and a step up from y 64 to 65 enters the ceiling
        // portal, out at the wall portal, yaw 180, with speed 1 along -z.
        Thread.sleep(600);
        assertFalse(Console.fire(new EntityDamageEvent(steve)).isCancelled());
        steve.walk(at(0.5, 64, 0.5));
        steve.walk(at(0.5, 65, 0.5));
        assertEquals("0.50 64.00 2.50 yaw 180.0 pitch 0.0", where(steve));
        assertEquals(-1, steve.getVelocity().getZ(), 1e-9);
    }

    @Test
    void aGunWithOnePortalDoesNotTeleport() {
        enable();
        wall();
        Player steve = armed("Steve");
        shoot(steve, 30, Action.LEFT_CLICK_AIR);
        // The secondary line keeps its placeholder, so stepping into the wall portal is only a
        // plain walk.
        steve.walk(at(0.5, 64, 1.5));
        steve.walk(at(0.5, 64, 2.5));
        assertEquals("0.50 64.00 2.50", steve.getLocation().toString());
    }

    @Test
    void enableLoadsTheGunsOfOnlinePlayers() {
        Player steve = Console.join("Steve", UUID.randomUUID());
        // Made by hand before enable, with both codes and an ID line; no wall is built, so the
        // teleport rests on enable reading this gun from the online player.
        steve.setItemInHand(new ItemBuilder(Material.BREWING_STAND)
                .setLore(new String[]{"world/0/64/2/PS", "world/0/66/0/LT", "§7ID: kept"}).build());
        enable();
        steve.walk(at(0.5, 64, 1.5));
        steve.walk(at(0.5, 64, 2.5));
        assertEquals("0.50 66.00 0.50 yaw 0.0 pitch 90.0", where(steve));
    }

    @Test
    void aTickShowsThePortalsInTheirColours() {
        enable();
        placed(90);
        // One tick shows each portal as two dust particles: the primary's at z 2.90 in
        // Color.ORANGE, the secondary's at y 64.05, just above the floor, in its own colour.
        Console.tick(1);
        assertEquals(4, Console.shown.size());
        for (String line : Console.shown.subList(0, 2))
            assertTrue(line.matches("particle REDSTONE at \\S+ \\S+ 2\\.90 colour 255 165 0"), line);
        for (String line : Console.shown.subList(2, 4))
            assertTrue(line.matches("particle REDSTONE at \\S+ 64\\.05 \\S+ colour 0 128 255"), line);
    }

    @Test
    void aBurntGunLeavesTheCache() {
        enable();
        Player steve = placed(90);
        // Damage to the gun as a dropped item, then a tick: afterwards no particles show and no
        // teleport happens.
        Console.fire(new EntityDamageEvent(new Item(steve.getItemInHand())));
        Console.tick(1);
        steve.walk(at(0.5, 64, 1.5));
        steve.walk(at(0.5, 64, 2.5));
        assertEquals(Collections.emptyList(), Console.shown);
    }

    @Test
    void theDeveloperGetsTheKitBySneakingInDebugMode() {
        PortalMain.debugMode = true;
        enable();
        // Sneaking gives the kit, in slots 0 to 3, only to the player with this UUID, and only
        // while debugMode is on.
        Player dev = Console.join("Dev", UUID.fromString("00000000-0000-4000-8000-000000000000"));
        Player other = Console.join("Other", UUID.randomUUID());
        Console.fire(new PlayerToggleSneakEvent(dev, true));
        Console.fire(new PlayerToggleSneakEvent(other, true));
        assertEquals("inventory: [0] 2 OBSIDIAN [1] 2 STONE [2] 2 LIGHT_WEIGHTED_PRESSURE_PLATE [3] 1 EMERALD", dev.getInventory().toString());
        assertEquals("inventory:", other.getInventory().toString());

        PortalMain.debugMode = false;
        enable();
        Player later = Console.join("Later", UUID.fromString("00000000-0000-4000-8000-000000000000"));
        Console.fire(new PlayerToggleSneakEvent(later, true));
        assertEquals("inventory:", later.getInventory().toString());
    }
}
