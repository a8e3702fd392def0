/*
 * Checks unlock items. Using a PAPER with model data 7 named after a cosmetic unlocks it, reports
 * its group, uses up the item and saves the name under that group in the player's data file. A
 * second copy is refused and kept, and an item with no display name is refused and kept.
 */
package me.sydalin.WolfCosmetics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

import org.junit.jupiter.api.Test;

/** J5: an unlock item saves its cosmetic under its group and is used up, once. */
class UnlockTest extends PluginHarness {
    @Test
    void unlockIsSavedUnderItsGroupAndTheItemUsedUp() throws IOException {
        run("join Steve");
        // Each pair is a cosmetic and the group it is reported and saved under.
        String[][] cosmetics = {{"Flame Aura", "aura"}, {"Poof", "kill"}, {"Green Chat Color", "chat"},
                {"Noob", "tag"}, {"Flame Arrow", "arrow"}, {"Flame Trail", "elytra"}};
        for (String[] cosmetic : cosmetics) {
            String printed = unlock("Steve", cosmetic[0]);
            assertTrue(printed.contains("You have unlocked " + cosmetic[0] + "! (" + cosmetic[1] + ")"), printed);
        }
        // Every unlock used up its paper, so the inventory prints nothing.
        assertEquals("", run("Steve inv"));

        UUID uuid = UUID.nameUUIDFromBytes("OfflinePlayer:Steve".getBytes(StandardCharsets.UTF_8));
        String saved = Files.readString(dataFile("playerdata/" + uuid + ".yml").toPath());
        for (String[] cosmetic : cosmetics) {
            // Each group holds its one cosmetic as a YAML list item.
            assertTrue(saved.contains("  " + cosmetic[1] + ":\n  - " + cosmetic[0] + "\n"), saved);
        }
    }

    @Test
    void alreadyUnlockedKeepsTheItemAndANamelessItemIsRefused() {
        run("join Steve");
        // Two papers share one stack: the first use unlocks and takes one, and the second is
        // refused and leaves the last.
        String printed = run("Steve give PAPER 2 7 Green Chat Color", "Steve use", "Steve use", "Steve inv");
        assertEquals(1, count(printed, "You have unlocked Green Chat Color!"));
        assertTrue(printed.contains("You have already unlocked this cosmetic!"));
        assertTrue(printed.contains("slot 0: 1 x PAPER \"Green Chat Color\""), printed);

        // Slot 1 gets a nameless paper, which is then held and used.
        printed = run("Steve give PAPER 1 7", "Steve hold 1", "Steve use", "Steve inv");
        assertTrue(printed.contains("This item doesn't have a valid display name!"));
        assertTrue(printed.contains("slot 1: 1 x PAPER model=7"), printed);
    }
}
