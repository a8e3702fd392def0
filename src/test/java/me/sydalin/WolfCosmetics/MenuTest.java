/*
 * Checks the cosmetics menus. /cosmetics is refused to the console and opens a 27-slot main menu
 * with six category buttons. A category menu shows a clear button, unlocked and locked items, and
 * page and back buttons; it equips unlocked items, refuses locked ones, ignores clicks in the
 * player's own inventory and returns to the main menu. The egg permission counts as owning the Egg
 * Aura, and elytra particles sit at their own slots.
 */
package me.sydalin.WolfCosmetics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** J6 and J7: the main menu, and category menus that equip, refuse, clear and go back. */
class MenuTest extends PluginHarness {
    @Test
    void mainMenuOpensForAPlayerOnly() {
        assertTrue(run("/cosmetics").contains("[console] &cOnly players can use this command!"));
        String menu = run("join Steve", "Steve /cosmetics");
        assertTrue(menu.contains("[Steve] opens \"&bCosmetics Menu\" (27 slots)"), menu);
        // Only filled slots are listed, so exactly the six buttons must appear.
        assertEquals(6, count(menu, "[Steve]   slot "));
        for (String button : new String[] {"10: 1 x BLAZE_POWDER \"&cAuras\"", "11: 1 x DIAMOND_SWORD \"&6Kill Effects\"",
                "12: 1 x PAPER \"&eChat Colors\"", "14: 1 x NAME_TAG \"&dChat Tags\"", "15: 1 x ARROW \"&9Arrow Particles\"",
                "16: 1 x ELYTRA \"&aElytra Particles\""}) {
            assertTrue(menu.contains("slot " + button), button);
        }
    }

    @Test
    void categoryMenuEquipsUnlockedRefusesLockedClearsAndGoesBack() {
        run("join Steve", "tick 1");
        unlock("Steve", "Flame Aura");
        String menu = run("Steve /cosmetics", "Steve click 10");
        // A category menu has 54 slots: items start at slot 0, and the bottom row holds previous
        // page at 45, back at 49 and next page at 53.
        assertTrue(menu.contains("[Steve] opens \"&cAuras Menu\" (54 slots)"), menu);
        for (String item : new String[] {"0: 1 x GLASS \"&cNo Aura\"", "1: 1 x BLAZE_POWDER \"&6Flame Aura\"",
                "2: 1 x FIREWORK_STAR \"&7Water Aura\"", "45: 1 x ARROW \"&ePrevious Page\"",
                "49: 1 x BARRIER \"&cBack to Main Menu\"", "53: 1 x ARROW \"&eNext Page\""}) {
            assertTrue(menu.contains("slot " + item), item);
        }
        assertTrue(run("Steve click 1").contains("[Steve] &aYou have equipped the Flame Aura aura."));
        assertTrue(run("Steve click 2").contains("[Steve] You have not unlocked this aura yet!"));

        // Slots 54 and above lie in the player's own inventory below the 54-slot menu, so clicks
        // there must print nothing.
        assertEquals("", run("Steve click 54", "Steve click 55", "Steve click 57"));
        assertTrue(count(run("tick 40"), "particle FLAME x8 ") > 0, "own-inventory clicks leave the aura on");
        // Slot 0 is the No Aura button; 20 ticks pass before particles are counted again.
        run("Steve click 0", "tick 20");
        assertEquals(0, count(run("tick 40"), "particle FLAME x8 "));

        assertTrue(run("Steve click 49").contains("opens \"&bCosmetics Menu\""));
        // Every other category must also ignore own-inventory clicks; slot 49 goes back to the
        // main menu before the next category opens.
        for (int category : new int[] {11, 12, 14, 15, 16}) {
            run("Steve click " + category);
            assertEquals("", run("Steve click 54", "Steve click 55"), "own-inventory clicks in menu " + category);
            run("Steve click 49");
        }
    }

    @Test
    void eggAuraCountsTheEggPermissionAsUnlocked() {
        run("join Steve", "Steve /cosmetics", "Steve click 10");
        // Slot 20 holds the Egg Aura, which Steve has neither unlocked nor has the permission for.
        String printed = run("Steve click 20");
        assertTrue(printed.contains("You have not unlocked this aura yet!"));
        assertFalse(printed.contains("equipped"), printed);

        // With the permission, the aura equips exactly once and prints no refusal.
        printed = run("Steve perm voteSMPPlugin.egg", "Steve click 20");
        assertEquals(1, count(printed, "You have equipped the Egg Aura aura."));
        assertFalse(printed.contains("not unlocked"), printed);

        // Having both the unlock and the permission must still equip it only once.
        unlock("Steve", "Egg Aura");
        assertEquals(1, count(run("Steve /cosmetics", "Steve click 10", "Steve click 20"), "You have equipped the Egg Aura aura."));
    }

    @Test
    void eachElytraParticleIsShownAndEquippedAtItsOwnSlot() {
        run("join Steve");
        unlock("Steve", "Comet Trail");
        unlock("Steve", "Bubble Stream");
        String menu = run("Steve /cosmetics", "Steve click 16");
        // Comet Trail and Bubble Stream sit at slots 16 and 35, and a click on each of those slots
        // must equip that one.
        assertTrue(menu.contains("slot 16: 1 x NETHER_STAR \"&6Comet Trail\"") && menu.contains("slot 35: 1 x PRISMARINE_SHARD \"&6Bubble Stream\""), menu);
        assertTrue(run("Steve click 16").contains("You have equipped the Comet Trail"));
        assertTrue(run("Steve click 35").contains("You have equipped the Bubble Stream"));
    }
}
