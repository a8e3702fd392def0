// Stand-in for the Minecraft server (stubs/): a menu, chest or player inventory. Not a real server.
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class HostInventory implements Inventory {
    final ItemStack[] slots;
    final String title;

    HostInventory(int size, String title) {
        this.slots = new ItemStack[size];
        this.title = title;
    }

    @Override
    public int getSize() {
        return slots.length;
    }

    @Override
    public ItemStack getItem(int slot) {
        return slots[slot];
    }

    @Override
    public void setItem(int slot, ItemStack item) {
        slots[slot] = item;
    }

    @Override
    public ItemStack[] getContents() {
        return slots.clone();
    }

    @Override
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            if (items[i] == null) throw new IllegalArgumentException("Item cannot be null");
            int free = 0;
            while (free < slots.length && slots[free] != null && slots[free].getType() != Material.AIR) free++;
            if (free < slots.length) slots[free] = items[i];
            else left.put(i, items[i]);
        }
        return left;
    }

    @Override
    public Iterator<ItemStack> iterator() {
        return Arrays.asList(slots).iterator();
    }

    /** One line for each filled slot. */
    List<String> describe() {
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < slots.length; i++) if (slots[i] != null) lines.add("slot " + i + ": " + slots[i]);
        return lines;
    }

    /** The 36 slots of a player, the held hotbar slot and the chestplate slot. */
    static final class PlayerSlots extends HostInventory implements PlayerInventory {
        int held;
        ItemStack chestplate;

        PlayerSlots() {
            super(36, "Inventory");
        }

        @Override
        public ItemStack getItemInMainHand() {
            return slots[held] == null ? new ItemStack(Material.AIR) : slots[held];
        }

        @Override
        public void setItemInMainHand(ItemStack item) {
            slots[held] = item;
        }

        @Override
        public ItemStack getChestplate() {
            return chestplate;
        }
    }
}
