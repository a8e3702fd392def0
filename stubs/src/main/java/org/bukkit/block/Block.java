// Stand-in for the Bukkit API (stubs/): only what the plugin calls, written for this project.
package org.bukkit.block;

import org.bukkit.Material;

public interface Block {
    Material getType();

    void setType(Material type);

    BlockState getState();
}
