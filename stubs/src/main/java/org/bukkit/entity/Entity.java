// Stand-in for the Bukkit API (stubs/): only what the plugin calls, written for this project.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;

public interface Entity {
    UUID getUniqueId();

    /** A copy: changing it does not move the entity. */
    Location getLocation();

    World getWorld();

    boolean isDead();
}
