/*
 * Gives the player who runs the command a compass that tracks the current supply drop. The checks
 * run in order: the sender type, the compassEnabled config flag, the manager's supply-drop switch,
 * and whether SupplyDropManager could build a compass for that player. Each failed check sends a
 * red message and ends the command.
 */
package me.sydalin.WolfCosmetics.commands;

import me.sydalin.WolfCosmetics.SupplyDropManager;
import me.sydalin.WolfCosmetics.cosmetics.CosmeticsManager;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class CompassCommand implements CommandExecutor {

    private final CosmeticsManager cosmeticsManager;
    private final SupplyDropManager supplyDropManager;
    /**
     * The plugin is used only to read its config on each call.
     */
    private final JavaPlugin plugin;
    public CompassCommand(CosmeticsManager cosmeticsManager, SupplyDropManager supplyDropManager, JavaPlugin plugin) {
        this.cosmeticsManager = cosmeticsManager;
        this.supplyDropManager = supplyDropManager;
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(sender instanceof Player player) {
            FileConfiguration config = plugin.getConfig();
            // A missing key counts as enabled because the default is true.
            if(!config.getBoolean("compassEnabled", true)) {
                player.sendMessage(ChatColor.RED + "Compass is disabled! Ask your server owner to enable it!");
                return true;
            }

            if(!cosmeticsManager.areSupplyDropsEnabled()) {
                player.sendMessage(ChatColor.RED + "Supply drops are currently disabled!");
                return true;
            }

            // A null result is reported as there being no drop to track.
            ItemStack compass = supplyDropManager.createTrackingCompass(player);
            if(compass == null) {
                player.sendMessage(ChatColor.RED + "There is no supply drop to track right now!");
                return true;
            }
            // Anything that does not fit in a full inventory is dropped at the player's location.
            player.getInventory().addItem(compass).values().forEach(left -> player.getWorld().dropItemNaturally(player.getLocation(), left));
            player.sendMessage(ChatColor.GREEN + "Given supply drop tracker compass!");

            // Lodestone compass sound
            player.playSound(player.getLocation(), Sound.ITEM_LODESTONE_COMPASS_LOCK, 1f, 1f);
        } else {
            sender.sendMessage(ChatColor.RED + "Only players can use this command!");
        }
        // The method returns true on every path, so Bukkit never prints the usage text, not even
        // for a console sender.
        return true;
    }
}
