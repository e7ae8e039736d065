package org.bukkit;

import org.bukkit.block.Block;

import stub.Console;

/**
 * Stand-in for Bukkit's World: one flat world whose blocks the Block stand-in keeps; sounds and
 * particles are printed.
 */
public class World {
    private final String name;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        Console.show("sound " + sound + " at " + location + " volume " + volume + " pitch " + pitch);
    }

    public <T> void spawnParticle(Particle particle, Location location, int count, T data) {
        Console.show("particle " + particle + " at " + location + " colour " + ((Particle.DustOptions) data).getColor());
    }
}
