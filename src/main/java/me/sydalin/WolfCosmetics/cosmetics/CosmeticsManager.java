/*
 * Keeps a catalogue of six kinds of cosmetic (auras, kill effects, chat colours, chat tags, arrow
 * particles and elytra particles), each player's equipped choice per kind, and a YAML file per
 * player that holds unlocked and equipped names. Each register method checks the slot, stores the
 * object in a name-keyed registry, records its rarity in one shared name-to-rarity map and appends
 * the name to a public list. The rarity picker reads those lists and that map to draw a random
 * cosmetic weighted by the configured rarity chances. Equip methods and loadPlayer fill the public
 * Player-keyed maps, and savePlayer writes them back to the player's file. A repeating task
 * started by the constructor reads the equipped-aura map each second and starts one particle task
 * per wearer.
 */
package me.sydalin.WolfCosmetics.cosmetics;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class CosmeticsManager {

    /**
     * Supplies the config, the data folder and the scheduler owner for every task started here.
     */
    private final JavaPlugin plugin;
    /**
     * Holds one file per player, named by UUID, which all save and load methods below read and
     * rewrite.
     */
    private final File playerDataFolder;

    /**
     * Maps the player object to an aura name. This class only puts or replaces entries and never
     * removes them.
     */
    public final Map<Player, String> equippedAuras = new HashMap<>();
    // Players whose aura task is running, so each player has at most one.
    private final Set<Player> auraTaskPlayers = new HashSet<>();
    /**
     * Maps each aura name to its Aura. The tick tasks only draw particles for names found here.
     */
    private final Map<String, Aura> auraRegistry = new HashMap<>();

    /**
     * Shared by all six kinds and keyed by name alone, so two cosmetics with the same name share
     * the rarity of whichever was registered last.
     */
    private final Map<String, String> cosmeticRarities = new HashMap<>();

    private final Random random = new Random();

    /**
     * Kept in registration order. Registering a name again appends it a second time.
     */
    public final List<String> auraNames = new ArrayList<>();

    /**
     * Read once from config and only exposed through the getter below.
     */
    private int supplyDropRadius;
    private boolean supplyDropsEnabled;

    /**
     * Values are percentages, and their iteration order sets the order in which
     * getRandomCosmeticByRarity adds them up, so a LinkedHashMap keeps insertion order.
     */
    private Map<String, Double> rarityChances = new LinkedHashMap<>();

    /**
     * Keeps the given map itself rather than a copy, so its iteration order and any later changes
     * the caller makes decide the draw.
     */
    public void setRarityChances(Map<String, Double> chances) {
        this.rarityChances = chances;
    }

    /**
     * Field initialisers run before this body, including those declared further down the class, so
     * every registry and equipped map exists before loadConfig and the aura task use them.
     */
    public CosmeticsManager(JavaPlugin plugin) {
        this.plugin = plugin;
        this.playerDataFolder = new File(plugin.getDataFolder(), "playerdata");
        // This runs before saveDefaultConfig, so mkdirs must create the plugin's data folder along
        // with the playerdata folder.
        if (!playerDataFolder.exists()) playerDataFolder.mkdirs();
        loadConfig();
        // Bukkit only schedules tasks for an enabled plugin, so the manager has to be built after
        // the plugin is enabled.
        startAuraEffectTask();
    }

    private void loadConfig() {
        // Copies the bundled config only when none exists. The defaults passed to the getters
        // below cover keys that are missing from an existing file.
        plugin.saveDefaultConfig();

        supplyDropsEnabled = plugin.getConfig().getBoolean("supplyDropsEnabled", true);
        supplyDropRadius = plugin.getConfig().getInt("supplyDropRadius", 2500);

        ConfigurationSection raritySection = plugin.getConfig().getConfigurationSection("rarityChances");

        if (raritySection != null) {
            // A present section replaces the table entirely, so rarities left out of the file
            // cannot be rolled at all.
            rarityChances.clear();

            for (String rarity : raritySection.getKeys(false)) {
                // A rarity with no enabled key counts as enabled, and one with enabled set to
                // false is left out of the table.
                boolean isEnabled = raritySection.getBoolean(rarity + ".enabled", true);

                if (isEnabled) {
                    // A missing chance reads as 0.0. That adds nothing to the running total, so
                    // the rarity is reached only when the roll already fell inside an earlier
                    // rarity that had no cosmetics.
                    double chance = raritySection.getDouble(rarity + ".chance");
                    rarityChances.put(rarity, chance);
                }
            }
        } else {
            // These six chances sum to 98.55, so a roll between 98.55 and 100 (about 1.45% of
            // draws) matches no rarity and the draw returns null.
            rarityChances.put("Common", 60.0);
            rarityChances.put("Uncommon", 25.0);
            rarityChances.put("Rare", 10.0);
            rarityChances.put("Epic", 3.0);
            rarityChances.put("Legendary", 0.5);
            rarityChances.put("Mythic", 0.05);
        }
    }

    public boolean areSupplyDropsEnabled() {
        return supplyDropsEnabled;
    }

    public int getSupplyDropRadius() {
        return supplyDropRadius;
    }

    public Map<String, Double> getRarityChances() {
        // A read-only view of the current map object, unlike the registry getters, which hand out
        // the live maps.
        return Collections.unmodifiableMap(rarityChances);
    }




    /*                 Save and Load Player Cosmetics                     */




    public void savePlayerCosmetic(UUID playerUUID, String category, List<String> cosmetics) {
        File playerFile = new File(playerDataFolder, playerUUID.toString() + ".yml");
        // A missing file loads as an empty configuration, so the first save creates the file.
        YamlConfiguration config = YamlConfiguration.loadConfiguration(playerFile);

        // Equipped slots are stored under this same unlockedCosmetics section with category names
        // such as equippedAura, so those names share a namespace with unlock categories.
        config.set("unlockedCosmetics." + category, cosmetics);

        try {
            // Writes the whole file back. Keys for other categories survive because they were read
            // in at the line above.
            config.save(playerFile);
        } catch (IOException e) {
            // The failure is only printed and never rethrown, so callers cannot tell that the save
            // was lost.
            e.printStackTrace();
        }
    }

    public List<String> loadPlayerCosmetic(UUID playerUUID, String category) {
        File playerFile = new File(playerDataFolder, playerUUID.toString() + ".yml");

        // A player with no file yet gets an empty list that can be changed, which
        // unlockCosmeticForPlayer relies on when it adds to it.
        if (!playerFile.exists()) {
            return new ArrayList<>();
        }

        YamlConfiguration config = YamlConfiguration.loadConfiguration(playerFile);
        // A category absent from the file yields an empty list.
        return config.getStringList("unlockedCosmetics." + category);
    }

    /**
     * This applies savePlayer to every online player.
     */
    public void saveAllPlayers() {
        for (Player player : Bukkit.getOnlinePlayers()) {
            savePlayer(player);
        }
    }

    /**
     * A category with nothing equipped is written as an empty list, so loading leaves it unequipped.
     */
    public void savePlayer(Player player) {
        // Each of the six categories below is a separate load and save of the same file, so one
        // call reads and writes the file six times.
        UUID playerUUID = player.getUniqueId();

        if (equippedAuras.containsKey(player)) {
            // Stored as a one-element list because loadPlayer takes only the first element.
            savePlayerCosmetic(playerUUID, "equippedAura", Collections.singletonList(equippedAuras.get(player)));
        } else {
            savePlayerCosmetic(playerUUID, "equippedAura", Collections.emptyList());
        }
        if (equippedKillEffects.containsKey(player)) {
            savePlayerCosmetic(playerUUID, "equippedKill", Collections.singletonList(equippedKillEffects.get(player)));
        } else {
            savePlayerCosmetic(playerUUID, "equippedKill", Collections.emptyList());
        }
        if (equippedChatColor.containsKey(player)) {
            savePlayerCosmetic(playerUUID, "equippedChat", Collections.singletonList(equippedChatColor.get(player)));
        } else {
            savePlayerCosmetic(playerUUID, "equippedChat", Collections.emptyList());
        }
        if (equippedChatTag.containsKey(player)) {
            savePlayerCosmetic(playerUUID, "equippedTag", Collections.singletonList(equippedChatTag.get(player)));
        } else {
            savePlayerCosmetic(playerUUID, "equippedTag", Collections.emptyList());
        }
        if (equippedArrowParticles.containsKey(player)) {
            savePlayerCosmetic(playerUUID, "equippedArrow", Collections.singletonList(equippedArrowParticles.get(player)));
        } else {
            savePlayerCosmetic(playerUUID, "equippedArrow", Collections.emptyList());
        }
        if (equippedElytraParticle.containsKey(player)) {
            savePlayerCosmetic(playerUUID, "equippedElytra", Collections.singletonList(equippedElytraParticle.get(player)));
        } else {
            savePlayerCosmetic(playerUUID, "equippedElytra", Collections.emptyList());
        }
    }

    /**
     * Fills the equipped maps for this player object. A category that is empty on disk leaves any
     * entry already in the map as it was.
     */
    public void loadPlayer(Player p) {
        UUID playerUUID = p.getUniqueId();

        List<String> equippedAuraList = loadPlayerCosmetic(playerUUID, "equippedAura");
        // Only the first name counts. Extra names in the list are ignored.
        if (!equippedAuraList.isEmpty()) equippedAuras.put(p, equippedAuraList.getFirst());

        List<String> equippedKillList = loadPlayerCosmetic(playerUUID, "equippedKill");
        if (!equippedKillList.isEmpty()) equippedKillEffects.put(p, equippedKillList.getFirst());

        List<String> equippedChatList = loadPlayerCosmetic(playerUUID, "equippedChat");
        if (!equippedChatList.isEmpty()) equippedChatColor.put(p, equippedChatList.getFirst());

        List<String> equippedTagList = loadPlayerCosmetic(playerUUID, "equippedTag");
        if (!equippedTagList.isEmpty()) equippedChatTag.put(p, equippedTagList.getFirst());

        List<String> equippedArrowList = loadPlayerCosmetic(playerUUID, "equippedArrow");
        if (!equippedArrowList.isEmpty()) equippedArrowParticles.put(p, equippedArrowList.getFirst());

        List<String> equippedElytraList = loadPlayerCosmetic(playerUUID, "equippedElytra");
        if (!equippedElytraList.isEmpty()) equippedElytraParticle.put(p, equippedElytraList.getFirst());
    }

    /**
     * Has the same effect as calling loadPlayer for each online player, reading all six categories
     * from the file before putting any of them.
     */
    public void loadAllPlayers() {
        for (Player player : Bukkit.getOnlinePlayers()) {
            UUID playerUUID = player.getUniqueId();

            List<String> equippedAuraList = loadPlayerCosmetic(playerUUID, "equippedAura");
            List<String> equippedKillList = loadPlayerCosmetic(playerUUID, "equippedKill");
            List<String> equippedChatList = loadPlayerCosmetic(playerUUID, "equippedChat");
            List<String> equippedTagList = loadPlayerCosmetic(playerUUID, "equippedTag");
            List<String> equippedArrowList = loadPlayerCosmetic(playerUUID, "equippedArrow");
            List<String> equippedElytraList = loadPlayerCosmetic(playerUUID, "equippedElytra");

            // As in loadPlayer, each category loads on its own.
            if (!equippedAuraList.isEmpty()) equippedAuras.put(player, equippedAuraList.getFirst());
            if (!equippedKillList.isEmpty()) equippedKillEffects.put(player, equippedKillList.getFirst());
            if (!equippedChatList.isEmpty()) equippedChatColor.put(player, equippedChatList.getFirst());
            if (!equippedTagList.isEmpty()) equippedChatTag.put(player, equippedTagList.getFirst());
            if (!equippedArrowList.isEmpty()) equippedArrowParticles.put(player, equippedArrowList.getFirst());
            if (!equippedElytraList.isEmpty()) equippedElytraParticle.put(player, equippedElytraList.getFirst());
        }
    }




    /*                 Supply Drops & Rarity Cosmetics                     */




    public void unlockCosmeticForPlayer(UUID playerUUID, String category, String cosmeticName) {
        // A read-modify-write of one category. A name already present is not added twice, and the
        // file is not rewritten in that case.
        List<String> unlockedCosmetics = loadPlayerCosmetic(playerUUID, category);

        if (!unlockedCosmetics.contains(cosmeticName)) {
            unlockedCosmetics.add(cosmeticName);
            savePlayerCosmetic(playerUUID, category, unlockedCosmetics);
        }
    }

    /**
     * Reads the file on every call. A player with no file has unlocked nothing, so this returns
     * false.
     */
    public boolean hasUnlockedCosmetic(UUID playerUUID, String category, String cosmeticName) {
        List<String> unlockedCosmetics = loadPlayerCosmetic(playerUUID, category);
        return unlockedCosmetics.contains(cosmeticName);
    }

    /*                 Aura Stuff                     */


    public Map<String, Aura> getAuraRegistry() {
        // Returns the live map, so changes made by a caller alter every lookup and the aura tasks.
        return auraRegistry;
    }

    public Aura getAura(String name) {
        return auraRegistry.get(name);
    }

    public void registerAura(String name, Particle particle, double size, double height, int amount, int slot,
                             boolean halfBlockUp, int period, boolean frozen, String rarity, Material material) {

        // The check runs before anything is stored, so a bad slot leaves the registries, the
        // rarity map and the name list unchanged.
        if (slot < 0 || slot > 53) {throw new IllegalArgumentException("Slot must be between 0 and 53.");}
        Aura aura = new Aura(name, particle, size, height, amount, halfBlockUp, period, frozen, rarity, material);
        // Registering a name again replaces the Aura here, but a running tick task keeps drawing
        // with the object it captured.
        auraRegistry.put(name, aura);
        cosmeticRarities.put(name, rarity);
        // Set after construction because the Aura constructor takes no slot and leaves it at 0.
        aura.slot = slot;
        // Appended even when the name was already registered. The duplicate then appears twice in
        // a rarity's pool and doubles its chance of being drawn.
        auraNames.add(name);
    }

    /**
     * Polls every 20 ticks. Equipping an aura therefore takes up to one second to start drawing,
     * and switching auras takes up to another second after the old task stops.
     */
    private void startAuraEffectTask() {
        new BukkitRunnable() {
            @Override
            public void run() {
                for (Player player : Bukkit.getOnlinePlayers()) {
                    String auraName = equippedAuras.get(player);
                    // Names missing from the registry are skipped. Set.add returns false while a
                    // task is already running for this player, which keeps the count at one.
                    if (auraName != null && auraRegistry.containsKey(auraName) && auraTaskPlayers.add(player)) {
                        // The inner task captures this Aura and auraName for its whole life and
                        // runs first at once, then every period ticks.
                        Aura aura = auraRegistry.get(auraName);
                        // Each one-second pass of the outer task starts a repeating task for every
                        // player wearing a valid aura who has none running. The inner task stops
                        // when the player goes offline or changes aura.
                        new BukkitRunnable() {
                            @Override
                            public void run() {
                                // Removing the player from the set before cancelling lets the next
                                // outer pass start a task for the new aura.
                                if (!player.isOnline() || !auraName.equals(equippedAuras.get(player))) {
                                    auraTaskPlayers.remove(player);
                                    this.cancel();
                                    return;
                                }

                                // Draws twelve points, at 0, 30, … 330 degrees, on a horizontal
                                // circle of radius size. For example, with size 1.5 the point at
                                // 90 degrees is at x≈0, z=1.5.
                                for (int i = 0; i < 360; i += 30) {
                                    double radians = Math.toRadians(i);
                                    double x = aura.size * Math.cos(radians);
                                    double z = aura.size * Math.sin(radians);
                                    // getLocation returns a new Location each time, so add moves
                                    // only this copy and not the player.
                                    Location particleLocation = player.getLocation().add(x, aura.height, z);

                                    // A frozen aura passes zero offsets and zero speed, so each
                                    // particle stays exactly at its point. Otherwise the
                                    // three-argument overload applies its own defaults.
                                    if(aura.frozen) {
                                        player.getWorld().spawnParticle(aura.particle, particleLocation, aura.amount, 0.0, 0.0, 0.0, 0.0);
                                    } else {
                                        player.getWorld().spawnParticle(aura.particle, particleLocation, aura.amount);
                                    }

                                    if (aura.halfBlockUp) {
                                        // Adds a column under each ring point in half-block steps.
                                        // For example, height 2 gives offsets 0, 0.5, 1, 1.5 and
                                        // 2, so five more spawns per point and 72 spawn calls per
                                        // run, with the top one landing on the ring point itself.
                                        // A negative height gives no column.
                                        for (double offsetY = 0; offsetY <= aura.height; offsetY += 0.5) {
                                            Location upLocation = player.getLocation().add(x, offsetY, z);

                                            if(aura.frozen) {
                                                player.getWorld().spawnParticle(aura.particle, upLocation, aura.amount, 0.0, 0.0, 0.0, 0.0);
                                            } else {
                                                player.getWorld().spawnParticle(aura.particle, upLocation, aura.amount);
                                            }
                                        }
                                    }
                                }
                            }
                        }.runTaskTimer(plugin, 0L, aura.period);
                    }
                }
            }
        }.runTaskTimer(plugin, 0L, 20L);
    }


    /**
     * Holds one aura's drawing settings. The fields are package-private, and only name and rarity
     * have getters.
     */
    public static class Aura {
        String name;
        Particle particle;
        double size;
        double height;
        int amount;
        int slot;
        boolean halfBlockUp;
        int period;
        boolean frozen;
        String rarity;
        Material material;

        public Aura(String name, Particle particle, double size, double height, int amount, boolean halfBlockUp, int period, boolean frozen, String rarity, Material material) {
            this.name = name;
            this.particle = particle;
            this.size = size;
            this.height = height;
            this.amount = amount;
            this.halfBlockUp = halfBlockUp;
            this.period = period;
            this.frozen = frozen;
            this.rarity = rarity;
            this.material = material;
        }

        public String getName() {
            return name;
        }

        public String getRarity() {
            return rarity;
        }
    }

    /**
     * Rolls a number in [0,100) and walks the rarity table, adding up chances until the roll is no
     * larger than the running total. It then picks uniformly among all registered names of that
     * rarity.
     */
    public String getRandomCosmeticByRarity(String crateType) {
        double roll = random.nextDouble() * 100;
        double cumulative = 0;

        // Works on a copy so the rare-crate adjustment never changes the stored table.
        Map<String, Double> adjustedChances = new LinkedHashMap<>(rarityChances);

        // The crate type is compared ignoring case, and any type other than rare uses the table
        // unchanged. For example, with the built-in table a rare crate keeps Rare 10, Epic 3,
        // Legendary 0.5 and Mythic 0.05, which sum to 13.55. Scaling by 100/13.55 ≈ 7.38 gives
        // about 73.8, 22.1, 3.69 and 0.37, which total 100.
        if (crateType.equalsIgnoreCase("rare")) {
            adjustedChances.remove("Common");
            adjustedChances.remove("Uncommon");

            double remainingPercentage = adjustedChances.values().stream().mapToDouble(Double::doubleValue).sum();
            double scaleFactor = 100.0 / remainingPercentage;

            adjustedChances.replaceAll((k, v) -> v * scaleFactor);
        }

        for (Map.Entry<String, Double> entry : adjustedChances.entrySet()) {
            cumulative += entry.getValue();
            // If the matched rarity has no cosmetics the loop carries on, and since the total only
            // grows, the next rarity that has any is used. For example, a roll of 20 with no
            // Common cosmetics falls through to Uncommon.
            if (roll <= cumulative) {
                List<String> validCosmetics = getCosmeticsByRarity(entry.getKey());

                if (!validCosmetics.isEmpty()) {
                    return validCosmetics.get(random.nextInt(validCosmetics.size()));
                }
            }
        }

        // Returned when the roll exceeds the sum of all chances, or when the matched rarity and
        // every rarity after it have no cosmetics.
        return null;
    }

    /**
     * Gathers matching names from all six name lists in a fixed order. Duplicate names stay in, so
     * they weigh more in the uniform pick.
     */
    private List<String> getCosmeticsByRarity(String rarity) {
        List<String> validCosmetics = new ArrayList<>();

        checkCosmeticList(auraNames, validCosmetics, rarity);
        checkCosmeticList(killEffectNames, validCosmetics, rarity);
        checkCosmeticList(chatColorNames, validCosmetics, rarity);
        checkCosmeticList(chatTagNames, validCosmetics, rarity);
        checkCosmeticList(arrowParticleNames, validCosmetics, rarity);
        checkCosmeticList(elytraParticleNames, validCosmetics, rarity);

        return validCosmetics;
    }

    private void checkCosmeticList(List<String> cosmeticList, List<String> validCosmetics, String targetRarity) {
        for (String cosmetic : cosmeticList) {
            // A name with no recorded rarity counts as Common, and rarity names match ignoring
            // case, so "epic" in the table finds cosmetics registered as "Epic".
            if (cosmeticRarities.getOrDefault(cosmetic, "Common").equalsIgnoreCase(targetRarity)) {
                validCosmetics.add(cosmetic);
            }
        }
    }


    /*                 Kill Effect Stuff                     */


    private final Map<String, Kill> killEffectRegistry = new HashMap<>();
    /**
     * Kept in registration order and read by the rarity draw. Registering a name again appends it
     * once more.
     */
    public final List<String> killEffectNames = new ArrayList<>();
    /**
     * This class only puts or replaces entries here and never removes them, and savePlayer
     * persists them.
     */
    public final Map<Player, String> equippedKillEffects = new HashMap<>();

    /**
     * Validates the slot before storing anything, then records the rarity in the shared map, as
     * registerAura does.
     */
    public void registerKillEffect(String name, String rarity, Material material, int slot) {
        if (slot < 0 || slot > 53) {throw new IllegalArgumentException("Slot must be between 0 and 53.");}
        Kill killEffect = new Kill(name, rarity, material, slot);
        killEffectRegistry.put(name, killEffect);
        cosmeticRarities.put(name, rarity);
        killEffect.slot = slot;
        killEffectNames.add(name);
    }

    /**
     * Returns the live registry, not a copy.
     */
    public Map<String, Kill> getKillRegistry() {
        return killEffectRegistry;
    }

    /**
     * Holds a kill effect's display data. Nothing in this class reads material or slot after
     * construction.
     */
    public static class Kill {
        String name;
        String rarity;
        Material material;
        int slot;

        public Kill(String name, String rarity, Material material, int slot) {
            this.name = name;
            this.rarity = rarity;
            this.material = material;
            this.slot = slot;
        }

        public String getName() {
            return name;
        }

        public String getRarity() {
            return rarity;
        }
    }

    /**
     * Returns null for a name that was never registered.
     */
    public Kill getKill(String name) {
        return killEffectRegistry.get(name);
    }




    /*                 Chat Color Stuff                     */




    public static class ChatColorCosmetic {
        String name;
        ChatColor color;
        String rarity;
        Material material;
        int slot;

        public ChatColorCosmetic(String name, ChatColor color, String rarity, Material material, int slot) {
            this.name = name;
            this.color = color;
            this.rarity = rarity;
            this.material = material;
            this.slot = slot;
        }

        public String getName() {
            return name;
        }

        public ChatColor getColor() {
            return color;
        }

        public String getRarity() {
            return rarity;
        }

        public int getSlot() {
            return slot;
        }
    }

    /**
     * Holds the chosen colour name per player and is persisted by savePlayer under equippedChat.
     */
    public final Map<Player, String> equippedChatColor = new HashMap<>();
    /**
     * Holds the lookup that equipChatColor and getChatColor use. A name registered twice keeps
     * only its last entry.
     */
    private final Map<String, ChatColorCosmetic> chatColorRegistry = new HashMap<>();
    public final List<String> chatColorNames = new ArrayList<>();

    public ChatColorCosmetic getChatColor(String name) {
        return chatColorRegistry.get(name);
    }

    /**
     * Rejects a slot outside 0 to 53 before any state changes, then updates the registry, the
     * shared rarity map and the name list.
     */
    public void registerChatColor(String name, ChatColor color, String rarity, Material material, int slot) {
        if (slot < 0 || slot > 53) {
            throw new IllegalArgumentException("Slot must be between 0 and 53.");
        }

        ChatColorCosmetic chatColor = new ChatColorCosmetic(name, color, rarity, material, slot);
        chatColorRegistry.put(name, chatColor);
        cosmeticRarities.put(name, rarity);
        chatColor.slot = slot;
        chatColorNames.add(name);
    }

    /**
     * This checks the name against the chat colour registry. The confirmation names the colour, in
     * that colour, after a reset.
     */
    public void equipChatColor(Player player, String chatColorName) {
        // Checks only the registry and never the player's unlocked list. An unknown name leaves
        // the current choice in place.
        if (chatColorRegistry.containsKey(chatColorName)) {
            equippedChatColor.put(player, chatColorName);
            player.sendMessage(ChatColor.GRAY + "You have equipped the chat color: " + ChatColor.RESET + chatColorRegistry.get(chatColorName).getColor() + chatColorName);
        } else {
            player.sendMessage(ChatColor.RED + "Chat color not found.");
        }
    }

    public Map<String, ChatColorCosmetic> getChatColorRegistry() {
        return chatColorRegistry;
    }




    /*                 Chat Tag Stuff                     */




    public static class ChatTag {
        String name;
        String tag;
        ChatColor color;
        String rarity;
        Material material;
        int slot;

        public ChatTag(String name, String tag, ChatColor color, String rarity, Material material, int slot) {
            this.name = name;
            this.tag = tag;
            this.color = color;
            this.rarity = rarity;
            this.material = material;
            this.slot = slot;
        }

        public String getName() {
            return name;
        }

        public String getRarity() {
            return rarity;
        }

        public Material getMaterial() {
            return material;
        }

        public int getSlot() {
            return slot;
        }
    }

    /**
     * Holds the chosen tag name per player and is saved under equippedTag.
     */
    public final Map<Player, String> equippedChatTag = new HashMap<>();
    private final Map<String, ChatTag> chatTagRegistry = new HashMap<>();
    public final List<String> chatTagNames = new ArrayList<>();

    public ChatTag getChatTag(String name) {
        return chatTagRegistry.get(name);
    }

    /**
     * Follows the same validate-then-store order as the other register methods, so an
     * IllegalArgumentException leaves the state untouched.
     */
    public void registerChatTag(String name, String tag, ChatColor color, String rarity, Material material, int slot) {
        if (slot < 0 || slot > 53) {
            throw new IllegalArgumentException("Slot must be between 0 and 53.");
        }

        ChatTag chatTag = new ChatTag(name, tag, color, rarity, material, slot);
        chatTagRegistry.put(name, chatTag);
        cosmeticRarities.put(name, rarity);
        chatTag.slot = slot;
        chatTagNames.add(name);
    }

    /**
     * A successful equip sends no message, unlike equipChatColor. An unknown name keeps the
     * previous tag and only warns the player.
     */
    public void equipChatTag(Player player, String tagName) {
        if (chatTagRegistry.containsKey(tagName)) {
            equippedChatTag.put(player, tagName);
        } else {
            player.sendMessage(ChatColor.RED + "Chat tag not found.");
        }
    }

    /**
     * Returns the live registry, so additions made through it bypass the slot check and the rarity
     * map.
     */
    public Map<String, ChatTag> getChatTagRegistry() {
        return chatTagRegistry;
    }



    /*                 Arrow Particle Stuff                     */



    public static class ArrowParticle {
        String name;
        Particle particle;
        String rarity;
        Material material;
        int slot;

        public ArrowParticle(String name, Particle particle, String rarity, Material material, int slot) {
            this.name = name;
            this.particle = particle;
            this.rarity = rarity;
            this.material = material;
            this.slot = slot;
        }

        public String getName() {
            return name;
        }

        public String getRarity() {
            return rarity;
        }

        public Material getMaterial() {
            return material;
        }

        public int getSlot() {
            return slot;
        }
    }

    /**
     * Holds the chosen arrow particle per player and is saved under equippedArrow.
     */
    public final Map<Player, String> equippedArrowParticles = new HashMap<>();
    private final Map<String, ArrowParticle> arrowParticleRegistry = new HashMap<>();
    public final List<String> arrowParticleNames = new ArrayList<>();

    public ArrowParticle getArrowParticle(String name) {
        return arrowParticleRegistry.get(name);
    }

    /**
     * Validates the slot, then stores the object, records its rarity and appends the name.
     */
    public void registerArrowParticle(String name, Particle particle, String rarity, Material material, int slot) {
        if (slot < 0 || slot > 53) {
            throw new IllegalArgumentException("Slot must be between 0 and 53.");
        }

        ArrowParticle arrowParticle = new ArrowParticle(name, particle, rarity, material, slot);
        arrowParticleRegistry.put(name, arrowParticle);
        cosmeticRarities.put(name, rarity);
        arrowParticle.slot = slot;
        arrowParticleNames.add(name);
    }

    /**
     * Checks only registry membership. An unknown name keeps the earlier choice.
     */
    public void equipArrowParticle(Player player, String arrowParticleName) {
        if (arrowParticleRegistry.containsKey(arrowParticleName)) {
            equippedArrowParticles.put(player, arrowParticleName);
        } else {
            player.sendMessage(ChatColor.RED + "Arrow Particle not found.");
        }
    }

    public Map<String, ArrowParticle> getArrowParticleRegistry() {
        return arrowParticleRegistry;
    }


    /*                 Elytra Particle Stuff                     */


    public static class Elytra {
        String name;
        Particle particle;
        String rarity;
        Material material;
        int slot;

        public Elytra(String name, Particle particle, String rarity, Material material, int slot) {
            this.name = name;
            this.particle = particle;
            this.rarity = rarity;
            this.material = material;
            this.slot = slot;
        }

        public String getName() {
            return name;
        }

        public String getRarity() {
            return rarity;
        }

        public Material getMaterial() {
            return material;
        }

        public int getSlot() {
            return slot;
        }
    }

    /**
     * Holds the chosen elytra particle per player and is saved under equippedElytra.
     */
    public final Map<Player, String> equippedElytraParticle = new HashMap<>();
    private final Map<String, Elytra> elytraParticleRegistry = new HashMap<>();
    public final List<String> elytraParticleNames = new ArrayList<>();

    public Elytra getElytraParticle(String name) {
        return elytraParticleRegistry.get(name);
    }

    /**
     * As with the other kinds, a bad slot throws before anything is stored, and a repeated name
     * replaces the registry entry but is appended to the name list again.
     */
    public void registerElytraParticle(String name, Particle particle, String rarity, Material material, int slot) {
        if (slot < 0 || slot > 53) {
            throw new IllegalArgumentException("Slot must be between 0 and 53.");
        }

        Elytra elytraParticle = new Elytra(name, particle, rarity, material, slot);
        elytraParticleRegistry.put(name, elytraParticle);
        cosmeticRarities.put(name, rarity);
        elytraParticle.slot = slot;
        elytraParticleNames.add(name);
    }

    /**
     * Checks only registry membership, and the unlocked list is not consulted. An unknown name
     * keeps the earlier choice and warns the player.
     */
    public void equipElytraParticle(Player player, String elytraParticleName) {
        if (elytraParticleRegistry.containsKey(elytraParticleName)) {
            equippedElytraParticle.put(player, elytraParticleName);
        } else {
            player.sendMessage(ChatColor.RED + "Elytra Particle not found.");
        }
    }

    /**
     * Returns the live map rather than a copy.
     */
    public Map<String, Elytra> getElytraParticleRegistry() {
        return elytraParticleRegistry;
    }
}
