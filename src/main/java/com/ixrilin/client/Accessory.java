/*
 * Head accessories for the golem model: each constant names a child part "acc_<name>" under the
 * head. addParts builds the geometry when the layer is defined, and bake later fetches the same
 * children from the baked head. The two steps are linked only by partName, so every constant needs
 * a matching addOrReplaceChild call, or getChild in bake fails for that name. Every part uses
 * PartPose.ZERO, so it sits at the head's pivot and follows the head's motion.
 */
package com.ixrilin.client;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.PartDefinition;

public enum Accessory {
    BERET, STRAW_HAT, PARTY_HAT, CROWN, GOGGLES, HEADPHONES, HARD_HAT,
    MUSHROOM_CAP, FLOWER_CROWN, ANTENNAE, SNORKEL, HALO, HORNS, SPIKES,
    WITCH_HAT, FUSE, CANDLE, TOP_HAT;

    /**
     * Texture size the UV offsets below are laid out for. The accessory boxes fill rows starting
     * at v = 64, 77 and 90. The last box of the v = 90 row starts at u = 228 and is 28 wide,
     * ending exactly at 256.
     */
    public static final int TEX_WIDTH = 256;
    public static final int TEX_HEIGHT = 128;

    /**
     * Example: STRAW_HAT gives "acc_straw_hat". Locale.ROOT keeps the lowercase form the same
     * under any default locale.
     */
    public String partName() {
        return "acc_" + name().toLowerCase(Locale.ROOT);
    }

