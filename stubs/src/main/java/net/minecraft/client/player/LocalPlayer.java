// Stand-in for Minecraft.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.server.level.ServerPlayer;

/** The client's player: its connection and the integrated server's player it stands for. */
public class LocalPlayer {
    public final ClientPacketListener connection;
    public final ServerPlayer serverPlayer;

    public LocalPlayer(ClientPacketListener connection, ServerPlayer serverPlayer) {
        this.connection = connection;
        this.serverPlayer = serverPlayer;
    }
}
