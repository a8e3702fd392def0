package me.sydalin.WolfCosmetics;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.UnaryOperator;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import standin.Console;
import standin.Host;

/** Enables the plugin on the stand-in server from the test class path and types console lines. */
abstract class PluginHarness {
    @TempDir
    File dir;
    /**
     * All output since the start; read marks how much was already returned.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private int read;
    private Console console;

    @BeforeEach
    void start() {
        Host host = new Host(dir, new PrintStream(out, true, StandardCharsets.UTF_8));
        // Loads the plugin from the test class path.
        host.enable(getClass().getClassLoader());
        console = new Console(host);
    }

    @AfterEach
    void stop() {
        console.run("stop");
    }

    /** Runs the lines and returns what they printed. */
    String run(String... lines) {
        for (String line : lines) console.run(line);
        String all = out.toString(StandardCharsets.UTF_8);
        // Only what printed since the last call, so no assert sees an earlier step.
        String printed = all.substring(read);
        read = all.length();
        return printed;
    }

    File dataFile(String name) {
        return new File(dir, "plugins/WolfCosmetics/" + name);
    }

    /** Rewrites the plugin's config.yml and reloads the plugin; returns what that printed. */
    String reloadWith(UnaryOperator<String> edit) throws IOException {
        // Drains earlier output so the result holds only the reload.
        run();
        File config = dataFile("config.yml");
        Files.writeString(config.toPath(), edit.apply(Files.readString(config.toPath())));
        return run("reload");
    }

    static long count(String printed, String part) {
        // Counts lines, not matches: a line holding the part twice counts once.
        return printed.lines().filter(line -> line.contains(part)).count();
    }

    /** Unlocks a cosmetic through its unlock item, given to and used from the held slot 0. */
    String unlock(String player, String cosmetic) {
        // One PAPER with model 7 named after the cosmetic; use takes it from the held slot 0.
        return run(player + " give PAPER 1 7 " + cosmetic, player + " use");
    }

    /** Gives dirt until all 36 of the player's slots, the ones already filled counted, are full. */
    void fillInventory(String player, int filled) {
        // For example, filled 1 gives 35 dirt.
        for (int i = filled; i < 36; i++) run(player + " give DIRT");
    }

    /** Equips through the menu: the category's button in the main menu, then the cosmetic's slot. */
    String equip(String player, int categorySlot, int cosmeticSlot) {
        return run(player + " /cosmetics", player + " click " + categorySlot, player + " click " + cosmeticSlot);
    }
}
