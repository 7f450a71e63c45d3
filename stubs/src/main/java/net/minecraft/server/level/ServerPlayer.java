// Stand-in for Minecraft.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

/** A player on the server with a game mode; creative gives instabuild, flight and invulnerability. */
public class ServerPlayer extends Player {
    private GameType gameMode;

    public ServerPlayer(ServerLevel level, GameType mode) {
        super(level);
        setGameMode(mode);
    }

    public void setGameMode(GameType mode) {
        gameMode = mode;
        // No flight ability is set, unlike Minecraft.
        boolean creative = mode == GameType.CREATIVE;
        getAbilities().instabuild = creative;
        getAbilities().invulnerable = creative;
    }

    @Override public boolean isSpectator() { return gameMode == GameType.SPECTATOR; }
    @Override public ServerLevel level() { return (ServerLevel) super.level(); }
}
