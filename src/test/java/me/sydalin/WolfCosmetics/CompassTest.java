/*
 * Checks /compass against a supply drop that lands on the first tick. It covers the tracker's
 * name, lore and lodestone target, the lore refreshing after the player moves, and dropping the
 * item when the inventory is full. It also covers the refusals when no drop is in the player's
 * world, when the drop has been looted, or when the compass or drops are turned off in config.yml.
 */
package me.sydalin.WolfCosmetics;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;

import org.junit.jupiter.api.Test;

/** J15: /compass gives a tracker that points at the nearest drop and keeps its lore up to date. */
class CompassTest extends PluginHarness {
    /**
     * Gives the expected whole-metre distance in the lore: the horizontal distance from x and z to
     * the centre of the drop's block, truncated toward zero. For example, a drop at 3, 4 seen from
     * 0, 0 gives hypot(3.5, 4.5) = 5.70, printed as 5.
     */
    private static int distance(double x, double z, int[] drop) {
        return (int) Math.hypot(drop[0] + 0.5 - x, drop[1] + 0.5 - z);
    }

    @Test
    void trackerPointsAtTheDropWithDistanceAndCoordinates() {
        run("join Steve");
        int[] drop = SupplyDropTest.landed(run("tick 1"));
        String coordinates = "Coordinates: &6" + drop[0] + " 65 " + drop[1];
        String printed = run("Steve /compass", "Steve inv");
        assertTrue(printed.contains("[Steve] &aGiven supply drop tracker compass!"), printed);
        assertTrue(printed.contains("[Steve] sound ITEM_LODESTONE_COMPASS_LOCK"));
        assertTrue(printed.contains("COMPASS \"&eSupply Drop Tracker\""), printed);
        assertTrue(printed.contains("Distance: &6" + distance(0, 0, drop) + "m, &8" + coordinates + "]"), printed);
        // The lodestone points at the block centre, half a block in from the drop's x and z, at
        // height 65.
        assertTrue(printed.contains("lodestone=world " + (drop[0] + 0.5) + " 65.0 " + (drop[1] + 0.5)), printed);

        // After a 20-tick period the lore must show the new distance from 100, 100, with the
        // coordinates unchanged.
        printed = run("Steve tp 100 65 100", "tick 20", "Steve inv");
        assertTrue(printed.contains("Distance: &6" + distance(100, 100, drop) + "m, &8" + coordinates + "]"), printed);

        run("join Alex");
        // Alex holds nothing yet, so 36 dirt fill every slot and the compass must be dropped into
        // the world.
        fillInventory("Alex", 0);
        assertTrue(run("Alex /compass").contains("[world] dropped 1 x COMPASS \"&eSupply Drop Tracker\""));
    }

    @Test
    void noDropInThePlayersWorldOrNoneStandingGetsAMessage() {
        run("join Steve", "join Alex");
        int[] drop = SupplyDropTest.landed(run("tick 1"));
        // Steve moves to the nether while the drop stands in the overworld.
        String printed = run("Steve tp 0 65 0 world_nether", "Steve /compass");
        assertTrue(printed.contains("[Steve] &cThere is no supply drop to track right now!"), printed);

        // Looting empties the drop and it is gone after 20 ticks, so nothing may be tracked and no
        // compass or sound may appear.
        printed = run("Alex loot " + drop[0] + " 65 " + drop[1], "tick 20", "Alex /compass", "Alex inv");
        assertTrue(printed.contains("[Alex] &cThere is no supply drop to track right now!"), printed);
        assertFalse(printed.contains("error") || printed.contains("COMPASS") || printed.contains("[Alex] sound"), printed);
    }

    @Test
    void disabledCompassOrDropsAreRefused() throws IOException {
        run("join Steve");
        // reloadWith edits config.yml and reloads, so the next /compass reads the new flag.
        reloadWith(config -> config.replace("compassEnabled: true", "compassEnabled: false"));
        assertTrue(run("tick 1", "Steve /compass").contains("[Steve] &cCompass is disabled! Ask your server owner to enable it!"));
        reloadWith(config -> config.replace("compassEnabled: false", "compassEnabled: true")
                .replace("supplyDropsEnabled: true", "supplyDropsEnabled: false"));
        String printed = run("tick 20", "Steve /compass");
        assertTrue(printed.contains("[Steve] &cSupply drops are currently disabled!"));
        // With drops disabled, no new drop may be announced during these 20 ticks.
        assertFalse(printed.contains("has landed"), printed);
    }
}
