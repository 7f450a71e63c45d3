// Stand-in for Minecraft.
package net.minecraft.world.level;

public enum GameType {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR;

    public String getName() { return name().toLowerCase(); }
    public boolean isCreative() { return this == CREATIVE; }
}
