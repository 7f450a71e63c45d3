// Stand-in for Minecraft.
package net.minecraft.world.damagesource;

/** A kind of damage; msgId names it in death messages. */
public record DamageType(String msgId) {}
