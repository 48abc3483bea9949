// Stand-in for the Bukkit API, written from what ConfigureMobs calls; not Bukkit's code.
package org.bukkit;

/**
 * A place in a world and a facing (yaw and pitch in degrees); it never changes, so it needs no copy.
 */
public record Location(World getWorld, double getX, double getY, double getZ, float getYaw, float getPitch) {
}
