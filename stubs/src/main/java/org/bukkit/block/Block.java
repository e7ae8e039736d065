package org.bukkit.block;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

/**
 * Stand-in for Bukkit's Block: below y 64 stone, above it air, unless set.
 */
public class Block {
    /**
     * One static map keyed by World identity, so each new World starts with default blocks.
     */
    private static final Map<List<Object>, Material> types = new HashMap<>();

    private final World world;
    private final int x, y, z;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Material getType() {
        Material type = types.get(Arrays.asList(world, x, y, z));
        return type != null ? type : y < 64 ? Material.STONE : Material.AIR;
    }

    public void setType(Material type) {
        types.put(Arrays.asList(world, x, y, z), type);
    }

    public Location getLocation() {
        return new Location(world, x, y, z);
    }
}
