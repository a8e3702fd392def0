/*
 * Turns a right-clicked cosmetic unlock item into a permanent unlock. The constructor builds a
 * one-time lookup from every cosmetic name in the CosmeticsManager's lists to its group key, so
 * those lists must be filled before this listener is created. Each interaction is then filtered
 * down to main-hand right clicks with an item carrying custom model data 7. The item's display
 * name has its colours removed and is looked up in that map. A cosmetic that is still locked is
 * unlocked through the manager, and one item is taken from the hand.
 */
package me.sydalin.WolfCosmetics.cosmetics;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CosmeticsUse implements Listener {
    private final CosmeticsManager cosmeticsManager;
    /**
     * Maps each cosmetic name to its group key ("aura", "kill", "chat", "tag", "arrow", "elytra").
     * If two groups share a name, put overwrites it, so the group added later in
     * addCosmeticsToList wins.
     */
    private final Map<String, String> cosmeticNames = new HashMap<>();

    public CosmeticsUse(CosmeticsManager cosmeticsManager) {
        this.cosmeticsManager = cosmeticsManager;
        addCosmeticsToList();
    }

    @EventHandler
    public void playerUseEvent(PlayerInteractEvent event) {
        Player p = event.getPlayer();

        ItemStack itemInUse = p.getInventory().getItemInMainHand();

        if (itemInUse.getType() == Material.AIR) {
            return;
        }

        if (!itemInUse.hasItemMeta()) {
            return;
        }

        ItemMeta meta = itemInUse.getItemMeta();

        if (meta == null || !meta.hasCustomModelData()) {
            return;
        }

        if (event.getHand() != EquipmentSlot.HAND) {
            //prevent double trigger by only activating on main hand usage
            return;
        }

        // Matching on the enum name accepts both RIGHT_CLICK_AIR and RIGHT_CLICK_BLOCK, while left
        // clicks and PHYSICAL are rejected.
        if (!event.getAction().toString().contains("RIGHT")) {
            return;
        }

        // Only custom model data 7 marks an unlock item; every other modelled item returns here
        // without a message.
        if (meta.getCustomModelData() != 7) {
            return;
        }

        String name = meta.getDisplayName();

        if (name.isEmpty()) {
            p.sendMessage(ChatColor.RED + "This item doesn't have a valid display name!");
            return;
        }

        // Colour codes and outer spaces are removed so that, for example, a gold "Flame Aura "
        // matches the plain key "Flame Aura".
        name = ChatColor.stripColor(name).trim();

        // A name missing from the map is ignored with no message, so an item that passes the
        // checks above but has an unknown name does nothing.
        if (cosmeticNames.containsKey(name)) {
            String cosmeticGroup = cosmeticNames.get(name);
            if (!cosmeticsManager.hasUnlockedCosmetic(p.getUniqueId(), cosmeticGroup, name)) {

                cosmeticsManager.unlockCosmeticForPlayer(p.getUniqueId(), cosmeticGroup, name);
                p.sendMessage(ChatColor.GREEN + "You have unlocked " + name + "! (" + cosmeticGroup + ")");

                // The item is consumed only after a successful unlock; an already-unlocked
                // cosmetic leaves the stack untouched.
                reduceItemInHand(p);
            } else {
                p.sendMessage(ChatColor.RED + "You have already unlocked this cosmetic!");
            }
        }
    }

    private void addCosmeticsToList() {
        for (String aura : cosmeticsManager.auraNames) {
            cosmeticNames.put(aura, "aura");
        }

        for (String kill : cosmeticsManager.killEffectNames) {
            cosmeticNames.put(kill, "kill");
        }

        for (String chat : cosmeticsManager.chatColorNames) {
            cosmeticNames.put(chat, "chat");
        }

        for (String tag : cosmeticsManager.chatTagNames) {
            cosmeticNames.put(tag, "tag");
        }

        for (String arrowParticle : cosmeticsManager.arrowParticleNames) {
            cosmeticNames.put(arrowParticle, "arrow");
        }

        for (String elytraParticle : cosmeticsManager.elytraParticleNames) {
            cosmeticNames.put(elytraParticle, "elytra");
        }
    }

    /**
     * Takes one item from the main hand, so a stack of 3 becomes 2, and a single item clears the
     * slot.
     */
    private void reduceItemInHand(Player player) {
        ItemStack item = player.getInventory().getItemInMainHand();
        if (item.getAmount() > 1) {
            item.setAmount(item.getAmount() - 1);
        } else {
            player.getInventory().setItemInMainHand(null);
        }
    }
}
