/*
 * Bootstraps a Bukkit cosmetics plugin. On enable it writes the default config, creates one
 * CosmeticsManager, loads per-rarity drop chances from config into it, and registers a fixed
 * catalogue of auras, kill effects, chat colors, chat tags, arrow particles and elytra particles.
 * It then builds the menu, use handler, crate items and player event listener, binds four
 * commands, starts the supply drop task and loads player data. Every listener and command shares
 * that one manager. One SupplyDropManager is shared by the crate items and the compass command. On
 * disable, player data is saved back through the same manager.
 */
package me.sydalin.WolfCosmetics;

import java.util.HashMap;
import java.util.Map;

import me.sydalin.WolfCosmetics.CustomItems.CrateItems;
import me.sydalin.WolfCosmetics.commands.CompassCommand;
import me.sydalin.WolfCosmetics.commands.CosmeticsCommand;
import me.sydalin.WolfCosmetics.commands.GiveCrateCommand;
import me.sydalin.WolfCosmetics.commands.eggCommand;
import me.sydalin.WolfCosmetics.cosmetics.CosmeticsManager;
import me.sydalin.WolfCosmetics.cosmetics.CosmeticsMenu;
import me.sydalin.WolfCosmetics.cosmetics.CosmeticsUse;
import me.sydalin.WolfCosmetics.cosmetics.playerCosmeticEvents;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin main class; the server creates it and drives it through onEnable and onDisable.
 */
public final class WolfCosmetics extends JavaPlugin {
    /**
     * Set once in onEnable and then handed to every listener and command, so the cosmetics
     * registered below are the ones all of them see.
     */
    private CosmeticsManager cosmeticsManager;


    @Override
    public void onEnable() {
        // Copies the bundled config.yml to the data folder only when none exists there, so
        // loadCosmeticDropChances reads any edits an admin has already made.
        saveDefaultConfig();

        // The manager must exist before the drop rates are handed to it
        cosmeticsManager = new CosmeticsManager(this);
        loadCosmeticDropChances();

        // The catalogue is filled before the menu, use handler and other listeners are
        // constructed, and before any player data is loaded.
        registerCosmetics();


        // This CosmeticsMenu object is both registered as a listener and passed to the cosmetics
        // command, so both act on one instance.
        CosmeticsMenu cosmeticsMenu = new CosmeticsMenu(cosmeticsManager);
        CosmeticsUse cosmeticsUse = new CosmeticsUse(cosmeticsManager);
        // One supply drop manager is shared by the crate item listener and the compass command,
        // and its task is started later in this method.
        SupplyDropManager supplyDropManager = new SupplyDropManager(this, cosmeticsManager);

        getServer().getPluginManager().registerEvents(cosmeticsMenu, this);
        getServer().getPluginManager().registerEvents(cosmeticsUse, this);
        getServer().getPluginManager().registerEvents(new CrateItems(cosmeticsManager, supplyDropManager), this);
        getServer().getPluginManager().registerEvents(new playerCosmeticEvents(cosmeticsManager, this), this);

        // Each of these command names must be declared in plugin.yml, because getCommand returns
        // null for a name the plugin did not declare.
        getCommand("cosmetics").setExecutor(new CosmeticsCommand(cosmeticsMenu));
        getCommand("egg").setExecutor(new eggCommand());
        getCommand("givecrate").setExecutor(new GiveCrateCommand());
        getCommand("compass").setExecutor(new CompassCommand(cosmeticsManager, supplyDropManager, this));


        // The periodic supply drop task starts only after every listener and command is in place.
        supplyDropManager.startSupplyDropTask();


        // Player data is loaded last, after every cosmetic has been registered and every listener
        // wired.
        cosmeticsManager.loadAllPlayers();
    }
    /**
     * Reads each direct child of cosmeticDropRates as a rarity name mapped to a number and passes
     * the parsed map to the manager. For example, "rare: 0.15" yields "rare" → 0.15, and "common:
     * 5" arrives as an Integer whose string "5" parses to 5.0. A value such as "abc" is logged and
     * skipped while the other rarities are still kept.
     */
    private void loadCosmeticDropChances() {
        // Ensure the section exists in the config
        if (getConfig().getConfigurationSection("cosmeticDropRates") == null) {
            // On this path setRarityChances is never called, so the manager keeps whatever chances
            // it had when it was constructed.
            getLogger().severe("No 'cosmeticDropRates' section found in config.yml!");
            return;
        }


        // Get the raw config data
        Map<String, Object> values = getConfig().getConfigurationSection("cosmeticDropRates").getValues(false);

        // Keys keep the exact spelling and case used in config.yml. HashMap imposes no order on
        // them.
        Map<String, Double> chances = new HashMap<>();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            try {
                // Going through toString accepts both numeric YAML values and quoted numeric
                // strings such as "0.2".
                double chance = Double.parseDouble(entry.getValue().toString());
                chances.put(entry.getKey(), chance);
            } catch (NumberFormatException e) {
                getLogger().severe("Invalid drop chance for rarity '" + entry.getKey() + "': " + entry.getValue());
            }
        }

