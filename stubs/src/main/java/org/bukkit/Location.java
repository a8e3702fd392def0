// Stand-in for the Bukkit API (stubs/): only what the plugin calls, written for this project.
package org.bukkit;

import java.util.Locale;
import java.util.Objects;

import org.bukkit.block.Block;

/** A point in a world. Two locations are equal when world and coordinates are. */
public class Location implements Cloneable {
    /**
     * No yaw or pitch here, unlike Bukkit's Location.
     */
    private final World world;
    private double x;
    private double y;
    private double z;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public int getBlockX() {
        return (int) Math.floor(x);
    }

    public int getBlockY() {
        return (int) Math.floor(y);
    }

    public int getBlockZ() {
        return (int) Math.floor(z);
    }

    public Block getBlock() {
        return world.getBlockAt(getBlockX(), getBlockY(), getBlockZ());
    }

    public Location add(double x, double y, double z) {
        this.x += x;
        this.y += y;
        this.z += z;
        return this;
    }

    public Location subtract(double x, double y, double z) {
        return add(-x, -y, -z);
    }

    public double distance(Location other) {
        return Math.sqrt(distanceSquared(other));
    }

    /** Throws between two worlds, as a server does. */
    public double distanceSquared(Location other) {
        if (other == null || other.world != world) {
            throw new IllegalArgumentException("Cannot measure distance between "
                    + world.getName() + " and " + (other == null ? null : other.world.getName()));
        }
        return (x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z);
    }

    @Override
    public Location clone() {
        return new Location(world, x, y, z);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Location l && l.world == world && l.x == x && l.y == y && l.z == z;
    }

    @Override
    public int hashCode() {
        return Objects.hash(world, x, y, z);
    }

    /** The coordinates, as the stand-in server prints them. */
    @Override
    public String toString() {
        // Only the coordinates; Bukkit's Location also prints world, yaw and pitch.
        return String.format(Locale.ROOT, "%.1f %.1f %.1f", x, y, z);
    }
}
