// Bukkit API stand-in.
package org.bukkit;

public record Location(World world, double x, double y, double z) {
    /**
     * Ignores world, unlike Bukkit, which throws across worlds.
     */
    public double distance(Location other) {
        return Math.hypot(Math.hypot(x - other.x, y - other.y), z - other.z);
    }
}
