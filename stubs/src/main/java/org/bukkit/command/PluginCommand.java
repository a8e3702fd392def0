// Stand-in for the Bukkit API (stubs/): only what the plugin calls, written for this project.
package org.bukkit.command;

/** A command declared in plugin.yml; the server runs its executor and sends its usage on false. */
public final class PluginCommand extends Command {
    private final String usage;
    private CommandExecutor executor;

    public PluginCommand(String usage) {
        this.usage = usage;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public CommandExecutor getExecutor() {
        return executor;
    }

    public String getUsage() {
        return usage;
    }
}
