// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.attributes;

/** A ranged attribute: values are clamped to [min, max]. */
public class Attribute {
    private final double defaultValue, min, max;

    public Attribute(String descriptionId, double defaultValue, double min, double max) {
        this.defaultValue = defaultValue; this.min = min; this.max = max;
    }

    public double getDefaultValue() { return defaultValue; }
    public double sanitizeValue(double v) { return Double.isNaN(v) ? min : Math.max(min, Math.min(max, v)); }
}
