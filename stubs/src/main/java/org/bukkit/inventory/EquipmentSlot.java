// Stand-in for the Bukkit API (stubs/): only what the plugin calls, written for this project.
package org.bukkit.inventory;

public enum EquipmentSlot {
    HAND, OFF_HAND
}
