// Stand-in for Minecraft.
package net.minecraft.client.multiplayer;

import net.minecraft.commands.Commands;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/** The player's line to the integrated server (no network: commands run on the server directly). */
public class ClientPacketListener {
    private final MinecraftServer server;
    private final ServerPlayer player;

    public ClientPacketListener(MinecraftServer server, ServerPlayer player) {
        this.server = server;
        this.player = player;
    }

    /** Runs a command as the player, so {@code ~} and {@code @s} are relative to it. */
    public void sendCommand(String command) { Commands.execute(server, player, command); }
}
