/*
 * Checks /givecrate from the console and from a player: crates land in the target's first free
 * slot in the stated amount, both sides get a message, and a full inventory drops the crate. A
 * missing amount, an unknown player, an unknown crate type or a non-numeric amount is refused with
 * its own message plus the usage line.
 */
package me.sydalin.WolfCosmetics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** J3: /givecrate from the console or a player, and each of its refusals. */
class GiveCrateTest extends PluginHarness {
    @Test
    void givesCommonAndRareCrates() {
        run("join Steve", "join Alex");
        String printed = run("/givecrate Steve rare 2", "Steve inv");
        assertTrue(printed.contains("[console] You have given a rare cosmetic crate to Steve!"));
        assertTrue(printed.contains("[Steve] You have received a rare cosmetic crate!"));
        assertTrue(printed.contains("[Steve] slot 0: 2 x ENDER_CHEST \"&9Rare Cosmetic Crate\""), printed);
        // Rare crates carry custom model data 6.
        assertTrue(printed.contains("model=6"));

        printed = run("Steve /givecrate Alex common 3", "Alex inv");
        assertTrue(printed.contains("[Steve] You have given a common cosmetic crate to Alex!"));
        assertTrue(printed.contains("[Alex] slot 0: 3 x CHEST \"&aCommon Cosmetic Crate\""), printed);
        // Alex's three common crates share one slot, so 35 dirt fill the rest.
        fillInventory("Alex", 1);
        assertTrue(run("/givecrate Alex rare 1").contains("[world] dropped 1 x ENDER_CHEST \"&9Rare Cosmetic Crate\""));
    }

    @Test
    void refusesBadArgumentsWithTheirMessageAndTheUsage() {
        run("join Steve");
        // Each case pairs a command with the message it must print; the missing and non-numeric
        // amounts both print the usage text.
        String[][] cases = {
                {"/givecrate Steve rare", "Usage: /givecrate <player> <common|rare> <amount>"},
                {"/givecrate Bob rare 1", "Player Bob not found!"},
                {"/givecrate Steve purple 1", "Invalid crate type! Use 'common' or 'rare'."},
                {"/givecrate Steve rare many", "Usage: /givecrate <player> <common|rare> <amount>"},
        };
        for (String[] line : cases) {
            String printed = run(line[0]);
            assertTrue(printed.contains("[console] " + line[1]), printed);
            // A line starting with /givecrate is the usage the server prints after the command is
            // refused.
            assertTrue(printed.contains("[console] /givecrate"), "the server adds the usage line");
        }
        // No case may give Steve anything, so his inventory prints nothing.
        assertEquals("", run("Steve inv"));
    }
}
