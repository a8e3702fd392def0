// Stand-in for the Bukkit API (stubs/): only what the plugin calls, written for this project.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** The line is printed as String.format(format, name, message); the default format is "<%1$s> %2$s". */
public class AsyncPlayerChatEvent extends PlayerEvent {
    private final String message;
    private String format = "<%1$s> %2$s";

    public AsyncPlayerChatEvent(Player player, String message) {
        super(player);
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public String getFormat() {
        return format;
    }

    /**
     * Unlike Bukkit, a malformed format is not rejected here.
     */
    public void setFormat(String format) {
        this.format = format;
    }
}