    /**
     * Coordinates are model pixels relative to the head pivot, with negative y pointing up. A box
     * of size w×h×d takes a UV region 2(w+d) wide and h+d tall, which sets the spacing of texOffs.
     * The 9×2×9 beret brim spans 36, so the next box starts at u = 36. Rows are 13 apart because
     * the tallest region, the 12×1×12 brims, needs 12+1 = 13.
     */
    public static void addParts(PartDefinition head) {
        head.addOrReplaceChild(BERET.partName(), CubeListBuilder.create()
                .texOffs(0, 64).addBox(-4.5F, -9.0F, -4.5F, 9, 2, 9)
                .texOffs(36, 64).addBox(-3.5F, -10.0F, -3.5F, 7, 1, 7)
                .texOffs(64, 64).addBox(-1.0F, -12.0F, -1.0F, 2, 2, 2), PartPose.ZERO);

        head.addOrReplaceChild(STRAW_HAT.partName(), CubeListBuilder.create()
                .texOffs(72, 64).addBox(-6.0F, -8.5F, -6.0F, 12, 1, 12)
                .texOffs(120, 64).addBox(-4.0F, -11.5F, -4.0F, 8, 3, 8), PartPose.ZERO);

        head.addOrReplaceChild(PARTY_HAT.partName(), CubeListBuilder.create()
                .texOffs(152, 64).addBox(-3.0F, -10.0F, -3.0F, 6, 2, 6)
                .texOffs(176, 64).addBox(-2.0F, -12.0F, -2.0F, 4, 2, 4)
                .texOffs(192, 64).addBox(-1.0F, -14.0F, -1.0F, 2, 2, 2), PartPose.ZERO);

        head.addOrReplaceChild(CROWN.partName(), CubeListBuilder.create()
                .texOffs(200, 64).addBox(-4.5F, -10.0F, -4.5F, 9, 2, 9), PartPose.ZERO);

        head.addOrReplaceChild(GOGGLES.partName(), CubeListBuilder.create()
                .texOffs(236, 64).addBox(-4.5F, -6.5F, -4.6F, 9, 2, 1), PartPose.ZERO);

        // A headband across the top, with two ear cups mirrored at x 4..6 and -6..-4.
        head.addOrReplaceChild(HEADPHONES.partName(), CubeListBuilder.create()
                .texOffs(0, 77).addBox(-5.0F, -9.0F, -1.0F, 10, 1, 2)
                .texOffs(24, 77).addBox(4.0F, -6.5F, -1.5F, 2, 3, 3)
                .texOffs(34, 77).addBox(-6.0F, -6.5F, -1.5F, 2, 3, 3), PartPose.ZERO);

        head.addOrReplaceChild(HARD_HAT.partName(), CubeListBuilder.create()
                .texOffs(44, 77).addBox(-4.5F, -10.0F, -4.5F, 9, 3, 9)
                .texOffs(80, 77).addBox(-4.5F, -8.0F, -7.0F, 9, 1, 3), PartPose.ZERO);

        head.addOrReplaceChild(MUSHROOM_CAP.partName(), CubeListBuilder.create()
                .texOffs(104, 77).addBox(-5.0F, -11.0F, -5.0F, 10, 3, 10)
                .texOffs(144, 77).addBox(-3.0F, -12.0F, -3.0F, 6, 1, 6), PartPose.ZERO);

        head.addOrReplaceChild(FLOWER_CROWN.partName(), CubeListBuilder.create()
                .texOffs(168, 77).addBox(-4.5F, -8.5F, -4.5F, 9, 1, 9), PartPose.ZERO);

        head.addOrReplaceChild(ANTENNAE.partName(), CubeListBuilder.create()
                .texOffs(204, 77).addBox(-3.0F, -12.0F, -0.5F, 1, 4, 1)
                .texOffs(208, 77).addBox(2.0F, -12.0F, -0.5F, 1, 4, 1), PartPose.ZERO);

        head.addOrReplaceChild(SNORKEL.partName(), CubeListBuilder.create()
                .texOffs(212, 77).addBox(-4.5F, -7.0F, -4.6F, 9, 3, 1)
                .texOffs(232, 77).addBox(4.5F, -11.0F, -1.0F, 1, 7, 1), PartPose.ZERO);

        head.addOrReplaceChild(HALO.partName(), CubeListBuilder.create()
                .texOffs(0, 90).addBox(-4.0F, -12.5F, -4.0F, 8, 1, 8), PartPose.ZERO);

        // Two mirrored pairs: a 2×2×2 base with a thinner 1×2×1 tip stacked above it on each side.
        head.addOrReplaceChild(HORNS.partName(), CubeListBuilder.create()
                .texOffs(32, 90).addBox(2.0F, -10.0F, -1.0F, 2, 2, 2)
                .texOffs(40, 90).addBox(3.0F, -12.0F, -0.5F, 1, 2, 1)
                .texOffs(44, 90).addBox(-4.0F, -10.0F, -1.0F, 2, 2, 2)
                .texOffs(52, 90).addBox(-4.0F, -12.0F, -0.5F, 1, 2, 1), PartPose.ZERO);

        // Four corner spikes and a taller one in the centre.
        head.addOrReplaceChild(SPIKES.partName(), CubeListBuilder.create()
                .texOffs(56, 90).addBox(-3.0F, -10.0F, -3.0F, 1, 2, 1)
                .texOffs(60, 90).addBox(2.0F, -10.0F, -3.0F, 1, 2, 1)
                .texOffs(64, 90).addBox(-0.5F, -11.0F, -0.5F, 1, 3, 1)
                .texOffs(68, 90).addBox(-3.0F, -10.0F, 2.0F, 1, 2, 1)
                .texOffs(72, 90).addBox(2.0F, -10.0F, 2.0F, 1, 2, 1), PartPose.ZERO);

        // Four stacked tiers narrowing upward. The 2×2×2 tip starts at z = 0 instead of being
        // centred, so it leans back.
        head.addOrReplaceChild(WITCH_HAT.partName(), CubeListBuilder.create()
                .texOffs(76, 90).addBox(-6.0F, -8.5F, -6.0F, 12, 1, 12)
                .texOffs(124, 90).addBox(-3.0F, -11.5F, -3.0F, 6, 3, 6)
                .texOffs(148, 90).addBox(-2.0F, -14.5F, -2.0F, 4, 3, 4)
                .texOffs(164, 90).addBox(-1.0F, -16.5F, 0.0F, 2, 2, 2), PartPose.ZERO);

        head.addOrReplaceChild(FUSE.partName(), CubeListBuilder.create()
                .texOffs(172, 90).addBox(-0.5F, -11.0F, -0.5F, 1, 3, 1), PartPose.ZERO);

        head.addOrReplaceChild(CANDLE.partName(), CubeListBuilder.create()
                .texOffs(176, 90).addBox(-1.0F, -12.0F, -1.0F, 2, 4, 2)
                .texOffs(184, 90).addBox(-0.5F, -13.0F, -0.5F, 1, 1, 1), PartPose.ZERO);

        head.addOrReplaceChild(TOP_HAT.partName(), CubeListBuilder.create()
                .texOffs(188, 90).addBox(-5.0F, -8.5F, -5.0F, 10, 1, 10)
                .texOffs(228, 90).addBox(-3.5F, -13.5F, -3.5F, 7, 5, 7), PartPose.ZERO);
    }

    /**
     * Produces one baked part per accessory, keyed by constant. getChild needs each name added in
     * addParts to be present in the baked head.
     */
    public static Map<Accessory, ModelPart> bake(ModelPart head) {
        Map<Accessory, ModelPart> map = new EnumMap<>(Accessory.class);
        for (Accessory a : values()) {
            map.put(a, head.getChild(a.partName()));
        }
        return map;
    }
}
