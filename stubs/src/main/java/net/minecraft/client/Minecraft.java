// Stand-in for Minecraft.
package net.minecraft.client;

import java.io.File;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.worldselection.WorldOpenFlows;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import org.jspecify.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** The client: screens, the integrated server, 20 ticks a second with one frame after each tick. */
public class Minecraft {
    private static final Logger LOG = LoggerFactory.getLogger("Client");
    private static Minecraft instance;

    public final File gameDirectory;
    public final Options options = new Options();
    public final Font font = new Font();
    public final GameRenderer gameRenderer = new GameRenderer(this, 854, 480);
    public final Gui gui = new Gui(this);
    public final LevelRenderer levelExtractor = new LevelRenderer(this);
    public final ParticleEngine particleEngine = new ParticleEngine();
    public @Nullable ClientLevel level;
    public @Nullable LocalPlayer player;
    private @Nullable MinecraftServer server;
    private volatile boolean running = true;

    public Minecraft(File gameDirectory) {
        this.gameDirectory = gameDirectory;
        instance = this;
    }

    public static Minecraft getInstance() { return instance; }

    public WorldOpenFlows createWorldOpenFlows() { return new WorldOpenFlows(this); }

    public @Nullable MinecraftServer getSingleplayerServer() { return server; }

    /** Starts a server with a fresh world, puts a player in it at 0.5 64 0.5 and closes the screen. */
    public void startIntegratedServer(GameType gameType) {
        server = new MinecraftServer();
        ServerLevel serverLevel = server.overworld();
        serverLevel.particleListener = particleEngine::createParticle;
        ServerPlayer serverPlayer = new ServerPlayer(serverLevel, gameType);
        serverPlayer.setPos(0.5, Level.GROUND_Y, 0.5);
        serverLevel.addFreshEntity(serverPlayer);
        level = new ClientLevel(serverLevel);
        particleEngine.setLevel(level);
        player = new LocalPlayer(new ClientPacketListener(server, serverPlayer), serverPlayer);
        gui.setScreen(null);
        levelExtractor.allChanged();
        LOG.info("joined the integrated server's world as {}", gameType);
    }

    /** One client tick: the integrated server first, then the screen, particles and tick listeners. */
    public void tick() {
        // The integrated server is ticked here on the client thread, so it advances exactly one
        // tick per client tick; in Minecraft it runs on its own thread with its own clock.
        if (server != null) server.tickServer();
        Screen screen = gui.screen();
        if (screen != null) screen.tick();
        particleEngine.tick();
        for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners()) listener.onEndTick(this);
    }

    /** Ticks and renders at 20 ticks a second until {@link #stop()}, then halts the server. */
    public void run() throws InterruptedException {
        long next = System.nanoTime();
        while (running) {
            tick();
            // Exactly one frame per tick, always at partial tick 0; Minecraft renders frames
            // independently of ticks and interpolates between them with the partial tick.
            gameRenderer.render(0.0F);
            next += 50_000_000L;
            long wait = next - System.nanoTime();
            if (wait > 0) Thread.sleep(wait / 1_000_000L, (int) (wait % 1_000_000L));
        }
        if (server != null) server.halt();
        LOG.info("stopping");
    }

    public void stop() { running = false; }
}
