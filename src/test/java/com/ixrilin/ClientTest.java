/*
 * Drives a single booted client through ordered tests that share its state. The first test lets
 * the showcase check run the client loop to completion; the rest each start a fresh creative
 * integrated server through world(). Rendering is checked by draw(), which builds a renderer per
 * entity type from its registered provider and records each submitted model pass as a string. It
 * keeps the last model for shown() to read accessory visibility. Tests that change the golem style
 * set it back to VANILLA before ending, because later tests and the saved config share it.
 */
package com.ixrilin;

import static org.junit.jupiter.api.Assertions.*;

import com.ixrilin.Config.GolemStyle;
import com.ixrilin.client.GolemParticle;
import com.ixrilin.client.ModMenuConfig;
import com.ixrilin.client.PlusSnowGolemModel;
import com.ixrilin.client.VanillaGolemModel;
import com.ixrilin.entity.GolemSnowball;
import com.ixrilin.entity.PlusSnowGolem;
import com.ixrilin.mixin.ItemTintSourcesAccessor;
import com.mojang.blaze3d.vertex.PoseStack;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import net.fabricmc.api.EnvType;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.impl.Launch;
import net.minecraft.client.Minecraft;
import net.minecraft.client.color.item.ItemTintSource;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.model.Model;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.SingleQuadParticle;
import net.minecraft.client.renderer.OrderedSubmitNodeCollector;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

