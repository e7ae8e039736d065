package org.bukkit.metadata;

/**
 * Stand-in for Bukkit's MetadataValue.
 */
public interface MetadataValue {
    String asString();
}
