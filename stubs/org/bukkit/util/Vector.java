// Stand-in for the Bukkit API, written from what ConfigureMobs calls; not Bukkit's code.
package org.bukkit.util;

/**
 * Each operation changes this vector and returns it; angles are in radians.
 */
public class Vector {

    private double x;
    private double y;
    private double z;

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

    public Vector multiply(double factor) {
        x *= factor;
        y *= factor;
        z *= factor;
        return this;
    }

    public Vector normalize() {
        return multiply(1 / length());
    }

    public Vector rotateAroundX(double angle) {
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        double newY = y * cos - z * sin;
        z = y * sin + z * cos;
        y = newY;
        return this;
    }

    public Vector rotateAroundY(double angle) {
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        double newX = x * cos + z * sin;
        z = -x * sin + z * cos;
        x = newX;
        return this;
    }

    /**
     * Bukkit's Vector also overrides equals to compare coordinates; this stub does not, so a clone
     * never equals its source.
     */
    @Override
    public Vector clone() {
        return new Vector(x, y, z);
    }
}