/** The client side of the mod, on one client started like Main does, with ixrilin.showcase=check set before boot. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ClientTest {
    /**
     * Static, so one temp directory serves the single client for the whole class; the screenshots
     * are looked up under it.
     */
    @TempDir
    static Path gameDir;
    static Minecraft mc;

    @BeforeAll
    static void boot() {
        // Set before the client is constructed and booted, so the check mode is in place when the
        // mod starts.
        System.setProperty("ixrilin.showcase", "check");
        mc = new Minecraft(gameDir.toFile());
        Launch.boot(EnvType.CLIENT);
        mc.gui.setScreen(new TitleScreen());
    }

    /** A fresh integrated server world (the later tests each start one). */
    static ServerLevel world() {
        mc.startIntegratedServer(GameType.CREATIVE);
        // Set after the server starts, so each test begins in the vanilla style whatever the
        // previous one left.
        Config.GOLEM_STYLE.set(GolemStyle.VANILLA);
        return mc.getSingleplayerServer().overworld();
    }

    static PlusSnowGolem golem(ServerLevel level, GolemType type) {
        PlusSnowGolem g = type.entityType().create(level, EntitySpawnReason.MOB_SUMMONED);
        // Every golem from this helper stands on the same spot.
        g.snapTo(2, 64, 2);
        level.addFreshEntity(g);
        return g;
    }

    // One renderer per entity type, built from its registered provider, as the level pass does.
    static final Map<EntityType<?>, EntityRenderer<?, ?>> renderers = new HashMap<>();
    /**
     * The last model submitted by draw(); shown() reads it, so draw must run before each
     * visibility check.
     */
    static Model<?> model;

    /** Renders one entity; returns its submitted passes as "pass texture-path", and keeps the model. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static List<String> draw(Entity e) {
        // Cached per type, so later draws of the same type reuse one renderer; the tests below
        // rely on it still picking the model by the current style.
        EntityRenderer r = renderers.computeIfAbsent(e.getType(),
                t -> EntityRendererRegistry.get(t).create(new EntityRendererProvider.Context()));
        List<String> out = new ArrayList<>();
        r.submit(r.createRenderState(e, 0), new PoseStack(), new SubmitNodeCollector() {
            // Ordered submissions come back to this same collector, so every pass lands in one
            // list.
            public OrderedSubmitNodeCollector order(int order) { return this; }

            public <S> void submitModel(Model<? super S> m, S state, PoseStack p, RenderType type, int l, int o, int c) {
                // Posing the model here sets the accessory visibility flags that shown() reads.
                m.setupAnim(state);
                model = m;
                out.add(type.name() + " " + type.texture().path());
            }
        }, new CameraRenderState());
        return out;
    }

    static boolean shown(String accessory) {
        return model.root().getChild("head").getChild(accessory).visible;
    }

    /** The client check builds its world with every golem, takes both screenshots and stops the client. */
    @Test
    @Order(1)
    void clientCheckCompletesWithTwoScreenshots() throws Exception {
        // Preemptive, so a check that never stops the client fails after 90 seconds instead of
        // hanging the run.
        assertTimeoutPreemptively(Duration.ofSeconds(90), mc::run, "the check never called stop()");
        for (String name : List.of("check_vanilla.png", "check_halloween.png")) {
            assertTrue(Files.size(gameDir.resolve("screenshots").resolve(name)) > 0, name);
        }
        // The entities still in the client level once the loop ends; they must cover every golem
        // type.
        Set<EntityType<?>> shown = mc.level.entitiesForRendering().stream().map(Entity::getType).collect(Collectors.toSet());
        for (GolemType t : GolemType.values()) assertTrue(shown.contains(t.entityType()), t.id());
        // The check must leave the style as it found it.
        assertEquals(GolemStyle.VANILLA, Config.GOLEM_STYLE.get(), "style put back after the check");
    }

    /** Model by style, worn accessories per look, copper texture by oxidation, dye layer only for wool, glow only for Halloween. */
    @Test
    @Order(2)
    void rendererFollowsStyleAndType() {
        ServerLevel level = world();
        PlusSnowGolem gold = golem(level, GolemType.GOLD), iron = golem(level, GolemType.IRON),
                wool = golem(level, GolemType.WOOL), copper = golem(level, GolemType.COPPER);

        // A plain golem submits exactly one cutout pass with its type's texture.
        assertEquals(List.of("entity_cutout textures/entity/vanilla/gold_snow_golem.png"), draw(gold));
        assertInstanceOf(VanillaGolemModel.class, model);
        assertTrue(shown("acc_crown"), "vanilla gold wears its crown");
        draw(iron);
        assertFalse(shown("acc_crown"), "vanilla iron wears nothing");
        // Wool adds a second, no-cull dye pass over the base texture.
        assertEquals(List.of("entity_cutout textures/entity/vanilla/wool_snow_golem.png",
                "entity_cutout_no_cull textures/entity/vanilla/wool_snow_golem_dye.png"), draw(wool));
        assertEquals("entity_cutout textures/entity/vanilla/copper_snow_golem_0.png", draw(copper).get(0));
        // Oxidation level 2 swaps the texture suffix from _0 to _2.
        copper.setOxidation(2);
        assertEquals("entity_cutout textures/entity/vanilla/copper_snow_golem_2.png", draw(copper).get(0));

        Config.GOLEM_STYLE.set(GolemStyle.HALLOWEEN);
        // Under Halloween the texture folder changes, and an eyes pass draws the glow texture.
        assertEquals(List.of("entity_cutout textures/entity/halloween/gold_snow_golem.png",
                "eyes textures/entity/halloween/gold_snow_golem_glow.png"), draw(gold));
        assertInstanceOf(PlusSnowGolemModel.class, model);
        assertFalse(shown("acc_crown"), "Halloween gold has no crown");
        assertTrue(shown("helmet"), "nothing worn: the helmet shows");
        draw(golem(level, GolemType.DIAMOND));
        assertTrue(shown("acc_spikes"), "Halloween diamond wears spikes");
        assertFalse(shown("helmet"), "an accessory hides the helmet");

        Config.GOLEM_STYLE.set(GolemStyle.VANILLA);
        // Redrawing with the same cached renderer after switching back must swap the model again.
        draw(gold);
        assertInstanceOf(VanillaGolemModel.class, model, "the vanilla model comes back");
    }

    /** The snow block tint follows the style after a redraw; the ixrilin:golem_snow item tint matches it. */
    @Test
    @Order(3)
    void snowTintsFollowTheStyle() {
        world();
        // The block is placed with a server command sent as the client player.
        mc.player.connection.sendCommand("setblock 3 64 3 ixrilin:redstone_snow");
        BlockPos pos = new BlockPos(3, 64, 3);
        mc.levelExtractor.allChanged();
        // Read straight after a full re-extraction, the first tint layer holds the vanilla-style
        // colour.
        assertEquals(0xFFCF9590, mc.levelExtractor.blockTints.get(pos)[0]);
        Config.GOLEM_STYLE.set(GolemStyle.HALLOWEEN);
        // Tints are extracted once, so the style change shows only after allChanged runs again.
        assertEquals(0xFFCF9590, mc.levelExtractor.blockTints.get(pos)[0], "unchanged until redrawn");
        mc.levelExtractor.allChanged();
        assertEquals(0xFFA5372E, mc.levelExtractor.blockTints.get(pos)[0]);

        // The accessor reaches the id map to fetch the codec registered as ixrilin:golem_snow.
        var codec = ItemTintSourcesAccessor.ixrilin$idMapper().getValue(Identifier.fromNamespaceAndPath("ixrilin", "golem_snow"));
        ItemTintSource tint = codec.decode(Map.of("golem", "redstone"));
        ItemStack stack = new ItemStack(GolemType.REDSTONE.snowballItem());
        // The item tint equals the Halloween block tint checked above.
        assertEquals(0xFFA5372E, tint.calculate(stack, mc.level, null));
        // -1 has every ARGB bit set, the value taken here as untinted.
        assertEquals(-1, codec.decode(Map.of("golem", "nothing")).calculate(stack, mc.level, null), "unknown: untinted");
        Config.GOLEM_STYLE.set(GolemStyle.VANILLA);
    }

    /** A golem snowball in flight makes trail particles of its own type on the client. */
    @Test
    @Order(4)
    void snowballInFlightMakesItsTrailParticles() throws Exception {
        ServerLevel level = world();
        GolemSnowball ball = new GolemSnowball(level, mc.player.serverPlayer, GolemType.GOLD, 2.0F);
        ball.snapTo(0.5, 80, 6);
        level.addFreshEntity(ball);
        // The test expects one client tick to bring the trail particles into the particle engine.
        mc.tick();
        List<Particle> particles = mc.particleEngine.particles;
        assertFalse(particles.isEmpty());
        // The sprite field is private, so reflection reads it to check each particle's texture
        // name.
        Field sprite = SingleQuadParticle.class.getDeclaredField("sprite");
        sprite.setAccessible(true);
        for (Particle p : particles) {
            assertInstanceOf(GolemParticle.class, p);
            assertEquals(Identifier.fromNamespaceAndPath("ixrilin", "gold_trail"), ((TextureAtlasSprite) sprite.get(p)).name());
        }
    }

    /** The config screen's style button sets and saves the style; Done returns to the parent. */
    @Test
    @Order(5)
    void configScreenSavesStyleAndReturns() throws Exception {
        world();
        Screen parent = new TitleScreen();
        Screen screen = new ModMenuConfig().getModConfigScreenFactory().create(parent);
        mc.gui.setScreen(screen);
        List<AbstractWidget> widgets = screen.children();
        // Pressing the first cycle button moves the style from VANILLA to HALLOWEEN and saves it.
        widgets.stream().filter(w -> w instanceof CycleButton).findFirst().orElseThrow().onPress();
        assertEquals(GolemStyle.HALLOWEEN, Config.GOLEM_STYLE.get());
        Path file = FabricLoader.getInstance().getConfigDir().resolve("ixrilin-client.toml");
        assertTrue(Files.readString(file).contains("snowManType = \"HALLOWEEN\""));
        // The first widget that is not a cycle button is taken as Done.
        widgets.stream().filter(w -> !(w instanceof CycleButton)).findFirst().orElseThrow().onPress();
        assertSame(parent, mc.gui.screen());
        Config.GOLEM_STYLE.set(GolemStyle.VANILLA);
        // Saving again puts the file back to VANILLA for any later run that reads this config.
        Config.GOLEM_STYLE.save();
    }
}
