/*
 * Builds chest-style menus for choosing cosmetics and handles clicks inside them. openMenu shows a
 * 27-slot hub, and a click there is routed by the item's uncoloured display name to one of six
 * 54-slot category menus. Each category menu is filled from a registry taken from CosmeticsManager
 * when this object is constructed. Clicks in a category menu are matched by its uncoloured title
 * and raw slot: slot 49 returns to the hub, slot 0 clears the player's entry, and any other slot
 * is looked up in the registry and equipped in the manager's per-player maps if unlocked.
 * onMenuClick only runs once this object is registered with Bukkit as an event listener.
 */
package me.sydalin.WolfCosmetics.cosmetics;

import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CosmeticsMenu implements Listener {

    /**
     * Shared with the rest of the plugin; the click handler writes straight into its
     * equipped-cosmetic maps and asks it whether each cosmetic is unlocked.
     */
    private final CosmeticsManager cosmeticsManager;
    /**
     * The six registry references are fetched once in the constructor; every menu open and click
     * reads the same map objects the manager returned.
     */
    private final Map<String, CosmeticsManager.Aura> auraRegistry;
    private final Map<String, CosmeticsManager.Kill> killEffectRegistry;
    private final Map<String, CosmeticsManager.ChatColorCosmetic> chatColorRegistry;
    private final Map<String, CosmeticsManager.ChatTag> chatTagRegistry;
    private final Map<String, CosmeticsManager.ArrowParticle> arrowParticleRegistry;
    private final Map<String, CosmeticsManager.Elytra> elytraParticleRegistry;

    /**
     * Only stores references, so the manager's registries must already exist when this menu is
     * built.
     */
    public CosmeticsMenu(CosmeticsManager cosmeticsManager) {
        this.cosmeticsManager = cosmeticsManager;
        this.auraRegistry = cosmeticsManager.getAuraRegistry();
        this.killEffectRegistry = cosmeticsManager.getKillRegistry();
        this.chatColorRegistry = cosmeticsManager.getChatColorRegistry();
        this.chatTagRegistry = cosmeticsManager.getChatTagRegistry();
        this.arrowParticleRegistry = cosmeticsManager.getArrowParticleRegistry();
        this.elytraParticleRegistry = cosmeticsManager.getElytraParticleRegistry();
    }

    /**
     * The hub carries only navigation items; onMenuClick opens a category by comparing the
     * uncoloured display names set here, so renaming a button means changing its case label too.
     */
    public void openMenu(Player player) {
        // 27 slots is three rows of nine; slots 10–12 and 14–16 sit in the middle row, leaving
        // centre slot 13 empty. The title, with its colour stripped, is "Cosmetics Menu", which is
        // the key onMenuClick switches on.
        Inventory menu = Bukkit.createInventory(null, 27, ChatColor.AQUA + "Cosmetics Menu");

        menu.setItem(10, createMenuItem(Material.BLAZE_POWDER, ChatColor.RED + "Auras"));
        menu.setItem(11, createMenuItem(Material.DIAMOND_SWORD, ChatColor.GOLD + "Kill Effects"));
        menu.setItem(12, createMenuItem(Material.PAPER, ChatColor.YELLOW + "Chat Colors"));
        menu.setItem(14, createMenuItem(Material.NAME_TAG, ChatColor.LIGHT_PURPLE + "Chat Tags"));
        menu.setItem(15, createMenuItem(Material.ARROW, ChatColor.BLUE + "Arrow Particles"));
        menu.setItem(16, createMenuItem(Material.ELYTRA, ChatColor.GREEN + "Elytra Particles"));

        player.openInventory(menu);
    }

    /**
     * Shows every registered aura whether or not the player owns it: owned ones use their own
     * material with a gold name, others a grey firework star, so locked items are still visible.
     */
    public void openAuraMenu(Player player) {
        Inventory auraMenu = Bukkit.createInventory(null, 54, ChatColor.RED + "Auras Menu");

        // Each aura is placed at its own slot, which must lie in 0–53; if two auras share a slot,
        // the one iterated later replaces the earlier item.
        for (CosmeticsManager.Aura aura : auraRegistry.values()) {
            if (cosmeticsManager.hasUnlockedCosmetic(player.getUniqueId(), "aura", aura.name)) {
                ItemStack auraItem = createMenuItem(aura.material, ChatColor.GOLD + aura.name);
                auraMenu.setItem(aura.slot, auraItem);
            } else {
                ItemStack auraItem = createMenuItem(Material.FIREWORK_STAR, ChatColor.GRAY + aura.name);
                auraMenu.setItem(aura.slot, auraItem);
            }
        }
        // Set after the loop, so this clear button, like the buttons at 45, 49 and 53, overwrites
        // any aura whose configured slot is 0, 45, 49 or 53.
        auraMenu.setItem(0, createMenuItem(Material.GLASS, ChatColor.RED + "No Aura"));

        //buttons
        auraMenu.setItem(45, createMenuItem(Material.ARROW, ChatColor.YELLOW + "Previous Page"));
        auraMenu.setItem(49, createMenuItem(Material.BARRIER, ChatColor.RED + "Back to Main Menu"));
        auraMenu.setItem(53, createMenuItem(Material.ARROW, ChatColor.YELLOW + "Next Page"));

        player.openInventory(auraMenu);
    }

    /**
     * Shared by every menu. The display name carries a colour prefix that onMenuClick strips
     * before comparing names.
     */
    private ItemStack createMenuItem(Material material, String displayName) {
        ItemStack item = new ItemStack(material);
        ItemMeta meta = item.getItemMeta();
        // getItemMeta returns null for a material without meta, such as air; the item is then
        // returned without a display name, and the hub click handler ignores it.
        if (meta != null) {
            meta.setDisplayName(displayName);
            item.setItemMeta(meta);
        }
        return item;
    }

    /**
     * Same layout as the aura menu, built from the kill-effect registry with unlock category
     * "kill"; the click handler must use the same category string.
     */
    public void openKillMenu(Player player){
        Inventory killMenu = Bukkit.createInventory(null, 54, ChatColor.RED + "Kills Menu");

        // Example: a kill effect at slot 20 that the player has unlocked appears at slot 20 with
        // its own material and a gold name; a locked one appears as a grey-named firework star in
        // the same slot.
        for (CosmeticsManager.Kill kill : killEffectRegistry.values()) {
            if (cosmeticsManager.hasUnlockedCosmetic(player.getUniqueId(), "kill", kill.name)) {
                ItemStack killItem = createMenuItem(kill.material, ChatColor.GOLD + kill.name);
                killMenu.setItem(kill.slot, killItem);
            } else {
                ItemStack killItem = createMenuItem(Material.FIREWORK_STAR, ChatColor.GRAY + kill.name);
                killMenu.setItem(kill.slot, killItem);
            }
        }
        killMenu.setItem(0, createMenuItem(Material.GLASS, ChatColor.RED + "No Kill Effect"));

        //buttons
        killMenu.setItem(45, createMenuItem(Material.ARROW, ChatColor.YELLOW + "Previous Page"));
        killMenu.setItem(49, createMenuItem(Material.BARRIER, ChatColor.RED + "Back to Main Menu"));
        killMenu.setItem(53, createMenuItem(Material.ARROW, ChatColor.YELLOW + "Next Page"));

        player.openInventory(killMenu);
    }

    /**
     * Unlock category here is "chat", matching the check in the "Chat Color Menu" branch of
     * onMenuClick.
     */
    public void openChatColorMenu(Player player) {
        Inventory chatColorMenu = Bukkit.createInventory(null, 54, ChatColor.RED + "Chat Color Menu");

        // Populate cosmetic items
        for (CosmeticsManager.ChatColorCosmetic chatColorCosmetic: chatColorRegistry.values()) {
            if (cosmeticsManager.hasUnlockedCosmetic(player.getUniqueId(), "chat", chatColorCosmetic.name)) {
                ItemStack chatColorItem = createMenuItem(chatColorCosmetic.material, ChatColor.GOLD + chatColorCosmetic.name);
                chatColorMenu.setItem(chatColorCosmetic.slot, chatColorItem);
            } else {
                ItemStack chatColorItem = createMenuItem(Material.FIREWORK_STAR, ChatColor.GRAY + chatColorCosmetic.name);
                chatColorMenu.setItem(chatColorCosmetic.slot, chatColorItem);
            }
        }
        chatColorMenu.setItem(0, createMenuItem(Material.GLASS, ChatColor.RED + "No Chat Color"));


        //buttons
        chatColorMenu.setItem(45, createMenuItem(Material.ARROW, ChatColor.YELLOW + "Previous Page"));
        chatColorMenu.setItem(49, createMenuItem(Material.BARRIER, ChatColor.RED + "Back to Main Menu"));
        chatColorMenu.setItem(53, createMenuItem(Material.ARROW, ChatColor.YELLOW + "Next Page"));

        player.openInventory(chatColorMenu);
    }

    /**
     * Unlock category "tag"; the title's uncoloured text "Chat Tag Menu" is the case label that
     * routes its clicks.
     */
    public void openChatTagMenu(Player player) {
        Inventory chatTagMenu = Bukkit.createInventory(null, 54, ChatColor.RED + "Chat Tag Menu");

        // Populate cosmetic items
        for (CosmeticsManager.ChatTag chatTag: chatTagRegistry.values() ) {
            if (cosmeticsManager.hasUnlockedCosmetic(player.getUniqueId(), "tag", chatTag.name)) {
                ItemStack chatTagItem = createMenuItem(chatTag.material, ChatColor.GOLD + chatTag.name);
                chatTagMenu.setItem(chatTag.slot, chatTagItem);
            } else {
                ItemStack chatTagItem = createMenuItem(Material.FIREWORK_STAR, ChatColor.GRAY + chatTag.name);
                chatTagMenu.setItem(chatTag.slot, chatTagItem);
            }
        }
        chatTagMenu.setItem(0, createMenuItem(Material.GLASS, ChatColor.RED + "No Chat Tag"));


        //buttons
        chatTagMenu.setItem(45, createMenuItem(Material.ARROW, ChatColor.YELLOW + "Previous Page"));
        chatTagMenu.setItem(49, createMenuItem(Material.BARRIER, ChatColor.RED + "Back to Main Menu"));
        chatTagMenu.setItem(53, createMenuItem(Material.ARROW, ChatColor.YELLOW + "Next Page"));

        player.openInventory(chatTagMenu);
    }

    /**
     * Unlock category "arrow"; built like the other category menus, with slot 0 and the bottom-row
     * buttons written after the cosmetics.
     */
    public void openArrowParticleMenu(Player player) {
        Inventory arrowParticleMenu = Bukkit.createInventory(null, 54, ChatColor.RED + "Arrow Particle Menu");

        // Populate cosmetic items
        for (CosmeticsManager.ArrowParticle arrowParticle : arrowParticleRegistry.values()) {
            if (cosmeticsManager.hasUnlockedCosmetic(player.getUniqueId(), "arrow", arrowParticle.name)) {
                ItemStack arrowParticleItem = createMenuItem(arrowParticle.material, ChatColor.GOLD + arrowParticle.name);
                arrowParticleMenu.setItem(arrowParticle.slot, arrowParticleItem);
            } else {
                ItemStack arrowParticleItem = createMenuItem(Material.FIREWORK_STAR, ChatColor.GRAY + arrowParticle.name);
                arrowParticleMenu.setItem(arrowParticle.slot, arrowParticleItem);
            }
        }

        arrowParticleMenu.setItem(0, createMenuItem(Material.GLASS, ChatColor.RED + "No Arrow Particle"));


        //buttons
        arrowParticleMenu.setItem(45, createMenuItem(Material.ARROW, ChatColor.YELLOW + "Previous Page"));
        arrowParticleMenu.setItem(49, createMenuItem(Material.BARRIER, ChatColor.RED + "Back to Main Menu"));
        arrowParticleMenu.setItem(53, createMenuItem(Material.ARROW, ChatColor.YELLOW + "Next Page"));

        player.openInventory(arrowParticleMenu);
    }

    /**
     * Unlock category "elytra"; the uncoloured title "Elytra Particle Menu" must stay identical to
     * the case label in onMenuClick.
     */
    public void openElytraParticleMenu(Player player) {
        Inventory elytraParticleMenu = Bukkit.createInventory(null, 54, ChatColor.RED + "Elytra Particle Menu");

        // Populate cosmetic items
        for (CosmeticsManager.Elytra elytraParticle : elytraParticleRegistry.values()) {
            if (cosmeticsManager.hasUnlockedCosmetic(player.getUniqueId(), "elytra", elytraParticle.name)) {
                ItemStack elytraParticleItem = createMenuItem(elytraParticle.material, ChatColor.GOLD + elytraParticle.name);
                elytraParticleMenu.setItem(elytraParticle.slot, elytraParticleItem);
            } else {
                ItemStack elytraParticleItem = createMenuItem(Material.FIREWORK_STAR, ChatColor.GRAY + elytraParticle.name);
                elytraParticleMenu.setItem(elytraParticle.slot, elytraParticleItem);
            }
        }

        elytraParticleMenu.setItem(0, createMenuItem(Material.GLASS, ChatColor.RED + "No Elytra Particle"));


        //buttons
        elytraParticleMenu.setItem(45, createMenuItem(Material.ARROW, ChatColor.YELLOW + "Previous Page"));
        elytraParticleMenu.setItem(49, createMenuItem(Material.BARRIER, ChatColor.RED + "Back to Main Menu"));
        elytraParticleMenu.setItem(53, createMenuItem(Material.ARROW, ChatColor.YELLOW + "Next Page"));

        player.openInventory(elytraParticleMenu);
    }

    /**
     * Handles every inventory click on the server and picks a branch by the open view's title, so
     * a menu is recognised only by its title text.
     */
    @EventHandler
    public void onMenuClick(InventoryClickEvent event) {
        // Clicks by any entity that is not a player are ignored; the pattern variable gives the
        // rest of the handler a Player.
        if (!(event.getWhoClicked() instanceof Player player)) return;

        // Stripping colour codes lets the coloured titles compare against plain literals, e.g. RED
        // + "Kills Menu" becomes "Kills Menu". Inventories with titles not listed below fall
        // through the switch and are left uncancelled.
        String title = ChatColor.stripColor(event.getView().getTitle());

        switch (title) {
            case "Cosmetics Menu":
                // Cancelling first means the item cannot be taken out, including when the click
                // lands on an empty slot and the handler returns early.
                event.setCancelled(true);
                ItemStack clickedItem = event.getCurrentItem();
                // Empty slots yield a null or meta-less item, so clicks on gaps such as slot 13 do
                // nothing beyond the cancellation.
                if (clickedItem == null || !clickedItem.hasItemMeta()) return;

                // Safe way to get the display name
                String clickedName = null;
                if (clickedItem.hasItemMeta()) {
                    ItemMeta meta = clickedItem.getItemMeta();
                    if (meta != null && meta.hasDisplayName()) {
                        clickedName = ChatColor.stripColor(meta.getDisplayName());
                    }
                }

                if (clickedName == null) return; // If there's no display name, exit early

                // Names are compared after colour stripping, e.g. RED + "Auras" becomes "Auras";
                // an unmatched name leaves the hub open.
                switch (clickedName) {
                    case "Auras":
                        openAuraMenu(player);
                        break;
                    case "Kill Effects":
                        openKillMenu(player);
                        break;
                    case "Chat Colors":
                        openChatColorMenu(player);
                        break;
                    case "Chat Tags":
                        openChatTagMenu(player);
                        break;
                    case "Arrow Particles":
                        openArrowParticleMenu(player);
                        break;
                    case "Elytra Particles":
                        openElytraParticleMenu(player);
                        break;
                }
                break;

            case "Auras Menu":
                event.setCancelled(true);
                // The raw slot counts the menu's slots first, so a click in the player's own
                // inventory below the menu never matches a menu slot.
                int clickedSlot = event.getRawSlot();

                // Checked before the registry lookup, so the Back button works even if a cosmetic
                // is also configured at slot 49.
                if (clickedSlot == 49) {
                    openMenu(player);
                    return;
                }

                // Clearing does not return here, so the slot-0 click continues into the lookup
                // below, and no confirmation message is sent.
                if (clickedSlot == 0) {
                    cosmeticsManager.equippedAuras.remove(player);
                }

                // Finds the aura whose configured slot equals the clicked raw slot; with shared
                // slots, the first in the registry's iteration order wins, which may not be the
                // one drawn in the menu. Clicks on empty slots or the player's own inventory find
                // nothing and change nothing.
                CosmeticsManager.Aura selectedAura = auraRegistry.values().stream()
                        .filter(aura -> aura.slot == clickedSlot)
                        .findFirst()
                        .orElse(null);
                if (selectedAura != null) {
                    // The egg permission counts as having unlocked the Egg Aura.
                    if (cosmeticsManager.hasUnlockedCosmetic(player.getUniqueId(), "aura", selectedAura.name)
                            || (selectedAura.name.equals("Egg Aura") && player.hasPermission("voteSMPPlugin.egg"))) {
                        cosmeticsManager.equippedAuras.put(player, selectedAura.name);
                        player.sendMessage(ChatColor.GREEN + "You have equipped the " + selectedAura.name + " aura.");
                    } else {
                        player.sendMessage("You have not unlocked this aura yet!");
                    }
                }
                break;
            case "Kills Menu":
                event.setCancelled(true);
                // Same flow as the aura branch: Back at 49, clear at 0 without returning, then a
                // slot lookup and unlock check under "kill".
                int clickedSlotKill = event.getRawSlot();

                if (clickedSlotKill == 49) {
                    openMenu(player);
                    return;
                }

                if (clickedSlotKill == 0) {
                    cosmeticsManager.equippedKillEffects.remove(player);
                }

                CosmeticsManager.Kill selectedKill = killEffectRegistry.values().stream()
                        .filter(kill -> kill.slot == clickedSlotKill)
                        .findFirst()
                        .orElse(null);
                if (selectedKill != null) {
                    // The equipped name is stored keyed by the Player object, replacing any
                    // earlier kill effect for that player.
                    if (cosmeticsManager.hasUnlockedCosmetic(player.getUniqueId(), "kill", selectedKill.name)) {
                        cosmeticsManager.equippedKillEffects.put(player, selectedKill.name);
                        player.sendMessage(ChatColor.GREEN + "You have equipped the " + selectedKill.name + " Kill Effect.");
                    } else {
                        player.sendMessage(ChatColor.RED + "You have not unlocked this kill effect yet!");
                    }
                }
                break;
            case "Chat Color Menu":
                event.setCancelled(true);
                int clickedSlotChatColor = event.getRawSlot();

                if (clickedSlotChatColor == 49) {
                    openMenu(player);
                    return;
                }

                // Unlike the aura and kill branches, clearing here sends a message and returns, so
                // the lookup never runs for slot 0.
                if (clickedSlotChatColor == 0) {
                    cosmeticsManager.equippedChatColor.remove(player);
                    player.sendMessage(ChatColor.GREEN + "You have cleared your chat color.");
                    return;
                }

                // Matches by getSlot(), so a click on the page arrows at 45 or 53 selects nothing
                // unless a chat colour is configured there.
                CosmeticsManager.ChatColorCosmetic selectedColor = chatColorRegistry.values().stream()
                        .filter(color -> color.getSlot() == clickedSlotChatColor)
                        .findFirst()
                        .orElse(null);
                if (selectedColor != null) {
                    if (cosmeticsManager.hasUnlockedCosmetic(player.getUniqueId(), "chat", selectedColor.getName())) {
                        cosmeticsManager.equippedChatColor.put(player, selectedColor.getName());
                        player.sendMessage(ChatColor.GREEN + "You have equipped the " + selectedColor.getColor() + selectedColor.name + ChatColor.GREEN + " chat color.");
                        // The name is put into equippedChatColor before equipChatColor is called,
                        // and the confirmation shows the name in the cosmetic's own colour before
                        // switching back to green.
                        cosmeticsManager.equipChatColor(player, selectedColor.name);
                    } else {
                        player.sendMessage(ChatColor.RED + "You have not unlocked this chat color yet!");
                    }
                }
                break;
            case "Chat Tag Menu":
                event.setCancelled(true);
                int clickedSlotChatTag = event.getRawSlot();

                if (clickedSlotChatTag == 49) {
                    openMenu(player);
                    return;
                }

                if (clickedSlotChatTag == 0) {
                    // Removing only the map entry clears the tag; equipChatTag is not called on
                    // this path.
                    cosmeticsManager.equippedChatTag.remove(player);
                    player.sendMessage(ChatColor.GREEN + "You have cleared your chat tag.");
                    return;
                }

                CosmeticsManager.ChatTag selectedTag = chatTagRegistry.values().stream()
                        .filter(tag -> tag.getSlot() == clickedSlotChatTag)
                        .findFirst()
                        .orElse(null);
                if (selectedTag != null) {
                    if (cosmeticsManager.hasUnlockedCosmetic(player.getUniqueId(), "tag", selectedTag.getName())) {
                        cosmeticsManager.equippedChatTag.put(player, selectedTag.name);
                        player.sendMessage(ChatColor.GREEN + "You have equipped the " + selectedTag.name + ChatColor.GREEN + " chat tag.");
                        // Called after the map already holds the new tag name, following the same
                        // order as the chat colour branch.
                        cosmeticsManager.equipChatTag(player, selectedTag.name);
                    } else {
                        player.sendMessage(ChatColor.RED + "You have not unlocked this chat tag yet!");
                    }
                }
                break;
            case "Arrow Particle Menu":
                event.setCancelled(true);
                int clickedSlotArrowParticle = event.getRawSlot();

                if (clickedSlotArrowParticle == 49) {
                    openMenu(player);
                    return;
                }

                if (clickedSlotArrowParticle == 0) {
                    // Slot 0 clears the arrow particle and returns before the lookup, matching the
                    // chat colour and chat tag branches.
                    cosmeticsManager.equippedArrowParticles.remove(player);
                    player.sendMessage(ChatColor.GREEN + "You have cleared your arrow particle.");
                    return;
                }

                CosmeticsManager.ArrowParticle selectedArrowParticle = arrowParticleRegistry.values().stream()
                        .filter(arrowParticle -> arrowParticle.getSlot() == clickedSlotArrowParticle)
                        .findFirst()
                        .orElse(null);
                if (selectedArrowParticle != null) {
                    if (cosmeticsManager.hasUnlockedCosmetic(player.getUniqueId(), "arrow", selectedArrowParticle.getName())) {
                        cosmeticsManager.equippedArrowParticles.put(player, selectedArrowParticle.name);
                        player.sendMessage(ChatColor.GREEN + "You have equipped the " + selectedArrowParticle.name + ChatColor.GREEN + " arrow particle.");
                        // The unlock check uses category "arrow", the same string
                        // openArrowParticleMenu uses to choose the gold or grey item.
                        cosmeticsManager.equipArrowParticle(player, selectedArrowParticle.name);
                    } else {
                        player.sendMessage(ChatColor.RED + "You have not unlocked this arrow particle yet!");
                    }
                }
                break;
            case "Elytra Particle Menu":
                // Cancelled before any slot check, so no item can be moved in this menu; the raw
                // slot is then handled like the other particle menus.
                event.setCancelled(true);
                int clickedSlotElytraParticle = event.getRawSlot();

                if (clickedSlotElytraParticle == 49) {
                    openMenu(player);
                    return;
                }

                if (clickedSlotElytraParticle == 0) {
                    cosmeticsManager.equippedElytraParticle.remove(player);
                    player.sendMessage(ChatColor.GREEN + "You have cleared your elytra particle.");
                    return;
                }

                // Finds the elytra particle by its configured slot; null means the click hit an
                // empty slot, a button not handled above, or the player's own inventory.
                CosmeticsManager.Elytra selectedElytraParticle = elytraParticleRegistry.values().stream()
                        .filter(elytraParticle -> elytraParticle.getSlot() == clickedSlotElytraParticle)
                        .findFirst()
                        .orElse(null);
                if (selectedElytraParticle != null) {
                    if (cosmeticsManager.hasUnlockedCosmetic(player.getUniqueId(), "elytra", selectedElytraParticle.getName())) {
                        cosmeticsManager.equippedElytraParticle.put(player, selectedElytraParticle.name);
                        player.sendMessage(ChatColor.GREEN + "You have equipped the " + selectedElytraParticle.name + ChatColor.GREEN + " elytra particle.");
                        // Runs only after the unlock check passed and the name is stored in
                        // equippedElytraParticle.
                        cosmeticsManager.equipElytraParticle(player, selectedElytraParticle.name);
                    } else {
                        player.sendMessage(ChatColor.RED + "You have not unlocked this elytra particle yet!");
                    }
                }
                break;
        }
    }


}
