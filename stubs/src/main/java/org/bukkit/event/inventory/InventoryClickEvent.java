// Stand-in for the Bukkit API (stubs/): only what the plugin calls, written for this project.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/** A click on a raw slot of a view: below the top inventory's size it is the top one, else the player's. */
public class InventoryClickEvent extends Event {
    private final InventoryView view;
    private final int rawSlot;

    public InventoryClickEvent(InventoryView view, int rawSlot) {
        this.view = view;
        this.rawSlot = rawSlot;
    }

    public HumanEntity getWhoClicked() {
        return view.getPlayer();
    }

    public InventoryView getView() {
        return view;
    }

    public int getRawSlot() {
        return rawSlot;
    }

    /** The index inside whichever inventory was clicked. */
    public int getSlot() {
        int topSize = view.getTopInventory().getSize();
        return rawSlot < topSize ? rawSlot : rawSlot - topSize;
    }

    public ItemStack getCurrentItem() {
        int topSize = view.getTopInventory().getSize();
        return (rawSlot < topSize ? view.getTopInventory() : view.getBottomInventory()).getItem(getSlot());
    }

    /** The stand-in moves no items and places no blocks, so there is nothing for it to stop. */
    public void setCancelled(boolean cancelled) {
    }
}
