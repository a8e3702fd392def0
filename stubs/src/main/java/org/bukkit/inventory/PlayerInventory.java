// Stand-in for the Bukkit API (stubs/): only what the plugin calls, written for this project.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {
    /** The stack in the held hotbar slot, or an AIR stack; never null. */
    ItemStack getItemInMainHand();

    void setItemInMainHand(ItemStack item);

    ItemStack getChestplate();
}
