// Stand-in for the Bukkit API (stubs/): only what the plugin calls, written for this project.
package org.bukkit.configuration;

import java.util.Map;
import java.util.Set;

/** A map of keys to values, read with dotted paths. Only the first level is listed (deep = false). */
public interface ConfigurationSection {
    Set<String> getKeys(boolean deep);

    Map<String, Object> getValues(boolean deep);

    boolean getBoolean(String path, boolean def);

    double getDouble(String path);

    ConfigurationSection getConfigurationSection(String path);
}
