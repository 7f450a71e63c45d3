// Stand-in for Minecraft.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import net.fabricmc.api.EnvType;
import net.fabricmc.loader.impl.Launch;
import net.minecraft.commands.Commands;
import net.minecraft.gametest.framework.GameTestRunner;

/** The dedicated server start; with -Dfabric-api.gametest it runs the gametests and exits. */
public final class Main {
    private Main() {}

    public static void main(String[] args) throws Exception {
        Launch.boot(EnvType.SERVER);
        MinecraftServer server = new MinecraftServer();
        if (System.getProperty("fabric-api.gametest") != null) {
            int[] result = GameTestRunner.runAll(server);
            System.exit(result[1] > 0 ? 1 : 0);
        }
        Thread console = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    String command = line;
                    if (!command.isBlank()) server.execute(() -> Commands.execute(server, null, command));
                }
            } catch (IOException ignored) {
                // console closed
            }
            if (server.isRunning()) server.execute(() -> Commands.execute(server, null, "stop"));
        }, "Server console");
        console.setDaemon(true);
        console.start();
        System.out.println("Done: server started, type commands or stop");
        long next = System.nanoTime();
        while (server.isRunning()) {
            server.tickServer();
            next += 50_000_000L;
            long wait = next - System.nanoTime();
            if (wait > 0) Thread.sleep(wait / 1_000_000L, (int) (wait % 1_000_000L));
            else next = System.nanoTime();
        }
        System.exit(0);
    }
}
