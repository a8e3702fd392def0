/*
 * Turns a right-click with a crate item in the main hand into a random cosmetic item. The handler
 * filters the event in stages: it needs item meta with custom model data, the main-hand event, a
 * right-click action and model data 6. It then chooses the pool by the exact coloured display
 * name, asks CosmeticsManager for a random cosmetic name of that rarity, finds the registry that
 * holds it, and has SupplyDropManager build the reward item. A crate is used up only when a reward
 * was built.
 */
package me.sydalin.WolfCosmetics.CustomItems;

import me.sydalin.WolfCosmetics.SupplyDropManager;
import me.sydalin.WolfCosmetics.cosmetics.CosmeticsManager;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * The class keeps no per-player state, only the two managers passed in. onCrateUse runs only after
 * the class is registered as a Bukkit listener.
 */
public class CrateItems implements Listener {
    private final CosmeticsManager cosmeticsManager;
    private final SupplyDropManager supplyDropManager;

    public CrateItems(CosmeticsManager cosmeticsManager, SupplyDropManager supplyDropManager) {
        this.cosmeticsManager = cosmeticsManager;
        this.supplyDropManager = supplyDropManager;
    }

    /**
     * This runs for every interact event, so the checks on the held item come first and the hand
     * and action checks follow.
     */
    @EventHandler
    public void onCrateUse(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        ItemStack item = player.getInventory().getItemInMainHand();
        // Items without meta cannot carry custom model data, so they leave the event untouched and
        // nothing is cancelled.
        if(!item.hasItemMeta()) return;
        ItemMeta meta = item.getItemMeta();
        if(meta == null) return;
        if(!meta.hasCustomModelData()) return;

        // Bukkit fires PlayerInteractEvent once per hand, and the item is always read from the
        // main hand, so without this check an off-hand event would open the same crate a second
        // time.
        if(event.getHand() != EquipmentSlot.HAND) return;

        // Matching on the enum name accepts both RIGHT_CLICK_AIR and RIGHT_CLICK_BLOCK, while left
        // clicks and PHYSICAL fall through.
        if(!event.getAction().name().contains("RIGHT_CLICK")) return;

        // Both crate kinds carry model data 6, as set in GiveCrateCommand, so this only marks the
        // item as a crate; the display name below decides the pool.
        if(item.getItemMeta().getCustomModelData() == 6) {
            // Cancelling stops the default use, such as placing the chest or ender chest block. It
            // happens even when no cosmetic is found.
            event.setCancelled(true);
            // This stays null unless a registry lookup succeeds, and at the end it decides whether
            // a crate is consumed.
            String rarity = null;
            // The name must match exactly, colour code included, so a renamed or recoloured crate
            // matches neither branch and is kept.
            if(item.getItemMeta().getDisplayName().equals(ChatColor.BLUE + "Rare Cosmetic Crate")) {
                // Only a name comes back, so the registries are tried in a fixed order: aura,
                // kill, chat colour, chat tag, arrow particle, then elytra. If a name sits in more
                // than one registry, the first in that order wins.
                String cosmetic = cosmeticsManager.getRandomCosmeticByRarity("rare");

                if(cosmeticsManager.getAuraRegistry().containsKey(cosmetic)) {
                    CosmeticsManager.Aura aura = cosmeticsManager.getAura(cosmetic);
                    // The rarity passed on is the one stored on the cosmetic entry, not the "rare"
                    // literal used to pick it.
                    rarity = aura.getRarity();
                    ItemStack cosmeticItem = supplyDropManager.createCosmeticItem(aura.getName(), rarity);
                    // addItem returns the stacks that did not fit, and each one is dropped at the
                    // player's feet, so a full inventory still gets the reward.
                    player.getInventory().addItem(cosmeticItem).values().forEach(left -> player.getWorld().dropItemNaturally(player.getLocation(), left));
                } else if (cosmeticsManager.getKillRegistry().containsKey(cosmetic)) {
                    CosmeticsManager.Kill kill = cosmeticsManager.getKill(cosmetic);
                    rarity = kill.getRarity();
                    ItemStack cosmeticItem = supplyDropManager.createCosmeticItem(kill.getName(), rarity);
                    player.getInventory().addItem(cosmeticItem).values().forEach(left -> player.getWorld().dropItemNaturally(player.getLocation(), left));
                } else if (cosmeticsManager.getChatColorRegistry().containsKey(cosmetic)) {
                    CosmeticsManager.ChatColorCosmetic chatColor = cosmeticsManager.getChatColor(cosmetic);
                    rarity = chatColor.getRarity();
                    ItemStack cosmeticItem = supplyDropManager.createCosmeticItem(chatColor.getName(), rarity);
                    player.getInventory().addItem(cosmeticItem).values().forEach(left -> player.getWorld().dropItemNaturally(player.getLocation(), left));
                } else if (cosmeticsManager.getChatTagRegistry().containsKey(cosmetic)) {
                    CosmeticsManager.ChatTag chatTag = cosmeticsManager.getChatTag(cosmetic);
                    rarity = chatTag.getRarity();
                    ItemStack cosmeticItem = supplyDropManager.createCosmeticItem(chatTag.getName(), rarity);
                    player.getInventory().addItem(cosmeticItem).values().forEach(left -> player.getWorld().dropItemNaturally(player.getLocation(), left));
                } else if (cosmeticsManager.getArrowParticleRegistry().containsKey(cosmetic)) {
                    CosmeticsManager.ArrowParticle arrowParticle = cosmeticsManager.getArrowParticle(cosmetic);
                    rarity = arrowParticle.getRarity();
                    ItemStack cosmeticItem = supplyDropManager.createCosmeticItem(arrowParticle.getName(), rarity);
                    player.getInventory().addItem(cosmeticItem).values().forEach(left -> player.getWorld().dropItemNaturally(player.getLocation(), left));
                } else if (cosmeticsManager.getElytraParticleRegistry().containsKey(cosmetic)) {
                    CosmeticsManager.Elytra elytraParticle = cosmeticsManager.getElytraParticle(cosmetic);
                    rarity = elytraParticle.getRarity();
                    ItemStack cosmeticItem = supplyDropManager.createCosmeticItem(elytraParticle.getName(), rarity);
                    player.getInventory().addItem(cosmeticItem).values().forEach(left -> player.getWorld().dropItemNaturally(player.getLocation(), left));
                }
            } else if (item.getItemMeta().getDisplayName().equals(ChatColor.GREEN + "Common Cosmetic Crate")) {
                // This is the same lookup chain as the rare branch, drawing from the "common" pool
                // instead.
                String cosmetic = cosmeticsManager.getRandomCosmeticByRarity("common");

                if(cosmeticsManager.getAuraRegistry().containsKey(cosmetic)) {
                    CosmeticsManager.Aura aura = cosmeticsManager.getAura(cosmetic);
                    rarity = aura.getRarity();
                    ItemStack cosmeticItem = supplyDropManager.createCosmeticItem(aura.getName(), rarity);
                    player.getInventory().addItem(cosmeticItem).values().forEach(left -> player.getWorld().dropItemNaturally(player.getLocation(), left));
                } else if (cosmeticsManager.getKillRegistry().containsKey(cosmetic)) {
                    CosmeticsManager.Kill kill = cosmeticsManager.getKill(cosmetic);
                    rarity = kill.getRarity();
                    ItemStack cosmeticItem = supplyDropManager.createCosmeticItem(kill.getName(), rarity);
                    player.getInventory().addItem(cosmeticItem).values().forEach(left -> player.getWorld().dropItemNaturally(player.getLocation(), left));
                } else if (cosmeticsManager.getChatColorRegistry().containsKey(cosmetic)) {
                    CosmeticsManager.ChatColorCosmetic chatColor = cosmeticsManager.getChatColor(cosmetic);
                    rarity = chatColor.getRarity();
                    ItemStack cosmeticItem = supplyDropManager.createCosmeticItem(chatColor.getName(), rarity);
                    player.getInventory().addItem(cosmeticItem).values().forEach(left -> player.getWorld().dropItemNaturally(player.getLocation(), left));
                } else if (cosmeticsManager.getChatTagRegistry().containsKey(cosmetic)) {
                    CosmeticsManager.ChatTag chatTag = cosmeticsManager.getChatTag(cosmetic);
                    rarity = chatTag.getRarity();
                    ItemStack cosmeticItem = supplyDropManager.createCosmeticItem(chatTag.getName(), rarity);
                    player.getInventory().addItem(cosmeticItem).values().forEach(left -> player.getWorld().dropItemNaturally(player.getLocation(), left));
                } else if (cosmeticsManager.getArrowParticleRegistry().containsKey(cosmetic)) {
                    CosmeticsManager.ArrowParticle arrowParticle = cosmeticsManager.getArrowParticle(cosmetic);
                    rarity = arrowParticle.getRarity();
                    ItemStack cosmeticItem = supplyDropManager.createCosmeticItem(arrowParticle.getName(), rarity);
                    player.getInventory().addItem(cosmeticItem).values().forEach(left -> player.getWorld().dropItemNaturally(player.getLocation(), left));
                } else if (cosmeticsManager.getElytraParticleRegistry().containsKey(cosmetic)) {
                    CosmeticsManager.Elytra elytraParticle = cosmeticsManager.getElytraParticle(cosmetic);
                    rarity = elytraParticle.getRarity();
                    ItemStack cosmeticItem = supplyDropManager.createCosmeticItem(elytraParticle.getName(), rarity);
                    player.getInventory().addItem(cosmeticItem).values().forEach(left -> player.getWorld().dropItemNaturally(player.getLocation(), left));
                }
            }
            // No cosmetic was given, so the crate is kept.
            if(rarity == null) return;

            // Exactly one crate is removed: a stack of 3 becomes 2, and a single crate is cleared
            // by setting the main-hand slot to null.
            if(item.getAmount() > 1) {
                item.setAmount(item.getAmount() - 1);
            } else {
                player.getInventory().setItemInMainHand(null);
            }
        }
    }
}
