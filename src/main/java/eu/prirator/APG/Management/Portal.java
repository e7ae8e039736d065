package eu.prirator.APG.Management;

import eu.prirator.APG.Enums.PortalColor;
import eu.prirator.APG.Enums.PortalType;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;

/**
 * A portal placement: block location, color and type, serialisable to a slash-separated code.
 */
public class Portal {

    // Location of the portal
    Location loc;
    // Color of the portal
    PortalColor color;

    PortalType type;

    String id;

    // Creates a portal with any params
    public Portal(Location loc, PortalColor color, PortalType type) {
        // Snapped to the block corner so the move handler's block-location equals checks can
        // match.
        this.loc = loc.getBlock().getLocation();
        this.color = color;
        this.type = type;
        // Empty here; the code constructor leaves id null.
        this.id = "";
    }

    // Creates a portal from a code
    public Portal(String code, PortalColor color) {
        // Expects the toCode format, for example "world/10/64/-3/<type code>". Missing parts or
        // non-integer coordinates throw. An unloaded world name yields a null world.
        String[] args = code.split("/");
        World world = Bukkit.getWorld(args[0]);
        int x = Integer.valueOf(args[1]);
        int y = Integer.valueOf(args[2]);
        int z = Integer.valueOf(args[3]);
        loc = new Location(world, x, y, z);
        type = PortalType.fromCode(args[4]);
        this.color = color;
    }

    // Check if string is a valid portal code
    public static boolean isValidCode(String code) {
        // Passes when five parts parse; the world lookup result is not checked, and extra parts
        // are ignored.
        try {
            String[] args = code.split("/");
            Bukkit.getWorld(args[0]);
            Integer.valueOf(args[1]);
            Integer.valueOf(args[2]);
            Integer.valueOf(args[3]);
            PortalType.fromCode(args[4]);
            return true;
        } catch (Exception ignore) {
        }
        return false;
    }

    // Create a portal code
    public String toCode() {
        return loc.getWorld().getName() + "/" + loc.getBlockX() + "/" + loc.getBlockY() + "/" + loc.getBlockZ() + "/" + type.toCode();
    }

    public String getId() {
        return id;
    }


    public void setId(String id) {
        this.id = id;
    }

    // Location of the portal
    public Location getLoc() {
        return loc;
    }

    // Color of the portal
    public PortalColor getColor() {
        return color;
    }

    // Get the type of the portal
    public PortalType getType() {
        return type;
    }
}
