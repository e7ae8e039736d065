package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

import stub.Console;

/**
 * Stand-in for Bukkit's BukkitRunnable: a task on the stand-in server's ticks.
 */
public abstract class BukkitRunnable implements Runnable {
    public void runTaskTimer(Plugin plugin, long delay, long period) {
        Console.tasks.put(this, new long[]{Console.ticks + Math.max(delay, 1), period});
    }
}
