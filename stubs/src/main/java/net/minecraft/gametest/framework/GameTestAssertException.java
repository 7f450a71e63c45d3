// Stand-in for Minecraft.
package net.minecraft.gametest.framework;

/** A failed gametest check. */
public class GameTestAssertException extends RuntimeException {
    public GameTestAssertException(String message) { super(message); }
}
