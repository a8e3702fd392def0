// Stand-in for the Bukkit API (stubs/): only what the plugin calls, written for this project.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {
    /** Registers each @EventHandler method of the listener, in the plugin's name. */
    void registerEvents(Listener listener, Plugin plugin);
}
