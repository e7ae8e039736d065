package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

/**
 * Stand-in for Bukkit's FixedMetadataValue: a value that a plug-in sets on a player.
 */
public class FixedMetadataValue implements MetadataValue {
    private final Object value;

    public FixedMetadataValue(Plugin owner, Object value) {
        this.value = value;
    }

    public String asString() {
        return String.valueOf(value);
    }
}
