/*
 * Opens the cosmetics menu for the player who runs the command and turns away any other sender
 * with a red message.
 */
package me.sydalin.WolfCosmetics.commands;

import me.sydalin.WolfCosmetics.cosmetics.CosmeticsMenu;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CosmeticsCommand implements CommandExecutor {
    private final CosmeticsMenu cosmeticsMenu;

    public CosmeticsCommand(CosmeticsMenu cosmeticsMenu) {
        this.cosmeticsMenu = cosmeticsMenu;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender instanceof Player player) {
            cosmeticsMenu.openMenu(player);
        } else {
            sender.sendMessage(ChatColor.RED + "Only players can use this command!");
        }
        // Returning true on both paths keeps Bukkit from echoing the usage line.
        return true;
    }
}
