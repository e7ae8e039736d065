package org.bukkit.util;

/**
 * Stand-in for Bukkit's Vector.
 */
public class Vector {
    private double x, y, z;

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public double length() {
        return Math.sqrt(x * x + y * y + z * z);
    }

    public Vector multiply(double m) {
        x *= m;
        y *= m;
        z *= m;
        return this;
    }

    public Vector normalize() {
        return multiply(1 / length());
    }

    @Override
    public String toString() {
        // Two decimals and spaces, with -0.0 printed as 0.00, where Bukkit prints full doubles
        // separated by commas.
        return String.format("%.2f %.2f %.2f", x + 0.0, y + 0.0, z + 0.0);
    }
}
