/*
 * Checks what enabling the plugin does: config.yml is written, the six rarity rates are logged,
 * the console is refused the player commands, and each category menu lists its items. It also
 * checks that rates from an edited config reach crate openings, that invalid entries are logged
 * and skipped, and that a missing rates section leaves the defaults in use.
 */
package me.sydalin.WolfCosmetics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/** J1 and J2: enabling writes the config, loads its drop rates, registers cosmetics and commands. */
class EnableTest extends PluginHarness {
    @Test
    void enableWritesConfigLoadsRatesAndRegistersEverything() {
        String log = run();
        assertTrue(dataFile("config.yml").isFile());
        for (String rate : new String[] {"Common=60.0", "Uncommon=25.0", "Rare=10.0", "Epic=3.0", "Legendary=1.5", "Mythic=0.5"}) {
            assertTrue(log.contains(rate), rate);
        }
        assertTrue(log.contains("INFO: Cosmetic drop rates loaded: {"));

        // The console is not a player, so /compass and /egg refuse it; /givecrate with no
        // arguments prints its usage.
        assertTrue(run("/compass").contains("[console] &cOnly players can use this command!"));
        assertTrue(run("/egg").contains("[console] &cOnly players can use this command."));
        assertTrue(run("/givecrate").contains("Usage: /givecrate <player> <common|rare> <amount>"));

        run("join Steve");
        // Each pair is a main-menu slot and the number of FIREWORK_STAR items expected in that
        // category's menu, for example slot 10 with 27.
        int[][] categories = {{10, 27}, {11, 9}, {12, 8}, {14, 26}, {15, 35}, {16, 35}};
        for (int[] category : categories) {
            String menu = run("Steve /cosmetics", "Steve click " + category[0]);
            assertEquals(category[1], count(menu, "FIREWORK_STAR"), "menu " + category[0]);
        }
    }

    @Test
    void configRatesReachTheCratesAndBadOnesAreSkipped() throws IOException {
        // The new config holds only the rates section: Common has an invalid value and Mythic gets
        // 100, so Mythic is the only rate loaded.
        String log = reloadWith(config -> "cosmeticDropRates:\n  Common: lots\n  Mythic: 100\n");
        assertTrue(log.contains("SEVERE: Invalid drop chance for rarity 'Common': lots"));
        assertTrue(log.contains("Cosmetic drop rates loaded: {Mythic=100.0}"));
        // The reload must keep the edited file rather than write the defaults over it.
        assertTrue(Files.readString(dataFile("config.yml").toPath()).contains("lots"), "an existing config is kept");

        String inventory = run("join Steve", "/givecrate Steve common 1", "Steve use", "Steve inv");
        // With Mythic as the only rate, a common crate must give a mythic unlock item with model
        // data 7.
        assertTrue(inventory.contains("lore=[mythic] model=7"), inventory);
    }

    @Test
    void missingRatesSectionIsReportedAndDefaultsStay() throws IOException {
        // The rewritten config has no cosmeticDropRates section at all.
        String log = reloadWith(config -> "supplyDropsEnabled: true\n");
        assertTrue(log.contains("SEVERE: No 'cosmeticDropRates' section found in config.yml!"));
        assertFalse(log.contains("Cosmetic drop rates loaded"));

        String inventory = run("join Steve", "/givecrate Steve rare 1", "Steve use", "Steve inv");
        // A rare crate must still give rare or better, which shows the default rates still apply.
        assertTrue(inventory.matches("(?s).*lore=\\[(rare|epic|legendary|mythic)] model=7.*"), inventory);
    }
}
