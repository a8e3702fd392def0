// Stand-in for the Bukkit API (stubs/): only what the plugin calls, written for this project.
package org.bukkit.command;

public abstract class Command {
    private final String name;

    protected Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
