// Stand-in for the Bukkit API (stubs/): only what the plugin calls, written for this project.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

import standin.Host;

/** A plugin's main class. The server builds it from plugin.yml; what it read is handed in here. */
public abstract class JavaPlugin implements Plugin {
    private final Host.PluginContext context = Host.PluginContext.constructing;
    private FileConfiguration config;

    public void onEnable() {
    }

    public void onDisable() {
    }

    public File getDataFolder() {
        return context.dataFolder();
    }

    public Server getServer() {
        return context.server();
    }

    public Logger getLogger() {
        return context.logger();
    }

    /** Null for a name that plugin.yml does not declare. */
    public PluginCommand getCommand(String name) {
        return context.commands().get(name);
    }

    /**
     * Unlike Bukkit, the bundled config.yml is not set as defaults, so a missing key gives the
     * caller's default.
     */
    public FileConfiguration getConfig() {
        if (config == null) config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml"));
        return config;
    }

    /** Copies the bundled config.yml into the data folder, only when the folder has none. */
    public void saveDefaultConfig() {
        File file = new File(getDataFolder(), "config.yml");
        if (file.exists()) return;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            if (in == null) throw new IllegalArgumentException("The embedded resource 'config.yml' cannot be found");
            file.getParentFile().mkdirs();
            Files.copy(in, file.toPath());
        } catch (IOException e) {
            getLogger().severe("Could not save config.yml: " + e);
        }
    }
}
