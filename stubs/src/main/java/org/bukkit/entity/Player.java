// Stand-in for the Bukkit API (stubs/): only what the plugin calls, written for this project.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends HumanEntity, CommandSender {
    PlayerInventory getInventory();

    InventoryView openInventory(Inventory inventory);

    boolean hasPermission(String permission);

    boolean isOnline();

    boolean isGliding();

    void playSound(Location location, Sound sound, float volume, float pitch);
}
