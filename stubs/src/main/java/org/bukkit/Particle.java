package org.bukkit;

/**
 * Stand-in for Bukkit's particles: the coloured dust.
 */
public enum Particle {
    REDSTONE;

    public static class DustOptions {
        private final Color color;

        public DustOptions(Color color, float size) {
            this.color = color;
        }

        public Color getColor() {
            return color;
        }
    }
}
