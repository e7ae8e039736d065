package org.bukkit;

/**
 * Stand-in for Bukkit's RGB colour.
 */
public final class Color {
    public static final Color ORANGE = new Color(255, 165, 0);

    private final int red, green, blue;

    private Color(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /**
     * No 0 to 255 check, unlike Bukkit, which throws.
     */
    public static Color fromBGR(int blue, int green, int red) {
        return new Color(red, green, blue);
    }

    @Override
    public String toString() {
        return red + " " + green + " " + blue;
    }
}
