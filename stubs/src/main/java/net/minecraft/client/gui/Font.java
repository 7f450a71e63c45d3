// Stand-in for Minecraft.
package net.minecraft.client.gui;

/** The default font (nothing is drawn). */
public class Font {}
