// Stand-in for the Bukkit API (stubs/): only what the plugin calls, written for this project.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public interface World {
    String getName();

    Block getBlockAt(int x, int y, int z);

    int getHighestBlockYAt(int x, int z);

    void spawnParticle(Particle particle, Location location, int count);

    void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY,
                       double offsetZ, double extra);

    void playSound(Location location, Sound sound, float volume, float pitch);

    void strikeLightningEffect(Location location);

    <T extends Entity> T spawn(Location location, Class<T> type);

    Item dropItemNaturally(Location location, ItemStack item);
}
