// Stand-in for the Bukkit API (stubs/): only what the plugin calls, written for this project.
package org.bukkit.inventory;

import java.util.HashMap;

/** Numbered slots; iterating yields the stored stacks themselves, null for an empty slot. */
public interface Inventory extends Iterable<ItemStack> {
    int getSize();

    ItemStack getItem(int slot);

    void setItem(int slot, ItemStack item);

    ItemStack[] getContents();

    /** Puts each stack in the first empty slot; returns those that did not fit. Null is refused. */
    HashMap<Integer, ItemStack> addItem(ItemStack... items);
}
