/*
 * Runs the showcase from the client tick event. On the first title screen it creates a creative
 * test world. It then counts in-world ticks to set the scene, screenshots the vanilla style,
 * switches to the Halloween style and screenshots again, then quits. Progress lives in two static
 * fields, so the sequence runs once per launch.
 */
package com.ixrilin.client;

import com.ixrilin.Config;
import com.ixrilin.GolemType;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Screenshot;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.level.DataPackConfig;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelSettings;
import net.minecraft.world.level.WorldDataConfiguration;
import net.minecraft.world.level.levelgen.WorldOptions;
import net.minecraft.world.level.levelgen.presets.WorldPresets;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Automated visual check that runs only when the system property ixrilin.showcase equals
 * "check". It builds a world, lines up every golem type and takes two screenshots.
 */
public final class ClientCheck {
    private static final Logger LOG = LoggerFactory.getLogger("ixrilin/check");

    private ClientCheck() {}

    /**
     * requested stops the world being created again if the title screen reappears. ticks advances
     * only while a player exists and no screen is open, so loading and menus do not use up the
     * schedule.
     */
    private static boolean requested;
    private static int ticks;

    public static void register() {
        if (!"check".equals(System.getProperty("ixrilin.showcase"))) return;
        ClientTickEvents.END_CLIENT_TICK.register(mc -> onTick());
    }

    private static void onTick() {
        Minecraft mc = Minecraft.getInstance();
        if (!requested && mc.gui.screen() instanceof TitleScreen title) {
            requested = true;
            // Keeps the game ticking when the window is unfocused, since no one interacts with it.
            mc.options.pauseOnLostFocus = false;
            Config.GOLEM_STYLE.set(Config.GolemStyle.VANILLA);
            LevelSettings settings = new LevelSettings("check", GameType.CREATIVE,
                    LevelSettings.DifficultySettings.DEFAULT, true,
                    new WorldDataConfiguration(DataPackConfig.DEFAULT, FeatureFlags.DEFAULT_FLAGS));
            // Seed 0, with no structures and no bonus chest.
            mc.createWorldOpenFlows().createFreshLevel("check", settings, new WorldOptions(0L, false, false),
                    WorldPresets::createTestWorldDimensions, title);
            return;
        }
        if (mc.player == null || mc.gui.screen() != null) return;
        if (++ticks == 40) {
            mc.player.connection.sendCommand("time set 6000");
            mc.player.connection.sendCommand("weather clear");
            // Moves to x 0, z -14, four blocks up, facing yaw 0 (toward +z) and tilted 25 degrees
            // down toward the golems and zombies placed at larger z.
            mc.player.connection.sendCommand("tp @s 0 ~4 -14 0 25");
            GolemType[] types = GolemType.values();
            for (int i = 0; i < types.length; i++) {
                // Sixteen golems per row, 2 blocks apart from x -15 to 15. Rows are 3 blocks apart
                // from z 4. Example: i = 17 gives x = 2 - 15 = -13 and z = 3 + 4 = 7. "~-4" undoes
                // the 4-block lift from the teleport.
                mc.player.connection.sendCommand("summon ixrilin:" + types[i].id() + " "
                        + ((i % 16) * 2 - 15) + " ~-4 " + ((i / 16) * 3 + 4));
            }
            // Eight zombies at x -14, -10, …, 14 on z 16. The NBT keeps them motionless,
            // unkillable and undespawned.
            for (int x = -14; x <= 14; x += 4) {
                mc.player.connection.sendCommand("summon minecraft:zombie " + x
                        + " ~-4 16 {NoAI:1b,Invulnerable:1b,PersistenceRequired:1b}");
            }
        } else if (ticks == 160) {
            // 120 ticks after setup. allChanged rebuilds the chunk meshes so the snow blocks' tint
            // picks up the new style, since snowTint reads GOLEM_STYLE.
            shot(mc, "check_vanilla");
            Config.GOLEM_STYLE.set(Config.GolemStyle.HALLOWEEN);
            mc.levelExtractor.allChanged();
        } else if (ticks == 240) {
            shot(mc, "check_halloween");
            Config.GOLEM_STYLE.set(Config.GolemStyle.VANILLA);
            LOG.info("client check done");
            mc.stop();
        }
    }

    private static void shot(Minecraft mc, String name) {
        // Scale factor 1. The callback logs once the grab reports back.
        Screenshot.grab(mc.gameDirectory, name + ".png", mc.gameRenderer.mainRenderTarget(), 1,
                msg -> LOG.info("screenshot {}", name));
    }
}
