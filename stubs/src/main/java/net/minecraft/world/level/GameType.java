// Stand-in for Minecraft.
package net.minecraft.world.level;

public enum GameType {
    /**
     * No ADVENTURE, unlike Minecraft.
     */
    SURVIVAL, CREATIVE, SPECTATOR;
}
