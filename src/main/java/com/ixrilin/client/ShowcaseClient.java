/*
 * Runs a scripted showcase from the client tick. register builds one of three scripts (gallery,
 * language check, or the default grid-and-duel run) into the shared static SCRIPT list, and
 * onClientTick walks that list one step at a time. On the first tick that shows a class_442
 * screen, it sizes the window, snapshots and overrides several options, queues a restore step just
 * before the final step, and opens or creates a world named showcase. After that, each tick pins
 * the player to the stored camera pose and counts down the current step's delay. Steps flagged
 * needsScene hold until ShowcaseServer.ready is true, and scene steps clear that flag before
 * asking the server to stage.
 */
package com.ixrilin.client;

import com.ixrilin.Config;
import com.ixrilin.GolemType;
import com.ixrilin.dev.ShowcaseServer;
import com.ixrilin.entity.PlusSnowGolem;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1267;
import net.minecraft.class_1928;
import net.minecraft.class_1934;
import net.minecraft.class_1940;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_318;
import net.minecraft.class_4063;
import net.minecraft.class_433;
import net.minecraft.class_442;
import net.minecraft.class_5285;
import net.minecraft.class_5317;
import net.minecraft.class_7712;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Scripted client-side showcase: moves the camera through staged scenes and takes screenshots.
 */
public final class ShowcaseClient {
    private static final Logger LOG = LoggerFactory.getLogger("ixrilin/showcase");
    /**
     * One queued action. It runs once the step has been current for delay eligible ticks, so a
     * delay of 1 runs on the first such tick. When needsScene is true, the countdown does not
     * start until ShowcaseServer.ready is true.
     */
    private record Step(int delay, Runnable action, boolean needsScene) {
        Step(int delay, Runnable action) { this(delay, action, false); }
    }
    /**
     * Golem types the default script stages a duel for, once per style.
     */
    private static final GolemType[] DUELISTS =
            {GolemType.NETHERITE, GolemType.EMERALD, GolemType.AMETHYST, GolemType.DISPENSER};

    /**
     * Filled once by the chosen build method in register and consumed in order by onClientTick
     * through stepIndex. It is also appended to at world request time, when the options-restore
     * step is inserted before the last entry.
     */
    private static final List<Step> SCRIPT = new ArrayList<>();
    /**
     * Set on the first tick the class_442 screen is seen, so world setup happens only once. It
     * also tells the timeout path that the restore step exists.
     */
    private static boolean worldRequested;
    private static int stepIndex;
    /**
     * Ticks counted toward the current step's delay. It is reset to 0 each time a step runs.
     */
    private static int waited;
    private static int totalTicks;
    /**
     * Pose applied to the player on every active tick. It stays null, and the player is left
     * alone, until the first camera call.
     */
    private static class_243 cameraPos;
    private static float cameraYaw;
    private static float cameraPitch;

    private ShowcaseClient() {}

    /**
     * Does nothing unless ShowcaseServer.ENABLED is set. GALLERY takes precedence over LANG, and
     * the grid-and-duel script runs when neither is set.
     */
    public static void register() {
        if (!ShowcaseServer.ENABLED) return;
        if (ShowcaseServer.GALLERY) {
            buildGallery();
        } else if (ShowcaseServer.LANG) {
            buildLangCheck();
        } else {
            buildScript();
        }
        ClientTickEvents.END_CLIENT_TICK.register(mc -> onClientTick());
    }

    /**
     * Only records the pose. onClientTick applies it to the player on the following ticks.
     */
    private static void camera(double x, double y, double z, float yaw, float pitch) {
        cameraPos = new class_243(x, y, z);
        cameraYaw = yaw;
        cameraPitch = pitch;
    }