        // Called even when every entry failed to parse, in which case the manager receives an
        // empty map.
        cosmeticsManager.setRarityChances(chances);
        getLogger().info("Cosmetic drop rates loaded: " + chances);
    }

    @Override
    public void onDisable() {
        // Saves every player's data through the same manager the listeners updated during the
        // session.
        cosmeticsManager.saveAllPlayers();
    }

    /**
     * Registers every cosmetic with a display name, rarity string, icon material and an order
     * value. The rarities used are common, uncommon, rare, epic, legendary, mythic and special.
     * The counts are 27 auras, 9 kill effects, 8 chat colors, 26 chat tags, 35 arrow particles and
     * 35 elytra particles. Within each type, the order values shown run from 1 up to that type's
     * count, each used once.
     */
    public void registerCosmetics() {
        //{cosmeticsName, Particle, xz, y, amount, displayOrder, halfBlockUp, period, frozen, Rarity, Item icon}

        //Auras
        cosmeticsManager.registerAura("Flame Aura", Particle.FLAME, 1, 2, 8, 1, true, 20,true, "common", Material.BLAZE_POWDER );
        // Arguments follow the field list above. Most auras pass xz 1 and y 2, with displayOrder
        // equal to their position in this list, 1 to 27.
        cosmeticsManager.registerAura("Water Aura", Particle.FALLING_WATER, 1, 2, 10, 2, false, 10,true, "common", Material.POTION );
        cosmeticsManager.registerAura("Soul Flame Aura", Particle.SOUL_FIRE_FLAME, 1, 2, 5, 3, true, 20,true, "rare", Material.SOUL_LANTERN );
        cosmeticsManager.registerAura("Soul Aura", Particle.SOUL, 1, 2, 5, 4, true, 20,true,"uncommon", Material.SOUL_SAND );
        cosmeticsManager.registerAura("Smoke Aura", Particle.SMOKE, 1, 2, 3, 5, true, 10,true, "common", Material.SMOKER);
        cosmeticsManager.registerAura("Ash Aura", Particle.ASH, 1, 2, 10, 6, true, 20,true,"uncommon", Material.GUNPOWDER);
        // TNT Aura passes xz 3 and y 0.2, a much wider horizontal value than vertical. Ghost Aura
        // (1.5, 0.2) and Sculk Aura (3, 0.4) follow the same pattern.
        cosmeticsManager.registerAura("TNT Aura", Particle.EXPLOSION, 3, 0.2, 2, 7, false, 40, true,"rare", Material.TNT);
        cosmeticsManager.registerAura("Slash Aura", Particle.SWEEP_ATTACK, 0.5, 0.5, 4, 8, false, 20, true,"common", Material.DIAMOND_SWORD);
        cosmeticsManager.registerAura("Electric Aura", Particle.ELECTRIC_SPARK, 1, 2, 8, 9, true, 20, false,"epic", Material.LIGHTNING_ROD);
        // Period values range from 5 (Bubble and Enchanted auras) to 60 (Dragon Aura), with 10, 20
        // and 40 used elsewhere.
        cosmeticsManager.registerAura("Bubble Aura", Particle.BUBBLE, 1, 2, 4, 10, false, 5, true, "common", Material.HEART_OF_THE_SEA);
        cosmeticsManager.registerAura("Star Aura", Particle.END_ROD, 2, 4, 6, 11, true, 20, true, "legendary", Material.NETHER_STAR);
        cosmeticsManager.registerAura("Ghost Aura", Particle.POOF, 1.5, 0.2, 8, 12, false, 10, true, "epic", Material.GRAY_STAINED_GLASS_PANE);
        cosmeticsManager.registerAura("Cherry Aura", Particle.CHERRY_LEAVES, 1, 2, 10, 13, false, 10, false, "rare", Material.CHERRY_LEAVES);
        cosmeticsManager.registerAura("Sonic Aura", Particle.SONIC_BOOM, 3, 3, 2, 14, false, 40, false, "rare", Material.SCULK_CATALYST);
        cosmeticsManager.registerAura("Sculk Aura", Particle.SCULK_CHARGE_POP, 3, 0.4, 40, 15, false, 40, true, "epic", Material.SCULK_SHRIEKER);
        cosmeticsManager.registerAura("Dragon Aura", Particle.DRAGON_BREATH, 3, 3, 5, 16, true, 60, false, "mythic", Material.DRAGON_HEAD);
        cosmeticsManager.registerAura("Obsidian Aura", Particle.DRIPPING_OBSIDIAN_TEAR, 1, 2, 8, 17, false, 10, true, "uncommon", Material.CRYING_OBSIDIAN);
        cosmeticsManager.registerAura("Ominous Aura", Particle.OMINOUS_SPAWNING, 1, 2, 5, 18, false, 10, true, "rare", Material.OMINOUS_TRIAL_KEY);
        cosmeticsManager.registerAura("Trial Aura", Particle.TRIAL_OMEN, 1, 2, 5, 19, false, 10, true, "legendary", Material.TRIAL_KEY);
        // Egg Aura is the only cosmetic in this catalogue with rarity "special".
        cosmeticsManager.registerAura("Egg Aura", Particle.EGG_CRACK, 1, 1.2, 5, 20, false, 20, false, "special", Material.EGG);
        cosmeticsManager.registerAura("Enchanted Aura", Particle.ENCHANT, 1, 2, 10, 21, true, 5, true, "epic", Material.ENCHANTED_BOOK);
        cosmeticsManager.registerAura("Honey Aura", Particle.FALLING_HONEY, 1, 2, 5, 22, false, 10, false, "common", Material.HONEY_BOTTLE);
        cosmeticsManager.registerAura("Heart Aura", Particle.HEART, 1, 2, 8, 23, false, 10, false, "uncommon", Material.REDSTONE_BLOCK);
        cosmeticsManager.registerAura("Snow Aura", Particle.SNOWFLAKE, 2.5, 3, 10, 24, true, 40, true, "mythic", Material.SNOW_BLOCK);
        cosmeticsManager.registerAura("Undying Aura", Particle.TOTEM_OF_UNDYING, 2, 2, 8, 25, false, 20, true, "mythic", Material.TOTEM_OF_UNDYING);
        cosmeticsManager.registerAura("Nether Aura", Particle.PORTAL, 2, 3, 10, 26, false, 20, false, "legendary", Material.OBSIDIAN);
        cosmeticsManager.registerAura("Music Aura", Particle.NOTE, 1, 2, 4, 27, false, 20, false, "uncommon", Material.NOTE_BLOCK);

        //{kill Effect name, rarity, icon, Order value}
        cosmeticsManager.registerKillEffect("Lightning Strike", "epic", Material.LIGHTNING_ROD, 1);
        // Kill effects take name, rarity, icon and order, with order 1 to 9. Firework Burst and
        // Spark Shower share the FIREWORK_ROCKET icon but differ in rarity.
        cosmeticsManager.registerKillEffect("TNT Explosion", "rare", Material.TNT, 2);
        cosmeticsManager.registerKillEffect("Firework Burst", "legendary", Material.FIREWORK_ROCKET, 3);
        cosmeticsManager.registerKillEffect("Ghostly Escape", "uncommon", Material.GHAST_TEAR, 4);
        cosmeticsManager.registerKillEffect("Confetti Pop", "common", Material.PINK_DYE, 5);
        cosmeticsManager.registerKillEffect("Poof", "common", Material.WHITE_WOOL, 6);
        cosmeticsManager.registerKillEffect("Doom Rift", "mythic", Material.DRAGON_EGG, 7);
        cosmeticsManager.registerKillEffect("Spark Shower", "common", Material.FIREWORK_ROCKET, 8);
        cosmeticsManager.registerKillEffect("Smash", "legendary", Material.MACE, 9);

        //{chatColor name, ChatColor, rarity, Item icon, Order value}
        cosmeticsManager.registerChatColor("Green Chat Color", ChatColor.GREEN, "common", Material.GREEN_DYE, 1);
        // Gold Chat Color is the only legendary chat color; the other seven are common.
        cosmeticsManager.registerChatColor("Blue Chat Color", ChatColor.BLUE, "common", Material.BLUE_DYE, 2);
        cosmeticsManager.registerChatColor("Red Chat Color", ChatColor.RED, "common",Material.RED_DYE,  3);
        cosmeticsManager.registerChatColor("Yellow Chat Color", ChatColor.YELLOW, "common",Material.YELLOW_DYE, 4);
        cosmeticsManager.registerChatColor("Light Purple Chat Color", ChatColor.LIGHT_PURPLE, "common",Material.MAGENTA_DYE,  5);
        cosmeticsManager.registerChatColor("Aqua Chat Color", ChatColor.AQUA, "common",Material.CYAN_DYE, 6);
        cosmeticsManager.registerChatColor("Gold Chat Color", ChatColor.GOLD, "legendary",Material.GOLD_INGOT,  7);
        cosmeticsManager.registerChatColor("Dark Purple Chat Color", ChatColor.DARK_PURPLE, "common",Material.PURPLE_DYE,  8);

        //{prefix name, prefix format, Chat color, rarity, item icon, Order value}
        cosmeticsManager.registerChatTag("Fake Owner Tag", "0wner | ", ChatColor.RED, "mythic", Material.BEDROCK, 1);
        // The second argument is the literal prefix text, and every tag's text ends with a
        // vertical bar and a space. Display name and prefix text can differ, as with "Certified
        // Camper" and "Camper | ".
        cosmeticsManager.registerChatTag("Fake YT Rank Tag", "Y0uTub3 | ", ChatColor.RED, "legendary", Material.RED_WOOL, 2);
        cosmeticsManager.registerChatTag("Warrior Tag", "WARRIOR | ", ChatColor.BLUE, "common", Material.IRON_SWORD, 3);
        cosmeticsManager.registerChatTag("Legend Tag", "Legend | ", ChatColor.RED, "uncommon", Material.GOLDEN_LEGGINGS, 4);
        cosmeticsManager.registerChatTag("Noob", "Noob | ", ChatColor.GRAY, "common", Material.DIRT, 5);
        cosmeticsManager.registerChatTag("Sweat", "Sweat | ", ChatColor.AQUA, "uncommon", Material.WATER_BUCKET, 6);
        cosmeticsManager.registerChatTag("Block Gamer", "Block Gamer | ", ChatColor.GREEN, "common", Material.GRASS_BLOCK, 7);
        cosmeticsManager.registerChatTag("Karen", "Karen | ", ChatColor.RED, "rare", Material.BARRIER, 8);
        cosmeticsManager.registerChatTag("Tryhard", "Tryhard | ", ChatColor.DARK_RED, "epic", Material.DIAMOND_SWORD, 9);
        cosmeticsManager.registerChatTag("Rage Quitter", "Rage Quitter | ", ChatColor.YELLOW, "uncommon", Material.OAK_DOOR, 10);
        cosmeticsManager.registerChatTag("Touched Grass", "Touched-Grass | ", ChatColor.DARK_GREEN, "mythic", Material.FERN, 11);
        cosmeticsManager.registerChatTag("Certified Camper", "Camper | ", ChatColor.GOLD, "uncommon", Material.CAMPFIRE, 12);
        cosmeticsManager.registerChatTag("Clutch Master", "Clutch Master | ", ChatColor.DARK_AQUA, "legendary", Material.WATER_BUCKET, 13);
        cosmeticsManager.registerChatTag("EZ", "EZ | ", ChatColor.RED, "common", Material.FIRE_CHARGE, 14);
        cosmeticsManager.registerChatTag("GET GOOD", "Get Good | ", ChatColor.YELLOW, "uncommon", Material.IRON_SWORD, 15);
        cosmeticsManager.registerChatTag("GG EZ", "GG EZ | ", ChatColor.GOLD, "rare", Material.GOLDEN_APPLE, 16);
        cosmeticsManager.registerChatTag("STAY MAD", "Stay Mad | ", ChatColor.DARK_RED, "epic", Material.TNT, 17);
        cosmeticsManager.registerChatTag("??????", "?????? | ", ChatColor.LIGHT_PURPLE, "legendary", Material.ENCHANTED_BOOK, 18);
        cosmeticsManager.registerChatTag("Secret", "Secret | ", ChatColor.DARK_GRAY, "mythic", Material.BARRIER, 19);
        cosmeticsManager.registerChatTag("Arcane", "Arcane | ", ChatColor.DARK_PURPLE, "legendary", Material.AMETHYST_SHARD, 20);
        cosmeticsManager.registerChatTag("Dragonborn", "Dragonborn | ", ChatColor.DARK_AQUA, "mythic", Material.DRAGON_HEAD, 21);
        cosmeticsManager.registerChatTag("S Tier", "S-Tier | ", ChatColor.AQUA, "rare", Material.DIAMOND, 22);
        cosmeticsManager.registerChatTag("Deathless", "Deathless | ", ChatColor.DARK_BLUE, "epic", Material.TOTEM_OF_UNDYING, 23);
        cosmeticsManager.registerChatTag("Immortal", "Immortal | ", ChatColor.WHITE, "mythic", Material.NETHER_STAR, 24);
        cosmeticsManager.registerChatTag("E", "E | ", ChatColor.GREEN, "common", Material.PAPER, 25);
        cosmeticsManager.registerChatTag("Potato", "Potato | ", ChatColor.GOLD, "uncommon", Material.POTATO, 26);

        //{arrow particle name, particle, rarity, iconMaterial, Order value}
        cosmeticsManager.registerArrowParticle("Water Arrow", Particle.DRIPPING_WATER, "common", Material.WATER_BUCKET, 1);
        // Several arrow cosmetics reuse a particle under different names and rarities.
        // ELECTRIC_SPARK appears as both Spark Arrow (rare) and Electric Arrow (mythic).
        cosmeticsManager.registerArrowParticle("Lava Arrow", Particle.LAVA, "common", Material.LAVA_BUCKET, 2);
        cosmeticsManager.registerArrowParticle("Flame Arrow", Particle.FLAME, "uncommon", Material.BLAZE_POWDER, 3);
        cosmeticsManager.registerArrowParticle("Smoke Arrow", Particle.SMOKE, "common", Material.CAMPFIRE, 4);
        cosmeticsManager.registerArrowParticle("Spark Arrow", Particle.ELECTRIC_SPARK, "rare", Material.FIREWORK_ROCKET, 5);
        cosmeticsManager.registerArrowParticle("Heart Arrow", Particle.HEART, "epic", Material.POPPY, 6);
        cosmeticsManager.registerArrowParticle("Soul Arrow", Particle.SOUL, "uncommon", Material.SOUL_SAND, 7);
        cosmeticsManager.registerArrowParticle("Snow Arrow", Particle.ITEM_SNOWBALL, "common", Material.SNOWBALL, 8);
        cosmeticsManager.registerArrowParticle("Slime Arrow", Particle.ITEM_SLIME, "uncommon", Material.SLIME_BALL, 9);
        cosmeticsManager.registerArrowParticle("Music Arrow", Particle.NOTE, "rare", Material.JUKEBOX, 10);
        cosmeticsManager.registerArrowParticle("Bubble Arrow", Particle.BUBBLE_POP, "common", Material.WATER_BUCKET, 11);
        cosmeticsManager.registerArrowParticle("Portal Arrow", Particle.PORTAL, "epic", Material.ENDER_PEARL, 12);
        cosmeticsManager.registerArrowParticle("Cloud Arrow", Particle.CLOUD, "common", Material.FEATHER, 13);
        cosmeticsManager.registerArrowParticle("Redstone Arrow", Particle.CRIMSON_SPORE, "uncommon", Material.REDSTONE, 14);
        cosmeticsManager.registerArrowParticle("Ash Arrow", Particle.ASH, "rare", Material.BASALT, 15);
        cosmeticsManager.registerArrowParticle("Effect Arrow", Particle.EFFECT, "legendary", Material.DRAGON_BREATH, 16);
        cosmeticsManager.registerArrowParticle("Crit Arrow", Particle.CRIT, "common", Material.IRON_SWORD, 17);
        cosmeticsManager.registerArrowParticle("Magic Arrow", Particle.ENCHANT, "epic", Material.GLASS_BOTTLE, 18);
        cosmeticsManager.registerArrowParticle("Electric Arrow", Particle.ELECTRIC_SPARK, "mythic", Material.LIGHTNING_ROD, 19);
        cosmeticsManager.registerArrowParticle("Ink Arrow", Particle.SQUID_INK, "uncommon", Material.INK_SAC, 20);
        cosmeticsManager.registerArrowParticle("Campfire Arrow", Particle.CAMPFIRE_SIGNAL_SMOKE, "rare", Material.CAMPFIRE, 21);
        cosmeticsManager.registerArrowParticle("Glow Arrow", Particle.GLOW, "common", Material.GLOWSTONE_DUST, 22);
        cosmeticsManager.registerArrowParticle("Explosion Arrow", Particle.EXPLOSION, "uncommon", Material.TNT, 23);
        cosmeticsManager.registerArrowParticle("Enchanted Arrow", Particle.ENCHANTED_HIT, "rare", Material.ENCHANTING_TABLE, 24);
        cosmeticsManager.registerArrowParticle("Totem Arrow", Particle.TOTEM_OF_UNDYING, "legendary", Material.TOTEM_OF_UNDYING, 25);
        cosmeticsManager.registerArrowParticle("Poison Arrow", Particle.EGG_CRACK, "epic", Material.SPIDER_EYE, 26);
        cosmeticsManager.registerArrowParticle("Warden Arrow", Particle.SONIC_BOOM, "mythic", Material.ECHO_SHARD, 27);
        cosmeticsManager.registerArrowParticle("Green Spark Arrow", Particle.HAPPY_VILLAGER, "common", Material.EMERALD, 28);
        cosmeticsManager.registerArrowParticle("Blood Arrow", Particle.DAMAGE_INDICATOR, "rare", Material.RED_DYE, 29);
        cosmeticsManager.registerArrowParticle("Ender Arrow", Particle.END_ROD, "epic", Material.END_ROD, 30);
        cosmeticsManager.registerArrowParticle("Nether Arrow", Particle.SMALL_FLAME, "uncommon", Material.NETHERRACK, 31);
        cosmeticsManager.registerArrowParticle("Gold Spark Arrow", Particle.WAX_ON, "rare", Material.GOLD_NUGGET, 32);
        cosmeticsManager.registerArrowParticle("Dragon Arrow", Particle.DRAGON_BREATH, "mythic", Material.BLACK_DYE, 33);
        cosmeticsManager.registerArrowParticle("Frost Arrow", Particle.SNOWFLAKE, "epic", Material.ICE, 34);
        cosmeticsManager.registerArrowParticle("Cursed Arrow", Particle.SCULK_CHARGE_POP, "mythic", Material.SCULK_SHRIEKER, 35);

        //{elytra particle name, particle type, rarity, iconMaterial, Order value}
        cosmeticsManager.registerElytraParticle("Flame Trail", Particle.FLAME, "uncommon", Material.BLAZE_POWDER, 1);
        // Elytra particles also reuse types. FLAME backs Flame Trail, Flame Whirl and Sun Flare,
        // and PORTAL backs Ender Pulse, Nether Spark and Void Rift.
        cosmeticsManager.registerElytraParticle("Soul Sparkle", Particle.SOUL, "rare", Material.SOUL_SAND, 2);
        cosmeticsManager.registerElytraParticle("Heart Drift", Particle.HEART, "uncommon", Material.RED_DYE, 3);
        cosmeticsManager.registerElytraParticle("Cloud Puff", Particle.CLOUD, "common", Material.WHITE_WOOL, 4);
        cosmeticsManager.registerElytraParticle("Water Drip", Particle.DRIPPING_WATER, "common", Material.WATER_BUCKET, 5);
        cosmeticsManager.registerElytraParticle("Smoke Ring", Particle.SMOKE, "uncommon", Material.COAL, 6);
        cosmeticsManager.registerElytraParticle("Crit Sparks", Particle.CRIT, "rare", Material.IRON_SWORD, 7);
        cosmeticsManager.registerElytraParticle("Magic Dust", Particle.ENCHANT, "epic", Material.LAPIS_LAZULI, 8);
        cosmeticsManager.registerElytraParticle("Dragon Breath", Particle.DRAGON_BREATH, "epic", Material.DRAGON_BREATH, 9);
        cosmeticsManager.registerElytraParticle("Redstone Trail", Particle.CRIMSON_SPORE, "common", Material.REDSTONE, 10);
        cosmeticsManager.registerElytraParticle("Glow Trail", Particle.END_ROD, "rare", Material.GLOWSTONE_DUST, 11);
        cosmeticsManager.registerElytraParticle("Lava Drip", Particle.DRIPPING_LAVA, "rare", Material.LAVA_BUCKET, 12);
        cosmeticsManager.registerElytraParticle("Spore Cloud", Particle.SPORE_BLOSSOM_AIR, "epic", Material.SPORE_BLOSSOM, 13);
        cosmeticsManager.registerElytraParticle("Campfire Smoke", Particle.LARGE_SMOKE, "uncommon", Material.CAMPFIRE, 14);
        cosmeticsManager.registerElytraParticle("Electric Surge", Particle.ELECTRIC_SPARK, "epic", Material.LEAD, 15);
        cosmeticsManager.registerElytraParticle("Comet Trail", Particle.SWEEP_ATTACK, "legendary", Material.NETHER_STAR, 16);
        // Bubble Stream takes order 35 even though it is listed seventeenth. The entries after it
        // take 17 to 34, so the values 1 to 35 are each used once.
        cosmeticsManager.registerElytraParticle("Bubble Stream", Particle.BUBBLE_COLUMN_UP, "common", Material.PRISMARINE_SHARD, 35);
        cosmeticsManager.registerElytraParticle("Snow Drift", Particle.ITEM_SNOWBALL, "uncommon", Material.SNOWBALL, 17);
        cosmeticsManager.registerElytraParticle("Ender Pulse", Particle.PORTAL, "rare", Material.ENDER_PEARL, 18);
        cosmeticsManager.registerElytraParticle("Flame Whirl", Particle.FLAME, "epic", Material.BLAZE_ROD, 19);
        cosmeticsManager.registerElytraParticle("Sparkler", Particle.WAX_ON, "epic", Material.FIREWORK_ROCKET, 20);
        cosmeticsManager.registerElytraParticle("Rain Drip", Particle.DRIPPING_WATER, "common", Material.WATER_BUCKET, 21);
        cosmeticsManager.registerElytraParticle("Echo Pulse", Particle.HAPPY_VILLAGER, "rare", Material.EMERALD, 22);
        cosmeticsManager.registerElytraParticle("Ash Drift", Particle.WHITE_SMOKE, "uncommon", Material.BLACK_CONCRETE, 23);
        cosmeticsManager.registerElytraParticle("Electro Zaps", Particle.CRIT, "epic", Material.GUNPOWDER, 24);
        cosmeticsManager.registerElytraParticle("Twilight Mist", Particle.EFFECT, "rare", Material.PURPLE_DYE, 25);
        cosmeticsManager.registerElytraParticle("Leaf Swirl", Particle.CHERRY_LEAVES, "uncommon", Material.OAK_LEAVES, 26);
        cosmeticsManager.registerElytraParticle("Blazing Path", Particle.LAVA, "epic", Material.MAGMA_BLOCK, 27);
        cosmeticsManager.registerElytraParticle("Nether Spark", Particle.PORTAL, "legendary", Material.NETHERITE_SCRAP, 28);
        cosmeticsManager.registerElytraParticle("Electric Flash", Particle.ELECTRIC_SPARK, "epic", Material.LEAD, 29);
        cosmeticsManager.registerElytraParticle("Butterfly Drift", Particle.FALLING_DUST, "rare", Material.YELLOW_DYE, 30);
        cosmeticsManager.registerElytraParticle("Firework Sparkle", Particle.FIREWORK, "epic", Material.FIREWORK_STAR, 31);
        cosmeticsManager.registerElytraParticle("Ice Crystals", Particle.SNOWFLAKE, "rare", Material.ICE, 32);
        cosmeticsManager.registerElytraParticle("Sun Flare", Particle.FLAME, "legendary", Material.GOLD_BLOCK, 33);
        cosmeticsManager.registerElytraParticle("Void Rift", Particle.PORTAL, "mythic", Material.OBSIDIAN, 34);

    }
}
