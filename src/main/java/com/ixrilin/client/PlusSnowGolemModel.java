package com.ixrilin.client;

import java.util.Map;
import java.util.Set;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;

/**
 * Halloween-style snow golem model: head with helmet and crest, an upper body
 * with shoulder plates and swinging arms, a lower body, and the shared
 * accessory parts on the head.
 */
public class PlusSnowGolemModel extends EntityModel<GolemRenderState> {

    public static final ModelLayerLocation LAYER = new ModelLayerLocation(
            Identifier.fromNamespaceAndPath("ixrilin", "snow_golem"), "main");

    /**
     * Degrees-to-radians factor (pi / 180); head yaw and pitch arrive in degrees but part
     * rotations are in radians, so 90 degrees becomes about 1.5708.
     */
    private static final float DEG = 0.017453292F;
    /**
     * Resting outward roll of each arm in radians, about 17 degrees; the left arm uses the
     * negative value and the right the positive, so both tilt away from the body.
     */
    private static final float ARM_SPREAD = 0.3F;

    private final ModelPart head;
    private final ModelPart upperBody;
    private final ModelPart leftArm;
    private final ModelPart rightArm;
    // The shared accessory models, and the two helmet pieces shown only while
    // no accessory is worn.
    private final Map<Accessory, ModelPart> accessories;
    private final ModelPart helmet;
    private final ModelPart crest;

    public PlusSnowGolemModel(ModelPart root) {
        super(root);
        this.head = root.getChild("head");
        // Accessories are baked from the head part, so they inherit its yaw and pitch and follow
        // the head every frame.
        this.accessories = Accessory.bake(this.head);
        this.helmet = this.head.getChild("helmet");
        this.crest = this.head.getChild("crest");
        this.upperBody = root.getChild("upper_body");
        this.leftArm = this.upperBody.getChild("left_arm");
        this.rightArm = this.upperBody.getChild("right_arm");
    }

    public static LayerDefinition createLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // Shrinks the head and torso boxes by a quarter unit on each side so they sit just inside
        // the helmet and plates drawn at full size.
        CubeDeformation snug = new CubeDeformation(-0.25F);

