/*
 * Checks that a kill plays the killer's equipped kill effect at the victim's location. Nothing
 * plays before one is equipped, and nothing plays when the killer has none, even if the victim has
 * one.
 */
package me.sydalin.WolfCosmetics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** J9: a kill plays the killer's equipped kill effect where the victim died. */
class KillEffectTest extends PluginHarness {
    @Test
    void killPlaysOnlyTheKillersEquippedEffect() {
        run("join Steve", "join Alex", "Alex tp 10 65 20");
        assertEquals("", run("Steve kill Alex"));

        unlock("Steve", "Poof");
        equip("Steve", 11, 6);
        String printed = run("Steve kill Alex");
        assertTrue(printed.contains("[world] particle CLOUD x30 at 10.0 65.0 20.0"), printed);
        assertTrue(printed.contains("[world] sound ENTITY_ITEM_BREAK at 10.0 65.0 20.0"), printed);

        assertEquals("", run("Alex kill Steve"));
    }
}
