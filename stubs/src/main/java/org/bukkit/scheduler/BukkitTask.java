// Stand-in for the Bukkit API (stubs/): only what the plugin calls, written for this project.
package org.bukkit.scheduler;

public interface BukkitTask {
    void cancel();
}
