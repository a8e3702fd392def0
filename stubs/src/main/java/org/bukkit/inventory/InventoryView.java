// Stand-in for the Bukkit API (stubs/): only what the plugin calls, written for this project.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

/** An open inventory: the top one (a menu or chest) above the player's own. */
public class InventoryView {
    private final HumanEntity player;
    private final Inventory top;
    private final Inventory bottom;
    private final String title;

    public InventoryView(HumanEntity player, Inventory top, Inventory bottom, String title) {
        this.player = player;
        this.top = top;
        this.bottom = bottom;
        this.title = title;
    }

    public HumanEntity getPlayer() {
        return player;
    }

    public Inventory getTopInventory() {
        return top;
    }

    public Inventory getBottomInventory() {
        return bottom;
    }

    public String getTitle() {
        return title;
    }
}
