package com.ixrilin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The rules of Config's TOML reading (the client side, where both files are read). */
class ConfigTest {
    private static final Path COMMON = FabricLoader.getInstance().getConfigDir().resolve("ixrilin-common.toml");
    private static final Path CLIENT = FabricLoader.getInstance().getConfigDir().resolve("ixrilin-client.toml");
    private static byte[] common;
    private static byte[] client;

    @BeforeAll
    static void keepFiles() throws IOException {
        // Loading first makes sure both files exist, so their bytes can be kept here and written
        // back once every test has run.
        Config.load();
        common = Files.readAllBytes(COMMON);
        client = Files.readAllBytes(CLIENT);
    }

    @AfterAll
    static void restoreFiles() throws IOException {
        Files.write(COMMON, common);
        Files.write(CLIENT, client);
        // Reloads so the values in memory match the restored files again.
        Config.load();
    }

    private static void load(String commonText, String clientText) throws IOException {
        Files.writeString(COMMON, commonText);
        Files.writeString(CLIENT, clientText);
        Config.load();
    }

    /** The style is read with or without quotes, in any case; an unknown name falls back to VANILLA. */
    @Test
    void styleIgnoresQuotesAndCase() throws IOException {
        load("", "snowManType = \"halloween\"\n");
        assertEquals(Config.GolemStyle.HALLOWEEN, Config.GOLEM_STYLE.get());
        load("", "snowManType = Vanilla\n");
        assertEquals(Config.GolemStyle.VANILLA, Config.GOLEM_STYLE.get());
        load("", "snowManType = HALLOWEEN\n");
        // "spooky" names no style, so the value falls back to VANILLA and the file is rewritten
        // with the quoted fallback name.
        load("", "snowManType = \"spooky\"\n");
        assertEquals(Config.GolemStyle.VANILLA, Config.GOLEM_STYLE.get());
        assertTrue(Files.readString(CLIENT).contains("snowManType = \"VANILLA\""));
    }

    /** Numbers outside 0..16 and booleans other than the exact lowercase words fall back to the defaults. */
    @Test
    void badValuesFallBackToDefaults() throws IOException {
        // 16 is the top of the 0..16 range and is still accepted as given.
        load("maxEmeraldGolemsPerVillage = 16\nvillageSpawning = false\n", "");
        assertEquals(16, Config.MAX_EMERALD_GOLEMS_PER_VILLAGE.get());
        assertFalse(Config.VILLAGE_SPAWNING.get());
        // -1 lies below the range, so the default 3 is used; "FALSE" is not the exact lowercase
        // word, so the default true is used.
        load("maxEmeraldGolemsPerVillage = -1\nvillageSpawning = FALSE\n", "");
        assertEquals(3, Config.MAX_EMERALD_GOLEMS_PER_VILLAGE.get());
        assertTrue(Config.VILLAGE_SPAWNING.get());
    }

    /** A missing key keeps the current value (and is written back); a repeated key keeps its last value. */
    @Test
    void missingKeyKeepsValueAndRepeatedKeyKeepsLast() throws IOException {
        load("tntGolemBreaksBlocks = false\n", "");
        // This file lacks tntGolemBreaksBlocks, so the false from the load before must survive and
        // be written back.
        load("# a comment\nleaveSnowTrail = true\n", "");
        assertFalse(Config.TNT_GOLEM_BREAKS_BLOCKS.get());
        assertTrue(Files.readString(COMMON).contains("tntGolemBreaksBlocks = false"));
        // The second line for the same key wins: 7, not 5.
        load("maxEmeraldGolemsPerVillage = 5\nmaxEmeraldGolemsPerVillage = 7\n", "");
        assertEquals(7, Config.MAX_EMERALD_GOLEMS_PER_VILLAGE.get());
    }
}
