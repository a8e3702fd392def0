/*
 * Checks supply drops: the first tick announces a drop within 1250 blocks of the origin at height
 * 65, holding at least one item. The drop turns to air once looted, even while a tracker is held
 * in another world. A drop left alone is announced as despawned 18000 ticks after it landed, and a
 * new one is announced on that same tick.
 */
package me.sydalin.WolfCosmetics;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/** J14: a supply drop lands at once and every 15 minutes, goes once emptied, despawns when left. */
class SupplyDropTest extends PluginHarness {
    /**
     * Groups 2 and 3 capture the signed x and z, for either drop type.
     */
    private static final Pattern LANDED = Pattern.compile("supply drop with (GEAR|COSMETICS) has landed at (-?\\d+), (-?\\d+)!");

    /** The x and z of the drop that the printed lines announce. */
    static int[] landed(String printed) {
        Matcher matcher = LANDED.matcher(printed);
        // Fails the calling test, showing the text, if no drop was announced.
        assertTrue(matcher.find(), printed);
        return new int[] {Integer.parseInt(matcher.group(2)), Integer.parseInt(matcher.group(3))};
    }

    @Test
    void dropLandsFilledAndGoesOnceEmptiedEvenWithATrackerInAnotherWorld() {
        run("join Steve", "join Alex");
        int[] drop = landed(run("tick 1"));
        assertTrue(Math.abs(drop[0]) <= 1250 && Math.abs(drop[1]) <= 1250);
        String block = "block " + drop[0] + " 65 " + drop[1];
        String chest = run(block);
        assertTrue(chest.contains(": CHEST \"Supply Drop\""), chest);
        assertTrue(count(chest, "  slot ") >= 1, chest);

        // Steve carries a tracker into the nether while Alex empties the chest; the next 20 ticks
        // must not print an error.
        run("Steve /compass", "Steve tp 0 65 0 world_nether", "Alex loot " + drop[0] + " 65 " + drop[1]);
        String printed = run("tick 20", block);
        assertFalse(printed.contains("error"), printed);
        assertTrue(printed.contains(": AIR"), printed);
    }

    @Test
    void standingDropDespawnsAfterFifteenMinutesAndANewOneLands() {
        int[] drop = landed(run("tick 1"));
        // The drop landed on tick 1, so after 17999 more ticks it is 1 tick short of 18000 and
        // must still stand.
        String printed = run("tick 17999");
        assertFalse(printed.contains("despawned"));
        printed = run("tick 1");
        assertTrue(printed.contains("The supply drop at " + drop[0] + ", " + drop[1] + " has despawned!"), printed);
        landed(printed);
        assertTrue(run("block " + drop[0] + " 65 " + drop[1]).contains(": AIR"));
    }
}
