// Stand-in for the Bukkit API (stubs/): only what the plugin calls, written for this project.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

/** A chest block's state; its inventory is the block's own. */
public interface Chest extends BlockState {
    Inventory getInventory();

    void setCustomName(String name);
}