        // 8x8x8 head box.
        PartDefinition head = root.addOrReplaceChild("head",
                CubeListBuilder.create().texOffs(0, 0)
                        .addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, snug),
                PartPose.offset(0.0F, 4.0F, 0.0F));
        // Textured fallbacks, visible while no accessory is worn.
        head.addOrReplaceChild("helmet",
                CubeListBuilder.create().texOffs(32, 0)
                        .addBox(-4.5F, -8.75F, -4.5F, 9.0F, 3.0F, 9.0F),
                PartPose.ZERO);
        // Sits above the helmet, starting at -11 while the helmet top is at -8.75, so the crest
        // pokes out of the helmet's top.
        head.addOrReplaceChild("crest",
                CubeListBuilder.create().texOffs(68, 0)
                        .addBox(-1.0F, -11.0F, -3.0F, 2.0F, 3.0F, 6.0F),
                PartPose.ZERO);

        // 10x10x10 torso with a core plate on the front and two shoulder plates.
        PartDefinition body = root.addOrReplaceChild("upper_body",
                CubeListBuilder.create().texOffs(0, 16)
                        .addBox(-5.0F, -10.0F, -5.0F, 10.0F, 10.0F, 10.0F, snug),
                PartPose.offset(0.0F, 13.0F, 0.0F));
        // Its front face at -5.6 lies past the torso front at -5, so the plate stays visible over
        // the snug torso box.
        body.addOrReplaceChild("core",
                CubeListBuilder.create().texOffs(40, 16)
                        .addBox(-2.0F, -7.0F, -5.6F, 4.0F, 4.0F, 1.0F),
                PartPose.ZERO);
        body.addOrReplaceChild("left_shoulder",
                CubeListBuilder.create().texOffs(52, 16)
                        .addBox(3.0F, -11.0F, -2.0F, 4.0F, 3.0F, 4.0F),
                PartPose.ZERO);
        // Same texture offset as the left plate, but mirrored so one texture region serves both
        // sides.
        body.addOrReplaceChild("right_shoulder",
                CubeListBuilder.create().texOffs(52, 16).mirror()
                        .addBox(-7.0F, -11.0F, -2.0F, 4.0F, 3.0F, 4.0F),
                PartPose.ZERO);

        // Arms with an end cluster, pivoting at the shoulder; both arms are
        // re-posed every frame, these are just the defaults.
        CubeListBuilder arm = CubeListBuilder.create()
                .texOffs(68, 16).addBox(-1.0F, 0.0F, -1.0F, 2.0F, 9.0F, 2.0F)
                .texOffs(76, 16).addBox(-1.5F, 8.0F, -1.5F, 3.0F, 3.0F, 3.0F);
        // The same cube list is reused for both arms; only the pivot and roll differ between the
        // sides.
        body.addOrReplaceChild("left_arm", arm,
                PartPose.offsetAndRotation(5.5F, -8.5F, 0.0F, 0.0F, 0.0F, -ARM_SPREAD));
        body.addOrReplaceChild("right_arm", arm,
                PartPose.offsetAndRotation(-5.5F, -8.5F, 0.0F, 0.0F, 0.0F, ARM_SPREAD));

        // 12x12x12 lower body.
        root.addOrReplaceChild("lower_body",
                CubeListBuilder.create().texOffs(0, 36)
                        .addBox(-6.0F, -12.0F, -6.0F, 12.0F, 12.0F, 12.0F, new CubeDeformation(-0.5F)),
                PartPose.offset(0.0F, 24.0F, 0.0F));

        // The shared accessory parts on the head.
        Accessory.addParts(head);

        // Texture atlas size in pixels; every texOffs above has to fit inside 256 by 128.
        return LayerDefinition.create(mesh, Accessory.TEX_WIDTH, Accessory.TEX_HEIGHT);
    }

    @Override
    public void setupAnim(GolemRenderState state) {
        super.setupAnim(state);
        Set<Accessory> worn = state.worn;
        // Hides each accessory that isn't in the worn set; with an empty set every accessory is
        // hidden.
        this.accessories.forEach((accessory, part) -> part.visible = worn.contains(accessory));
        // Helmet and crest show only when nothing is worn, so they never overlap an accessory.
        boolean natural = worn.isEmpty();
        this.helmet.visible = natural;
        this.crest.visible = natural;

        float limbSwing = state.walkAnimationPos;
        float limbSwingAmount = state.walkAnimationSpeed;
        float ageInTicks = state.ageInTicks;
        float netHeadYaw = state.yRot;
        float headPitch = state.xRot;

        this.head.yRot = netHeadYaw * DEG;
        this.head.xRot = headPitch * DEG;
        // The torso turns a quarter as far as the head, e.g. 40 degrees of head yaw gives 10
        // degrees of body yaw.
        this.upperBody.yRot = netHeadYaw * DEG * 0.25F;

        // Gentle idle sway plus a counter-swinging gait for the arms.
        float sway = Mth.sin(ageInTicks * 0.08F) * 0.05F;
        // Scales with walk speed, so a golem standing still gets no arm swing, only the idle sway.
        float walk = Mth.cos(limbSwing * 0.6662F) * 0.7F * limbSwingAmount;
        this.leftArm.zRot = -ARM_SPREAD - sway;
        this.rightArm.zRot = ARM_SPREAD + sway;
        // Opposite signs make the arms swing in counter-phase.
        this.leftArm.xRot = walk;
        this.rightArm.xRot = -walk;

        // Reset the roll; while dancing, the dance pose overrides it and the arm roll.
        this.head.zRot = 0.0F;
        this.upperBody.zRot = 0.0F;
        if (state.dancing) {
            float beat = Mth.sin(ageInTicks * 0.4F);
            this.upperBody.zRot = beat * 0.15F;
            this.head.zRot = -beat * 0.2F;
            // Both arms get the same beat term, so they rock together instead of mirroring,
            // roughly raised to horizontal at about 1.6 radians.
            this.leftArm.zRot = -1.6F + beat * 0.4F;
            this.rightArm.zRot = 1.6F + beat * 0.4F;
        }
    }
}
