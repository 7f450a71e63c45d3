// Stand-in for Minecraft.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    /**
     * Wraps java.util.Random, not Minecraft's own generator classes.
     */
    static RandomSource create() { return new Simple(new Random()); }

    int nextInt(int bound);
    float nextFloat();
    double nextDouble();
    double nextGaussian();

    record Simple(Random random) implements RandomSource {
        public int nextInt(int bound) { return random.nextInt(bound); }
        public float nextFloat() { return random.nextFloat(); }
        public double nextDouble() { return random.nextDouble(); }
        public double nextGaussian() { return random.nextGaussian(); }
    }
}
