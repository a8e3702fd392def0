// Stand-in for the Bukkit API (stubs/): only what the plugin calls, written for this project.
package org.bukkit.entity;

public interface Item extends Entity {
}
