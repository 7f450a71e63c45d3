// Stand-in for Minecraft.
package net.minecraft.util;

public final class Mth {
    private Mth() {}

    /**
     * Exact Math.sin, where Minecraft's Mth.sin reads a lookup table.
     */
    public static float sin(double a) { return (float) Math.sin(a); }
    public static float cos(double a) { return (float) Math.cos(a); }
    public static int floor(double d) { return (int) Math.floor(d); }
    public static int ceil(double d) { return (int) Math.ceil(d); }
    public static int clamp(int v, int min, int max) { return Math.min(Math.max(v, min), max); }
    public static float clamp(float v, float min, float max) { return Math.min(Math.max(v, min), max); }
    public static double clamp(double v, double min, double max) { return Math.min(Math.max(v, min), max); }
    /** Uniform in [min, max]. */
    public static int nextInt(RandomSource random, int min, int max) { return min >= max ? min : min + random.nextInt(max - min + 1); }
}
