/*
 * Gives an online player a stack of common or rare cosmetic crates when a player or the console
 * runs the command. The arguments are checked in order: target player, crate type, then a positive
 * integer amount. Each failure sends a plain message and returns false. The two builder methods
 * make the items CrateItems recognises, with model data 6 plus the exact coloured display name.
 */
package me.sydalin.WolfCosmetics.commands;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GiveCrateCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Any other sender, such as a command block, is refused.
        if(!(sender instanceof Player || sender instanceof ConsoleCommandSender)) {
            sender.sendMessage("Only players or the console can use this command!");
            // Returning false also makes Bukkit print the command's usage after this message.
            return false;
        }

        if(args.length != 3) {
            sender.sendMessage("Usage: /givecrate <player> <common|rare> <amount>");
            return false;
        }

        // A null result means no matching online player, so an offline name ends the command here.
        Player targetPlayer = Bukkit.getPlayer(args[0]);
        if(targetPlayer == null) {
            sender.sendMessage("Player " + args[0] + " not found!");
            return false;
        }

        // Lower-casing means "RARE" or "Common" are accepted as well.
        String crateType = args[1].toLowerCase();
        if(!crateType.equals("common") && !crateType.equals("rare")) {
            sender.sendMessage("Invalid crate type! Use 'common' or 'rare'.");
            return false;
        }

        int amount;
        try {
            // Non-numbers and values outside the int range both throw NumberFormatException, while
            // 0 and negative numbers are caught just below.
            amount = Integer.parseInt(args[2]);
        } catch (NumberFormatException e) {
            sender.sendMessage("Usage: /givecrate <player> <common|rare> <amount>");
            return false;
        }
        if(amount < 1) {
            sender.sendMessage("Usage: /givecrate <player> <common|rare> <amount>");
            return false;
        }
        if(crateType.equals("common")) {
            // Stacks that do not fit are dropped next to the target player.
            targetPlayer.getInventory().addItem(getCommonCrateItem(amount)).values().forEach(left -> targetPlayer.getWorld().dropItemNaturally(targetPlayer.getLocation(), left));
        } else {
            targetPlayer.getInventory().addItem(getRareCrateItem(amount)).values().forEach(left -> targetPlayer.getWorld().dropItemNaturally(targetPlayer.getLocation(), left));
        }

        sender.sendMessage("You have given a " + crateType + " cosmetic crate to " + targetPlayer.getName() + "!");
        targetPlayer.sendMessage("You have received a " + crateType + " cosmetic crate!");
        return true;
    }

    public ItemStack getCommonCrateItem(int amount) {
        // The display name and model data set here must match the checks in CrateItems, or
        // right-clicking the crate does nothing.
        ItemStack crate = new ItemStack(Material.CHEST, amount);
        ItemMeta meta = crate.getItemMeta();
        // The name, lore and model data are applied only when the item has meta.
        if (meta != null) {
            meta.setDisplayName(ChatColor.GREEN + "Common Cosmetic Crate");
            meta.setLore(List.of(ChatColor.GRAY + "Right-click to receive a random cosmetic!"));
            meta.setCustomModelData(6);
            crate.setItemMeta(meta);
        }
        return crate;
    }

    public ItemStack getRareCrateItem(int amount) {
        ItemStack crate = new ItemStack(Material.ENDER_CHEST, amount);
        ItemMeta meta = crate.getItemMeta();
        if (meta != null) {
            meta.setDisplayName(ChatColor.BLUE + "Rare Cosmetic Crate");
            meta.setLore(List.of(ChatColor.GRAY + "Right-click to receive a high-tier cosmetic!"));
            meta.setCustomModelData(6);
            crate.setItemMeta(meta);
        }
        return crate;
    }
}
