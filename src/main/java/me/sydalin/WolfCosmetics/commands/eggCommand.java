/*
 * Gives a player who holds the permission one egg, at most once every five minutes per player. A
 * map keyed by player UUID holds each player's last successful use, in memory inside this
 * executor.
 */
package me.sydalin.WolfCosmetics.commands;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class eggCommand implements CommandExecutor {

    private final HashMap<UUID, Long> cooldowns = new HashMap<>();

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player player) {
            UUID playerId = player.getUniqueId();
            long currentTime = System.currentTimeMillis();
    
            // Without the permission the method returns false, so Bukkit answers with the
            // command's usage text.
            if (!player.hasPermission("voteSMPPlugin.egg")) {
                return false;
            }
    
            if (cooldowns.containsKey(playerId)) {
                long lastUsed = cooldowns.get(playerId);
                long cooldownTime = 300_000; // 5 minutes in milliseconds
                // For example, a last use at 1,000,000 ms with the time now at 1,100,000 ms gives
                // 1,000,000 + 300,000 − 1,100,000 = 200,000 ms, shown as 200 seconds. Integer
                // division shows 0 seconds during the last 999 ms.
                long timeLeft = (lastUsed + cooldownTime) - currentTime;
    
                if (timeLeft > 0) {
                    player.sendMessage(ChatColor.RED + "You must wait " + (timeLeft / 1000) + " seconds before egg.");
                    return true;
                }
            }
    
            ItemStack egg = new ItemStack(Material.EGG, 1);
            player.getInventory().addItem(egg).values().forEach(left -> player.getWorld().dropItemNaturally(player.getLocation(), left));
            player.sendMessage(ChatColor.GREEN + "egg.");
    
            // The time is stored only after a successful give, so a blocked attempt does not
            // restart the wait.
            cooldowns.put(playerId, currentTime);
        } else {
            sender.sendMessage(ChatColor.RED + "Only players can use this command.");
            return true;
        }
        return true;
    }
}
