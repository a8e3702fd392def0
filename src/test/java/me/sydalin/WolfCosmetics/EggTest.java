/*
 * Checks /egg: without the permission it only echoes the command, and with it one egg goes into
 * slot 0. A second use within the cooldown is refused, and a full inventory drops the egg.
 */
package me.sydalin.WolfCosmetics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** J16: /egg gives one egg every five minutes to a player with the permission. */
class EggTest extends PluginHarness {
    @Test
    void eggWithThePermissionThenACooldown() {
        run("join Steve");
        // Without the permission, only the typed line is printed and the inventory stays empty.
        assertEquals("[Steve] /egg", run("Steve /egg", "Steve inv").strip());

        String printed = run("Steve perm voteSMPPlugin.egg", "Steve /egg", "Steve inv");
        assertTrue(printed.contains("[Steve] &aegg."));
        assertTrue(printed.contains("slot 0: 1 x EGG"));
        assertFalse(printed.contains("/egg"), printed);

        printed = run("Steve /egg", "Steve inv");
        // Both 299 and 300 are accepted, since a little time may pass after the first use.
        assertTrue(printed.matches("(?s).*You must wait (299|300) seconds before egg\\..*"), printed);
        assertEquals(1, count(printed, "x EGG"));

        run("join Alex", "Alex perm voteSMPPlugin.egg");
        fillInventory("Alex", 0);
        assertTrue(run("Alex /egg").contains("[world] dropped 1 x EGG"));
    }
}
