/*
 * Spawns supply-drop chests at random spots in the world named "world", fills each with weighted
 * random gear or one cosmetic item, and keeps tracking compasses pointed at them. The timer from
 * startSupplyDropTask calls spawnSupplyDrop, which places the chest, records its location in
 * activeDropLocations and schedules a despawn. That set is the shared state: getNearestDrop reads
 * it for createTrackingCompass and updateCompasses, while removeDrop shrinks it. removeDrop is
 * reached either from the per-second sweep started in the constructor, which clears broken or
 * emptied chests, or from the despawn task.
 */
package me.sydalin.WolfCosmetics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import me.sydalin.WolfCosmetics.cosmetics.CosmeticsManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.CompassMeta;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class SupplyDropManager implements Listener {
    private final JavaPlugin plugin;
    private final Random random = new Random();
    private final CosmeticsManager cosmeticsManager;
    /**
     * Filled by registerLootTable; getRandomLoot walks it in insertion order to find which entry a
     * roll falls on.
     */
    private final List<LootEntry> lootEntries = new ArrayList<>();

    /**
     * One weighted row of the gear table; amounts are drawn from minAmount to maxAmount inclusive,
     * so maxAmount must not be below minAmount or Random.nextInt gets a non-positive bound and
     * throws.
     */
    private static class LootEntry {
        Material material;
        double chance; // Its share of the sum of all chances
        int minAmount;
        int maxAmount;

        LootEntry(Material material, double chance, int minAmount, int maxAmount) {
            this.material = material;
            this.chance = chance;
            this.minAmount = minAmount;
            this.maxAmount = maxAmount;
        }
    }
    /**
     * Each entry is the chest block's corner plus 0.5 on x and z; Location.getBlock floors the
     * coordinates, so it still resolves to the chest block, and removeDrop is handed these same
     * objects so set removal matches.
     */
    private final Set<Location> activeDropLocations = new HashSet<>();

    /**
     * Builds the loot table before anything can roll from it, then starts a timer that fires at
     * once and every 20 ticks; no drops appear until startSupplyDropTask is called.
     */
    public SupplyDropManager(JavaPlugin plugin, CosmeticsManager cosmeticsManager) {
        this.plugin = plugin;
        this.cosmeticsManager = cosmeticsManager;
        registerLootTable();
        // Update compass positions every second
        new BukkitRunnable() {
            @Override
            public void run() {
                updateCompasses();
                // Remove drops whose chest is gone or has been emptied
                new ArrayList<>(activeDropLocations).forEach(loc -> {
                    Block block = loc.getBlock();
                    // A broken or replaced chest fails the type check, and a chest looted down to
                    // nothing is empty, so emptying a drop ends it within about a second.
                    if (block.getType() != Material.CHEST || isEmpty(block)) {
                        removeDrop(loc);
                    }
                });
            }
        }.runTaskTimer(plugin, 0L, 20L); // 20 ticks = 1 second
    }

    /**
     * Null slots and AIR stacks count as empty; a block whose state is not a Chest is reported
     * empty, so the sweep treats it as gone.
     */
    private boolean isEmpty(Block chestBlock) {
        if (chestBlock.getState() instanceof Chest chest) {
            return Arrays.stream(chest.getInventory().getContents())
                    .allMatch(item -> item == null || item.getType() == Material.AIR);
        }
        return true;
    }

    /**
     * Weights need not sum to 100, because getRandomLoot scales by their total of 111.5: diamonds
     * at 20.0 come up about 17.9% of the time and the heavy core at 0.5 about 0.45%. Calling this
     * again appends a second copy of every row, which keeps the odds but doubles the total.
     */
    public void registerLootTable() {
        lootEntries.add(new LootEntry(Material.DIAMOND, 20.0, 7, 25));
        lootEntries.add(new LootEntry(Material.GOLDEN_APPLE, 10.0, 2, 9));
        lootEntries.add(new LootEntry(Material.ENCHANTED_GOLDEN_APPLE, 2.0, 1, 1));
        lootEntries.add(new LootEntry(Material.NETHERITE_INGOT, 3.0, 1, 2));
        lootEntries.add(new LootEntry(Material.TOTEM_OF_UNDYING, 7.0, 1, 2));
        lootEntries.add(new LootEntry(Material.DIAMOND_BLOCK, 5.0, 1, 2));
        lootEntries.add(new LootEntry(Material.GOLD_BLOCK, 7.0, 1, 3));
        lootEntries.add(new LootEntry(Material.HEAVY_CORE, 0.5, 1, 1));
        lootEntries.add(new LootEntry(Material.DIAMOND_CHESTPLATE, 8.0, 1, 1));
        lootEntries.add(new LootEntry(Material.DIAMOND_LEGGINGS, 8.0, 1, 1));
        lootEntries.add(new LootEntry(Material.ENCHANTED_BOOK, 10.0, 1, 1));
        lootEntries.add(new LootEntry(Material.BOOK, 25.0, 13, 46));

        lootEntries.add(new LootEntry(Material.TRIDENT, 1.0, 1, 1));
        lootEntries.add(new LootEntry(Material.SHULKER_SHELL, 5.0, 1, 3));
    }


    /**
     * The lore's distance is measured from the player at creation and cast to int, so 152.9 shows
     * as 152m; updateCompasses rewrites it later.
     */
    public ItemStack createTrackingCompass(Player player) {
        Location nearestDrop = getNearestDrop(player.getLocation());
        // Returns null when no drop is active in the player's world, so callers must handle having
        // no compass to give.
        if (nearestDrop == null) return null;

        ItemStack compass = new ItemStack(Material.COMPASS);
        CompassMeta meta = (CompassMeta) compass.getItemMeta();
        assert meta != null;
        meta.setDisplayName(ChatColor.YELLOW + "Supply Drop Tracker");
        meta.setLore(Arrays.asList(
                ChatColor.GRAY + "Points to the nearest supply drop",
                ChatColor.DARK_GRAY + "Distance: " + ChatColor.GOLD + (int)player.getLocation().distance(nearestDrop) + "m",
                ChatColor.DARK_GRAY + "Coordinates: " + ChatColor.GOLD + nearestDrop.getBlockX() + " " + nearestDrop.getBlockY() + " " + nearestDrop.getBlockZ()
        ));
        // With tracking off, the compass points at the stored location even though no lodestone
        // block stands there.
        meta.setLodestoneTracked(false);
        meta.setLodestone(nearestDrop);
        compass.setItemMeta(meta);
        return compass;
    }

    public ItemStack getRandomEnchantedBook() {
        ItemStack book = new ItemStack(Material.ENCHANTED_BOOK);
        EnchantmentStorageMeta meta = (EnchantmentStorageMeta) book.getItemMeta();

        // Without meta the book is returned plain, with no stored enchantment.
        if (meta == null) return book;

        // Enchantments a book can roll
        Enchantment[] possibleEnchantments = {
                Enchantment.SHARPNESS, Enchantment.PROTECTION, Enchantment.POWER,
                Enchantment.LOOTING, Enchantment.FORTUNE, Enchantment.MENDING,
                Enchantment.UNBREAKING, Enchantment.BREACH, Enchantment.RIPTIDE,
                Enchantment.DENSITY, Enchantment.DEPTH_STRIDER, Enchantment.EFFICIENCY,
                Enchantment.FIRE_ASPECT, Enchantment.FLAME, Enchantment.WIND_BURST,
                Enchantment.SWIFT_SNEAK
        };

        Enchantment enchantment = possibleEnchantments[random.nextInt(possibleEnchantments.length)];
        // nextInt(max) yields 0 to max-1, so the level runs from 1 to max: SHARPNESS with max
        // level 5 gives 1 to 5, and an enchantment whose max is 1 always gets level 1.
        int level = random.nextInt(enchantment.getMaxLevel()) + 1;

        meta.addStoredEnchant(enchantment, level, true);
        book.setItemMeta(meta);

        return book;
    }

    public ItemStack getRandomLoot() {
        // nextDouble lies in [0,1), so the roll lies in [0, 111.5). A roll of 25.0 exceeds the
        // diamonds' cumulative 20.0 but not the golden apples' 30.0, so golden apples are chosen.
        double roll = random.nextDouble() * lootEntries.stream().mapToDouble(entry -> entry.chance).sum(); // 0 to the chances' sum
        double cumulative = 0;

        for (LootEntry entry : lootEntries) {
            cumulative += entry.chance;
            // The roll is walked through the table in insertion order, so each entry's chance is
            // its share of the chances' sum (111.5 for the table above), and every entry can be
            // reached.
            if (roll <= cumulative) {
                // Inclusive range: diamonds give nextInt(25 - 7 + 1) + 7, which is 7 to 25.
                int amount = random.nextInt(entry.maxAmount - entry.minAmount + 1) + entry.minAmount;
                // The book row ignores the rolled amount and yields a single book with one random
                // stored enchantment.
                if (entry.material == Material.ENCHANTED_BOOK) return getRandomEnchantedBook();
                return new ItemStack(entry.material, amount);
            }
        }
        return null; // Fallback (a roll stays below the chances' sum)
    }


    /**
     * Checks the setting only at the moment of the call. The first drop spawns at once and then
     * every 18000 ticks, and each call starts its own timer, so two calls give two drops per
     * cycle.
     */
    public void startSupplyDropTask() {
        if (cosmeticsManager.areSupplyDropsEnabled()) {
            new BukkitRunnable() {
                @Override
                public void run() {
                    spawnSupplyDrop();
                }
            }.runTaskTimer(plugin, 0L, 18000L); // 15 minutes (20 * 60 * 15)
        }
    }

    private void spawnSupplyDrop() {
        // If that world is not loaded, nothing spawns this cycle.
        World world = Bukkit.getWorld("world");
        if (world == null) return;

        // Use configured radius
        int configRadius = cosmeticsManager.getSupplyDropRadius();
        // The configured radius must be positive or nextInt throws. The range is centred on 0 and
        // spans the whole value: with 1000, nextInt gives 0 to 999, and subtracting 500 gives -500
        // to 499 on each axis.
        int x = random.nextInt(configRadius) - (configRadius / 2);
        int z = random.nextInt(configRadius) - (configRadius / 2);
        int y = world.getHighestBlockYAt(x, z);

        // getHighestBlockYAt gives the top solid block, so y + 1 places the chest on top of it.
        Location dropLocation = new Location(world, x + 0.5, y + 1, z + 0.5);
        Block block = dropLocation.getBlock();
        block.setType(Material.CHEST);

        // The drop is tracked, filled and announced only when the block really holds a chest
        // state.
        if (block.getState() instanceof Chest chest) {
            chest.setCustomName("Supply Drop");
            chest.update();
            activeDropLocations.add(dropLocation);

            // nextBoolean splits drops evenly between gear and cosmetics.
            if (random.nextBoolean()) {
                fillWithGear(chest);
                Bukkit.broadcastMessage(ChatColor.GOLD + "A supply drop with GEAR has landed at " + x + ", " + z + "!");
            } else {
                // If the cosmetic name matches no registry, the chest stays empty and the next
                // sweep removes it.
                fillWithCosmetics(chest);
                Bukkit.broadcastMessage(ChatColor.LIGHT_PURPLE + "A supply drop with COSMETICS has landed at " + x + ", " + z + "!");
            }

            world.spawnParticle(Particle.FLAME, dropLocation.clone().add(0.5, 0.5, 0.5), 100, 0.3, 0.3, 0.3, 0.1);
            world.playSound(dropLocation, Sound.ENTITY_ENDER_DRAGON_FLAP, 1.0f, 0.5f);

            // Schedule despawn after 15 minutes
            Bukkit.getScheduler().runTaskLater(plugin, () -> {
                // The sweep may already have removed this drop, or its block may have changed;
                // both checks keep the despawn from repeating a removal or announcing a drop that
                // is already gone.
                if (block.getType() == Material.CHEST && activeDropLocations.contains(dropLocation)) {
                    removeDrop(dropLocation);
                    Bukkit.broadcastMessage(ChatColor.RED + "The supply drop at " + x + ", " + z + " has despawned!");
                }
            }, 18000L);
        }
    }

    /**
     * Shared teardown for the sweep and the despawn task: it untracks the drop, plays effects,
     * clears the block, then refreshes the trackers so they stop pointing here while another drop
     * exists.
     */
    private synchronized void removeDrop(Location loc) {
        activeDropLocations.remove(loc);
        World world = loc.getWorld();
        if (world != null) {
            world.spawnParticle(Particle.CLOUD, loc.clone().add(0.5, 0.5, 0.5), 30, 0.3, 0.3, 0.3, 0.1);
            world.playSound(loc, Sound.BLOCK_FIRE_EXTINGUISH, 1.0f, 1.0f);
        }
        loc.getBlock().setType(Material.AIR);
        updateCompasses(); // Update all compasses immediately
    }

    /**
     * Trackers are recognised by a lodestone plus the exact yellow title createTrackingCompass
     * sets, so a renamed compass stops updating. When no drop remains in the player's world, the
     * compass keeps its old target and lore.
     */
    private void updateCompasses() {
        for (Player player : Bukkit.getOnlinePlayers()) {
            for (ItemStack item : player.getInventory()) {
                if (item != null && item.getType() == Material.COMPASS) {
                    CompassMeta meta = (CompassMeta) item.getItemMeta();
                    if (meta != null && meta.hasLodestone() &&
                            meta.getDisplayName().equals(ChatColor.YELLOW + "Supply Drop Tracker")) {

                        Location newTarget = getNearestDrop(player.getLocation());
                        if (newTarget != null) {
                            meta.setLodestone(newTarget);
                            // The refreshed lore keeps the lines that createTrackingCompass wrote.
                            meta.setLore(Arrays.asList(
                                    ChatColor.GRAY + "Points to the nearest supply drop",
                                    ChatColor.DARK_GRAY + "Distance: " + ChatColor.GOLD + (int)player.getLocation().distance(newTarget) + "m",
                                    ChatColor.DARK_GRAY + "Coordinates: " + ChatColor.GOLD + newTarget.getBlockX() + " " + newTarget.getBlockY() + " " + newTarget.getBlockZ()
                            ));
                            item.setItemMeta(meta);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null when there are no drops or none in from's world; on equal distances the first
     * one the stream meets wins.
     */
    public Location getNearestDrop(Location from) {
        // Squared distance gives the same ordering as distance without the square root. Only drops
        // in the same world can be measured, so the others are left out.
        return activeDropLocations.stream()
                .filter(loc -> loc.getWorld().equals(from.getWorld()))
                .min(Comparator.comparingDouble(loc -> loc.distanceSquared(from)))
                .orElse(null);
    }

    private void fillWithGear(Chest chest) {
        Inventory inv = chest.getInventory();

        // Rolls 2 to 9 stacks, each into a randomly chosen slot, so a later stack that lands on an
        // occupied slot replaces it and the chest can hold fewer stacks than rolled.
        int itemCount = random.nextInt(8) + 2;

        for (int i = 0; i < itemCount; i++) {
            ItemStack loot = getRandomLoot();
            if (loot != null) {
                int slot = random.nextInt(inv.getSize());
                inv.setItem(slot, loot);
            }
        }
    }

    /**
     * Adds at most one item: the name drawn from the common pool is checked against the registries
     * in a fixed order, and the first registry that holds it supplies the display name and rarity.
     */
    private void fillWithCosmetics(Chest chest) {
        Inventory inventory = chest.getInventory();

        // Pick a random common cosmetic
        String cosmeticName = cosmeticsManager.getRandomCosmeticByRarity("common");

        // Create an itemstack for the cosmetic based on its type
        if (cosmeticsManager.getAuraRegistry().containsKey(cosmeticName)) {
            CosmeticsManager.Aura aura = cosmeticsManager.getAura(cosmeticName);
            String rarity = aura.getRarity();
            ItemStack cosmeticItem = createCosmeticItem(aura.getName(), rarity);
            inventory.addItem(cosmeticItem);
        } else if (cosmeticsManager.getKillRegistry().containsKey(cosmeticName)) {
            CosmeticsManager.Kill kill = cosmeticsManager.getKill(cosmeticName);
            String rarity = kill.getRarity();
            ItemStack cosmeticItem = createCosmeticItem(kill.getName(), rarity);
            inventory.addItem(cosmeticItem);
        } else if (cosmeticsManager.getChatColorRegistry().containsKey(cosmeticName)) {
            CosmeticsManager.ChatColorCosmetic chatColorCosmetic = cosmeticsManager.getChatColor(cosmeticName);
            String rarity = chatColorCosmetic.getRarity();
            ItemStack cosmeticItem = createCosmeticItem(chatColorCosmetic.getName(), rarity);
            inventory.addItem(cosmeticItem);
        } else if (cosmeticsManager.getChatTagRegistry().containsKey(cosmeticName)) {
            CosmeticsManager.ChatTag chatTag = cosmeticsManager.getChatTag(cosmeticName);
            String rarity = chatTag.getRarity();
            ItemStack cosmeticItem = createCosmeticItem(chatTag.getName(), rarity);
            inventory.addItem(cosmeticItem);
        } else if (cosmeticsManager.getArrowParticleRegistry().containsKey(cosmeticName)) {
            CosmeticsManager.ArrowParticle arrowParticle = cosmeticsManager.getArrowParticle(cosmeticName);
            String rarity = arrowParticle.getRarity();
            ItemStack cosmeticItem = createCosmeticItem(arrowParticle.getName(), rarity);
            inventory.addItem(cosmeticItem);
        } else if (cosmeticsManager.getElytraParticleRegistry().containsKey(cosmeticName)) {
            CosmeticsManager.Elytra elytraParticle = cosmeticsManager.getElytraParticle(cosmeticName);
            String rarity = elytraParticle.getRarity();
            ItemStack cosmeticItem = createCosmeticItem(elytraParticle.getName(), rarity);
            inventory.addItem(cosmeticItem);
        }
    }

    /**
     * Cosmetic rewards are PAPER named after the cosmetic and forced to show the enchantment glint
     * with no enchantments, with the rarity string as their only lore line.
     */
    public ItemStack createCosmeticItem(String cosmeticName, String rarity) {
        ItemStack item = new ItemStack(Material.PAPER);
        ItemMeta itemMeta = item.getItemMeta();

        assert itemMeta != null;
        itemMeta.setDisplayName(cosmeticName); // Set the name of the cosmetic as the display name
        itemMeta.setCustomModelData(7); // Set the custom model data for the item
        itemMeta.setEnchantmentGlintOverride(true);
        itemMeta.setLore(List.of(rarity)); // Add the rarity to the lore

        item.setItemMeta(itemMeta);

        return item;
    }
}
