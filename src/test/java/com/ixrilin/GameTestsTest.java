package com.ixrilin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.impl.Launch;
import net.minecraft.gametest.framework.GameTestRunner;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

/** Runs the mod's in-game tests (gametest/IxriLinTests) on the stand-in server, as the gametest start does. */
class GameTestsTest {
    @Test
    void everyGameTestPasses() {
        Launch.boot(EnvType.SERVER);
        // Index 1 of the result holds the number of failed gametests, which must be 0.
        int[] result = GameTestRunner.runAll(new MinecraftServer());
        assertEquals(0, result[1], "failed gametests (see PASS/FAIL lines above)");
    }
}
