// Stand-in for Minecraft.
package net.minecraft.sounds;

public enum SoundSource { HOSTILE, NEUTRAL }
