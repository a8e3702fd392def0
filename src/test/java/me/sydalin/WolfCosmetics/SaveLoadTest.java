/*
 * Checks that equipped cosmetics persist. A chat colour and a kill effect survive a rejoin and a
 * reload and are written under equippedChat and equippedKill. A tag survives a kick, and clearing
 * the tag or the kill effect is kept too, each without disturbing the other categories.
 */
package me.sydalin.WolfCosmetics;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

import org.junit.jupiter.api.Test;

/** J13: equipped and cleared cosmetics are saved on quit, kick and disable and read back on join and enable. */
class SaveLoadTest extends PluginHarness {
    @Test
    void equippedAndClearedCosmeticsSurviveQuitJoinAndReloadEachCategoryOnItsOwn() throws IOException {
        run("join Steve", "join Alex");
        unlock("Steve", "Green Chat Color");
        unlock("Steve", "Poof");
        equip("Steve", 12, 1);
        equip("Steve", 11, 6);

        run("quit Steve", "join Steve");
        assertTrue(run("Steve chat hi").contains("[chat] Steve&r: &ahi"));
        assertTrue(run("Steve kill Alex").contains("particle CLOUD x30"));

        run("reload");
        assertTrue(run("Steve chat hi").contains("[chat] Steve&r: &ahi"));
        assertTrue(run("Steve kill Alex").contains("particle CLOUD x30"));
        // The data file is named by the offline-mode UUID, built from "OfflinePlayer:" followed by
        // the name.
        UUID uuid = UUID.nameUUIDFromBytes("OfflinePlayer:Steve".getBytes(StandardCharsets.UTF_8));
        String saved = Files.readString(dataFile("playerdata/" + uuid + ".yml").toPath());
        assertTrue(saved.contains("equippedChat:\n  - Green Chat Color") && saved.contains("equippedKill:\n  - Poof"), saved);

        unlock("Steve", "Noob");
        equip("Steve", 14, 5);
        run("kick Steve", "join Steve");
        assertTrue(run("Steve chat hi").contains("[chat] &7Noob | Steve&r: &ahi"));

        // Slot 0 in the tags menu clears the tag, while the chat colour stays equipped.
        equip("Steve", 14, 0);
        run("kick Steve", "join Steve");
        assertTrue(run("Steve chat hi").contains("[chat] Steve&r: &ahi"));
        equip("Steve", 11, 0);
        // After clearing the kill effect and reloading, the chat colour must remain and no CLOUD
        // particles may play.
        run("reload");
        assertTrue(run("Steve chat hi").contains("[chat] Steve&r: &ahi"));
        assertFalse(run("Steve kill Alex").contains("particle CLOUD"));
    }
}
