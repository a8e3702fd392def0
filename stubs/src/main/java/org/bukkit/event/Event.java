// Stand-in for the Bukkit API (stubs/): only what the plugin calls, written for this project.
package org.bukkit.event;

/** Something that happened on the server; the server hands it to each matching @EventHandler. */
public abstract class Event {
}
