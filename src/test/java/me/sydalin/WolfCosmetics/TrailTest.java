/*
 * Checks arrow trails, a small flame burst each tick while the arrow flies and a larger one on
 * hitting, after which they stop. It also checks elytra trails, which show only while gliding with
 * an elytra worn.
 */
package me.sydalin.WolfCosmetics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

/** J11 and J12: arrow trails while the arrow flies, elytra trails while the player glides. */
class TrailTest extends PluginHarness {
    @Test
    void arrowTrailsEachTickBurstsOnLandingThenStops() {
        run("join Steve", "join Alex");
        unlock("Steve", "Flame Arrow");
        equip("Steve", 15, 3);
        // A firework shot from a crossbow must pass through without an error.
        assertFalse(run("Steve shoot firework").contains("error"), "a firework from a crossbow is no arrow");
        // Three ticks of flight give three small bursts.
        assertEquals(3, count(run("Steve shoot", "tick 3"), "particle FLAME x5 "));
        assertEquals(1, count(run("Steve hit"), "particle FLAME x20 "));
        assertEquals(0, count(run("tick 2"), "particle FLAME x5 "));

        // Alex has no arrow trail equipped, so nothing is drawn.
        assertEquals(0, count(run("Alex shoot", "tick 2", "Alex hit"), "particle"));
    }

    @Test
    void elytraTrailsWhileGlidingWithAnElytraOnly() {
        run("join Steve", "tick 1");
        unlock("Steve", "Flame Trail");
        equip("Steve", 16, 1);
        // Gliding without an elytra worn must draw nothing.
        assertEquals(0, count(run("Steve glide", "tick 4", "Steve land"), "particle"));

        run("Steve wear ELYTRA");
        // Six ticks of gliding with the elytra give exactly three bursts.
        assertEquals(3, count(run("Steve glide", "tick 6"), "particle FLAME x10 "));
        assertEquals(0, count(run("Steve land", "tick 4"), "particle FLAME x10 "));
    }
}
