// Stand-in for the Bukkit API (stubs/): only what the plugin calls, written for this project.
package org.bukkit;

public final class Color {
    public static final Color RED = new Color("RED");
    public static final Color ORANGE = new Color("ORANGE");
    public static final Color YELLOW = new Color("YELLOW");

    private final String name;

    private Color(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
