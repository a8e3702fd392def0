// Stand-in for the Bukkit API (stubs/): only what the plugin calls, written for this project.
package org.bukkit.entity;

public interface TNTPrimed extends Entity {
    void setFuseTicks(int ticks);

    void setYield(float yield);
}
