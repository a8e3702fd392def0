package me.sydalin.WolfCosmetics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** J8: an equipped aura draws its particles around the player once every period, with one task. */
class AuraTest extends PluginHarness {
    @Test
    void auraDrawsOneTasksWorthPerPeriodHoweverLongItIsWorn() {
        run("join Steve", "tick 1");
        unlock("Steve", "Flame Aura");
        equip("Steve", 10, 1);
        // The first 40 ticks let the task start; the next 20 hold one period.
        run("tick 40");
        String period = run("tick 20");
        // 12 points on the ring, each with a column of 5 rows from the feet up.
        assertEquals(72, count(period, "particle FLAME x8 "));
        assertTrue(period.contains("particle FLAME x8 at 1.0 67.0 0.0"), period);
        // Worn a minute longer, still 72: no second task is added.
        run("tick 1200");
        assertEquals(72, count(run("tick 20"), "particle FLAME x8 "));

        unlock("Steve", "Water Aura");
        equip("Steve", 10, 2);
        run("tick 40");
        period = run("tick 20");
        // Water replaces Flame, with no leftover task.
        assertEquals(0, count(period, "particle FLAME x8 "));
        assertEquals(24, count(period, "particle FALLING_WATER x10 "));

        // Slot 0 is No Aura; it stops every particle.
        run("Steve /cosmetics", "Steve click 10", "Steve click 0", "tick 10");
        assertEquals(0, count(run("tick 40"), "particle"));
    }

    @Test
    void auraStopsWhenThePlayerLeaves() {
        run("join Steve", "tick 1");
        unlock("Steve", "Flame Aura");
        equip("Steve", 10, 1);
        run("tick 40", "quit Steve", "tick 20");
        assertEquals(0, count(run("tick 40"), "particle"));
    }
}
