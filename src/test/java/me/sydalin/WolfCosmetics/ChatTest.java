/*
 * Checks how a chat line is formatted: plain with no cosmetics, with the chat colour applied to
 * the message, and with the tag's colour and text before the name. It then checks that clearing
 * the colour leaves the tag in place.
 */
package me.sydalin.WolfCosmetics;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** J10: a chat line shows the equipped tag in its colour before the name and the message in the chosen colour. */
class ChatTest extends PluginHarness {
    @Test
    void chatLineShowsTagAndColour() {
        run("join Steve");
        // The percent sign in the message must come through unchanged.
        assertTrue(run("Steve chat 100% plain").contains("[chat] Steve&r: 100% plain"));

        unlock("Steve", "Green Chat Color");
        String equipped = equip("Steve", 12, 1);
        assertTrue(equipped.contains("[Steve] &aYou have equipped the &aGreen Chat Color&a chat color."), equipped);
        assertTrue(equipped.contains("[Steve] &7You have equipped the chat color: &r&aGreen Chat Color"), equipped);
        // Equipping a colour must not print any chat-tag message.
        assertFalse(equipped.contains("chat tag"), equipped);

        unlock("Steve", "Warrior Tag");
        equip("Steve", 14, 3);
        assertTrue(run("Steve chat hi").contains("[chat] &9WARRIOR | Steve&r: &ahi"));

        // Slot 12 opens the chat colour menu, and slot 0 in that menu clears the colour.
        String cleared = run("Steve /cosmetics", "Steve click 12", "Steve click 0", "Steve chat hi");
        assertTrue(cleared.contains("You have cleared your chat color."));
        assertTrue(cleared.contains("[chat] &9WARRIOR | Steve&r: hi"), cleared);
    }
}
