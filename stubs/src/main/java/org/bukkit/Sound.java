package org.bukkit;

/**
 * Stand-in for Bukkit's sounds: the ones that the plug-in plays.
 */
public enum Sound {
    BLOCK_NOTE_BLOCK_BASS, BLOCK_BEACON_POWER_SELECT, ENTITY_ENDERMAN_TELEPORT
}