    /** Eye-height camera looking at a point. */
    private static void lookAt(double x, double y, double z, double tx, double ty, double tz) {
        // Yaw is atan2(-dx, dz) in degrees, so a target straight along +z gives 0 and one along +x
        // gives -90. Pitch is the negated elevation angle, so a target below gives a positive,
        // downward pitch. For the gallery lineup, dx=0, dy=-1.3, dz=6.2, which gives yaw 0 and
        // pitch about 11.8. The 1.62 drop puts the eye, rather than the feet, at the given height.
        double dx = tx - x;
        double dy = ty - y;
        double dz = tz - z;
        camera(x, y - 1.62, z,
                (float) Math.toDegrees(Math.atan2(-dx, dz)),
                (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
    }

    /**
     * Hands the task to the server returned by method_1576 through execute, so it runs on that
     * server's thread. If there is no server, the task is silently skipped.
     */
    private static void server(Consumer<MinecraftServer> task) {
        MinecraftServer server = class_310.method_1551().method_1576();
        if (server != null) server.execute(() -> task.accept(server));
    }

    private static void shot(String name) {
        class_310 mc = class_310.method_1551();
        // Logs the block at height 200, six blocks ahead in z. The scripts stand scenes on y=201,
        // so this is the block the scene stands on.
        class_2338 below = class_2338.method_49637(
                mc.field_1724.method_23317(), 200.0, mc.field_1724.method_23321() + 6.0);
        LOG.info("shot {} at {} floor={} entities={}", name, mc.field_1724.method_19538(),
                mc.field_1687.method_8320(below), mc.field_1687.method_18467(
                        PlusSnowGolem.class,
                        mc.field_1724.method_5829().method_1014(40.0)).size());
        mc.field_1690.field_1842 = true;
        class_318.method_22690(mc.field_1697, "showcase_" + name + ".png", mc.method_1522(),
                m -> LOG.info("screenshot {}", name));
    }

    /**
     * Used mid-script as well, so a shot taken a few ticks later shows the new style without
     * restaging, as in the trails and village steps.
     */
    private static void style(Config.GolemStyle style) {
        Config.GOLEM_STYLE.set(style);
        class_310.method_1551().field_1769.method_3279();
    }

    /**
     * For each style, this queues a grid overview and then eight close-ups. After that come the
     * duels for every duelist and style, and finally a return to vanilla and the quit step.
     */
    private static void buildScript() {
        int y = 201;
        double gx = 1000.0;
        double gz = 1000.0;

        SCRIPT.add(new Step(5, () -> style(Config.GolemStyle.VANILLA)));
        SCRIPT.add(new Step(10, () -> server(ShowcaseServer::setupGrid)));
        for (Config.GolemStyle style : Config.GolemStyle.values()) {
            String name = style.key();
            // One overview shot, then two close-ups per row.
            SCRIPT.add(new Step(5, () -> { style(style); camera(gx + 11.5, y + 7.0, gz - 12.0, 0f, 25f); }));
            SCRIPT.add(new Step(60, () -> shot("grid_" + name), true));
            for (int row = 0; row < 4; row++) {
                for (int half = 0; half < 2; half++) {
                    // half picks the left or right block of the grid (cx 1005.5 or 1017.5), and
                    // row steps 6 blocks in z (cz 995, 1001, 1007, 1013).
                    double cx = gx + half * 12 + 5.5;
                    double cz = gz + row * 6 - 5.0;
                    final String tag = name + "_row" + row + "_" + (half == 0 ? "a" : "b");
                    SCRIPT.add(new Step(2, () -> camera(cx, y + 2.2, cz, 0f, 12f)));
                    SCRIPT.add(new Step(25, () -> shot(tag)));
                }
            }
        }

        for (GolemType type : DUELISTS) {
            for (Config.GolemStyle style : Config.GolemStyle.values()) {
                SCRIPT.add(new Step(5, () -> {
                    style(style);
                    server(s -> ShowcaseServer.startDuel(s, type));
                    camera(1204.0, y + 0.8, gz + 4.0, 90f, 0f);
                }));
                for (int i = 0; i < 8; i++) {
                    final String tag = "duel_" + type.material() + "_" + style.key() + "_" + i;
                    // The first duel shot waits 40 ticks after the duel starts, and the remaining
                    // seven follow every 3 ticks. Each shot waits on ShowcaseServer.ready.
                    SCRIPT.add(new Step(i == 0 ? 40 : 3, () -> shot(tag), true));
                }
            }
        }
        SCRIPT.add(new Step(5, () -> style(Config.GolemStyle.VANILLA)));
        SCRIPT.add(new Step(5, () -> { LOG.info("showcase done"); class_310.method_1551().method_1592(); }));
    }

    /** Queues a gallery scene: applies the style, has the server stage the scene and sets the camera frame. */
    private static void scene(String scene, boolean night, Config.GolemStyle style, Runnable frame) {
        SCRIPT.add(new Step(5, () -> {
            style(style);
            ShowcaseServer.ready = false;   // wait for the server to stage the scene
            server(s -> ShowcaseServer.gallery(s, scene, night));
            frame.run();
        }));
    }

    /** Locales cycled through by the language check. */
    private static final String[] GALLERY_LANGUAGES = {
            "tr_tr", "de_de", "ru_ru", "uk_ua", "zh_cn", "zh_tw", "ja_jp", "ko_kr", "ar_sa", "he_il", "th_th",
            "el_gr", "bg_bg", "vi_vn", "hu_hu", "pl_pl", "cs_cz", "fi_fi", "fil_ph", "en_us"};
    /**
     * Defaults to en_us until the first language-check step records the current setting. The
     * timeout path relies on this when stepIndex is 0.
     */
    private static String originalLanguage = "en_us";

    /**
     * Writes the code to the options field and passes it to method_4667, then calls method_1521.
     */
    private static void language(String code) {
        class_310 mc = class_310.method_1551();
        mc.field_1690.field_1883 = code;
        mc.method_1526().method_4667(code);
        mc.method_1521();
    }

    /**
     * Language check: cycles through the locales and screenshots the server's text board in each.
     */
    private static void buildLangCheck() {
        int y = 201;
        double gx = 1000.0;
        double gz = 1000.0;

        // Records the user's language before any switch, and aims the camera at the text board 5.2
        // blocks ahead.
        SCRIPT.add(new Step(1, () -> {
            originalLanguage = class_310.method_1551().field_1690.field_1883;
            lookAt(gx + 0.5, y + 2.4, gz - 2.2, gx + 0.5, y + 2.0, gz + 3.0);
        }));
        // The 150-tick wait lets the world settle before the board is first requested.
        SCRIPT.add(new Step(150, () -> { ShowcaseServer.ready = false; server(ShowcaseServer::textBoard); }));
        for (String code : GALLERY_LANGUAGES) {
            // The switch waits for the previous board to be ready. The board is then requested
            // again after 100 ticks, and the shot waits for the new board plus 30 ticks.
            SCRIPT.add(new Step(10, () -> language(code), true));
            SCRIPT.add(new Step(100, () -> { ShowcaseServer.ready = false; server(ShowcaseServer::textBoard); }));
            SCRIPT.add(new Step(30, () -> shot("lang_" + code), true));
        }
        // Restore the original language.
        SCRIPT.add(new Step(5, () -> language(originalLanguage)));
        SCRIPT.add(new Step(60, () -> { LOG.info("showcase done"); class_310.method_1551().method_1592(); }));
    }

    /**
     * Gallery: stages each scene on the server, in every style, and screenshots it once
     * {@link ShowcaseServer#ready} is set.
     */
    private static void buildGallery() {
        int y = 201;
        double gx = 1000.0;
        double gz = 1000.0;
        double ax = 1200.0;

        // The camera is placed before the long load wait, so the player is already at the lineup
        // spot when the first scene is staged.
        SCRIPT.add(new Step(1, () -> lookAt(gx + 6.1, y + 2.2, gz - 5.2, gx + 6.1, y + 0.9, gz + 1.0)));
        SCRIPT.add(new Step(200, () -> { }));   // give the world time to load

        for (Config.GolemStyle style : Config.GolemStyle.values()) {
            String name = style.key();
            scene("lineup", false, style, () -> lookAt(gx + 6.1, y + 2.2, gz - 5.2, gx + 6.1, y + 0.9, gz + 1.0));
            SCRIPT.add(new Step(60, () -> shot("gallery_lineup_" + name), true));
            scene("all", false, style, () -> lookAt(gx + 8.75, y + 7.0, gz - 6.0, gx + 8.75, y + 1.8, gz + 5.0));
            SCRIPT.add(new Step(60, () -> shot("gallery_all_" + name), true));
            scene("build", false, style, () -> lookAt(gx + 8.3, y + 2.6, gz - 5.0, gx + 8.3, y + 1.4, gz + 2.5));
            SCRIPT.add(new Step(60, () -> shot("gallery_build_" + name), true));
            scene("logo", false, style, () -> lookAt(gx + 0.5, y + 1.25, gz - 1.7, gx + 0.5, y + 1.15, gz + 0.5));
            SCRIPT.add(new Step(60, () -> shot("gallery_logo_" + name), true));
            scene("battle", false, style, () -> lookAt(ax - 7.5, y + 4.0, gz - 3.0, ax, y + 1.0, gz + 5.0));
            // Six battle shots: the first comes 60 ticks after the scene is ready, and the rest
            // follow every 5 ticks.
            for (int i = 0; i < 6; i++) {
                final String tag = "gallery_battle_" + name + "_" + i;
                SCRIPT.add(new Step(i == 0 ? 60 : 5, () -> shot(tag), true));
            }
        }
        // Night scenes in the Halloween style.
        scene("lineup", true, Config.GolemStyle.HALLOWEEN, () -> lookAt(gx + 6.1, y + 2.2, gz - 5.2, gx + 6.1, y + 0.9, gz + 1.0));
        SCRIPT.add(new Step(60, () -> shot("gallery_lineup_halloween_night"), true));
        scene("battle", true, Config.GolemStyle.HALLOWEEN, () -> lookAt(ax - 7.5, y + 4.0, gz - 3.0, ax, y + 1.0, gz + 5.0));
        for (int i = 0; i < 6; i++) {
            final String tag = "gallery_battle_halloween_night_" + i;
            SCRIPT.add(new Step(i == 0 ? 60 : 5, () -> shot(tag), true));
        }

        scene("trails", false, Config.GolemStyle.VANILLA, () -> lookAt(gx + 9.0, y + 16.0, gz - 6.0, gx + 9.0, y, gz + 6.0));
        // The 600-tick wait gives the trails scene time to develop. The Halloween shot that
        // follows reuses the same scene with only the style swapped.
        SCRIPT.add(new Step(600, () -> shot("gallery_trails_vanilla"), true));
        SCRIPT.add(new Step(5, () -> style(Config.GolemStyle.HALLOWEEN)));
        SCRIPT.add(new Step(20, () -> shot("gallery_trails_halloween")));

        scene("village", false, Config.GolemStyle.VANILLA, () -> { });   // framed on the focus once the scene is ready
        // Waits for the village to be staged and then frames the camera 12 blocks back in x and z
        // and 9 up from ShowcaseServer.focus. If focus is null, the camera keps its last pose.
        SCRIPT.add(new Step(1, () -> {
            class_243 f = ShowcaseServer.focus;
            if (f != null) {
                lookAt(f.field_1352 - 12.0, f.field_1351 + 9.0, f.field_1350 - 12.0, f.field_1352, f.field_1351 + 1.0,
                        f.field_1350);
            }
        }, true));
        SCRIPT.add(new Step(200, () -> shot("gallery_village_vanilla")));
        SCRIPT.add(new Step(5, () -> style(Config.GolemStyle.HALLOWEEN)));
        SCRIPT.add(new Step(20, () -> shot("gallery_village_halloween")));
        SCRIPT.add(new Step(5, () -> style(Config.GolemStyle.VANILLA)));

        SCRIPT.add(new Step(5, () -> { LOG.info("showcase done"); class_310.method_1551().method_1592(); }));
    }

    private static void onClientTick() {
        class_310 mc = class_310.method_1551();
        // This is a hard cap on the whole run, counted from the first tick including world
        // creation and loading. At 20 ticks per second, 6000 ticks is 300 seconds. The gallery
        // script alone queues several thousand ticks of delays, so longer scripts can hit this
        // cap. The user's options, and the language the check changed, are restored before quitting.
        if (++totalTicks > 6_000) {   // about five minutes of ticks
            LOG.error("showcase timed out at step {}", stepIndex);
            // Runs the options-restore step directly. That step was inserted at size minus one, so
            // it now sits just before the final quit step.
            if (worldRequested) SCRIPT.get(SCRIPT.size() - 2).action().run();
            if (ShowcaseServer.LANG && stepIndex > 0) language(originalLanguage);
            mc.method_1592();
            return;
        }
        // World setup runs only while a class_442 screen is open, and that tick returns without
        // running any step.
        if (!worldRequested && mc.field_1755 instanceof class_442) {
            worldRequested = true;
            mc.method_22683().method_36813(1600, 900);
            // Snapshot the options now and restore them in a step just before the final one.
            int fov = mc.field_1690.method_41808().method_41753();
            double fovEffect = mc.field_1690.method_42454().method_41753();
            double gamma = mc.field_1690.method_42473().method_41753();
            class_4063 clouds = mc.field_1690.method_42528().method_41753();
            boolean pauseOnLostFocus = mc.field_1690.field_1837;
            // The restore step closes over values captured here, before the overrides below
            // replace them. It is inserted ahead of the final quit step so it runs just before
            // quitting.
            SCRIPT.add(SCRIPT.size() - 1, new Step(1, () -> {
                mc.field_1690.method_41808().method_41748(fov);
                mc.field_1690.method_42454().method_41748(fovEffect);
                mc.field_1690.method_42473().method_41748(gamma);
                mc.field_1690.method_42528().method_41748(clouds);
                mc.field_1690.field_1837 = pauseOnLostFocus;
            }));
            mc.field_1690.field_1837 = false;   // losing focus must not pause the captures
            mc.field_1690.method_41808().method_41748(70);
            mc.field_1690.method_42454().method_41748(0.0);          // no speed-FOV warping
            // Only the gallery forces gamma to 1.0. The other scripts write back the user's own
            // value.
            mc.field_1690.method_42473().method_41748(ShowcaseServer.GALLERY ? 1.0 : gamma);
            mc.field_1690.method_42528().method_41748(class_4063.field_18162);   // clouds off

            // If a save named showcase passes the method_230 check, that world is opened, with a
            // fallback to a fresh class_442 screen. Otherwise a new world is created with seed 0.
            if (mc.method_1586().method_230("showcase")) {
                mc.method_41735().method_57784("showcase", () -> mc.method_1507(new class_442()));
            } else {
                class_1940 settings = new class_1940("showcase", class_1934.field_9220, false, class_1267.field_5801,
                        true, new class_1928(), class_7712.field_40260);
                mc.method_41735().method_41895("showcase", settings, new class_5285(0L, true, false),
                        class_5317::method_41598, mc.field_1755);
            }
            return;
        }
        // Close the pause menu so the script keeps running.
        if (mc.field_1755 instanceof class_433) mc.method_1507(null);
        // Steps advance only with a world and player present, no screen open, and steps left.
        // After the last step, ticks do nothing more.
        if (mc.field_1687 != null && mc.field_1724 != null && mc.field_1755 == null && stepIndex < SCRIPT.size()) {
            mc.field_1690.field_1842 = true;
            if (cameraPos != null) {
                // The pose is reapplied and the velocity zeroed every tick, so the player cannot
                // drift between shots.
                mc.field_1724.method_5808(cameraPos.field_1352, cameraPos.field_1351, cameraPos.field_1350, cameraYaw,
                        cameraPitch);
                mc.field_1724.method_18799(class_243.field_1353);
                mc.field_1724.method_5847(cameraYaw);
            }
            Step step = SCRIPT.get(stepIndex);
            // Returning before the countdown means waiting for the scene does not use up the
            // step's delay.
            if (step.needsScene() && !ShowcaseServer.ready) return;   // wait until the server has staged the scene
            if (++waited >= step.delay()) {
                // stepIndex moves forward before the action runs, so an action that throws is not
                // retried.
                waited = 0;
                stepIndex++;
                step.action().run();
            }
        }
    }
}
