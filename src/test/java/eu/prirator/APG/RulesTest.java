/*
 * Checks the rules under portals directly, without enabling the plug-in: which PortalType a hit
 * gives, the round trips of type and portal codes, the yaw of each facing, code validation and
 * what counts as a portal gun. Each test gets a new World, so earlier blocks are gone.
 */
package eu.prirator.APG;

import static org.junit.jupiter.api.Assertions.*;

import eu.prirator.APG.Builder.ItemBuilder;
import eu.prirator.APG.Enums.PortalColor;
import eu.prirator.APG.Enums.PortalType;
import eu.prirator.APG.Handler.DataHandler;
import eu.prirator.APG.Management.Portal;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import stub.Console;

/**
 * The rules that placing, storing and reading portals rest on.
 */
class RulesTest {
    @BeforeEach
    void newWorld() {
        Console.world = new World("world");
    }

    static Location at(int x, int y, int z) {
        return new Location(Console.world, x, y, z);
    }

    @Test
    void fromLocsTellsThePortalTypeOfAHit() {
        // A two-high wall around 0 64 0: only the upper blocks are looked at.
        Console.block(0, 65, -1, Material.STONE);
        Console.block(-1, 65, 0, Material.STONE);
        Console.block(0, 65, 1, Material.STONE);
        Console.block(1, 65, 0, Material.STONE);
        Console.block(1, 65, 1, Material.STONE);
        // fromLocs takes the free location and the hit one; the hit's offset picks the type: -z
        // north, -x east, +z south, +x west, below down, above top, diagonal none.
        assertEquals(PortalType.PORTRAIT_NORTH, PortalType.fromLocs(at(0, 64, 0), at(0, 64, -1)));
        assertEquals(PortalType.PORTRAIT_EAST, PortalType.fromLocs(at(0, 64, 0), at(-1, 64, 0)));
        assertEquals(PortalType.PORTRAIT_SOUTH, PortalType.fromLocs(at(0, 64, 0), at(0, 64, 1)));
        assertEquals(PortalType.PORTRAIT_WEST, PortalType.fromLocs(at(0, 64, 0), at(1, 64, 0)));
        assertEquals(PortalType.LANDSCAPE_DOWN, PortalType.fromLocs(at(0, 64, 0), at(0, 63, 0)));
        assertEquals(PortalType.LANDSCAPE_TOP, PortalType.fromLocs(at(0, 64, 0), at(0, 65, 0)));
        assertEquals(PortalType.NOT_VALID, PortalType.fromLocs(at(0, 64, 0), at(1, 64, 1)));
        // A one-high opening.
        Console.block(0, 65, 0, Material.STONE);
        // Stone above the free block leaves no room for a two-high portrait portal.
        assertEquals(PortalType.NOT_VALID, PortalType.fromLocs(at(0, 64, 0), at(0, 64, 1)));
    }

    @Test
    void portalTypeCodesAndFacings() {
        // Every type, NOT_VALID included, survives toCode and fromCode; an unknown code gives
        // NOT_VALID rather than an error.
        for (PortalType type : PortalType.values())
            assertEquals(type, PortalType.fromCode(type.toCode()));
        assertEquals(PortalType.NOT_VALID, PortalType.fromCode("XY"));
        // As in Location.getDirection, yaw 0 looks toward +z and yaw 90 toward -x, so south gives
        // 180.
        assertEquals(0, PortalType.PORTRAIT_NORTH.toYaw());
        assertEquals(-90, PortalType.PORTRAIT_EAST.toYaw());
        assertEquals(180, PortalType.PORTRAIT_SOUTH.toYaw());
        assertEquals(90, PortalType.PORTRAIT_WEST.toYaw());
    }

    @Test
    void portalCodes() {
        Location loc = new Location(Console.world, 3.7, 64.2, -1.5);
        String code = new Portal(loc, PortalColor.RED, PortalType.PORTRAIT_EAST).toCode();
        // Coordinates are floored: 3.7, 64.2 and -1.5 become 3, 64 and -2.
        assertEquals("world/3/64/-2/PE", code);
        Portal read = new Portal(code, PortalColor.BLUE);
        // Location.equals compares yaw and pitch too, so the read location has both at zero.
        assertEquals(at(3, 64, -2), read.getLoc());
        assertEquals(PortalType.PORTRAIT_EAST, read.getType());

        // The placeholder, a code without its type and one with a word for y all fail.
        assertTrue(Portal.isValidCode(code));
        assertFalse(Portal.isValidCode("w/x/y/z/p"));
        assertFalse(Portal.isValidCode("world/3/64/-2"));
        assertFalse(Portal.isValidCode("world/3/high/-2/PE"));
    }

    @Test
    void isPortalGunNeedsTheIdLine() {
        assertFalse(DataHandler.isPortalGun(new ItemStack(Material.BREWING_STAND)));
        assertFalse(DataHandler.isPortalGun(new ItemBuilder(Material.BREWING_STAND).setName("gun").build()));
        // Even with an ID line the item fails when its lore has only two lines.
        assertFalse(DataHandler.isPortalGun(new ItemBuilder(Material.BREWING_STAND).setLore(new String[]{"w/x/y/z/p", "§7ID: 1"}).build()));
    }
}
