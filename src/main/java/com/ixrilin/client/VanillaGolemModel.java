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
 * Vanilla-shaped snow golem model: head, upper and lower body and stick arms as on the vanilla
 * snow golem, plus the shared accessory parts on the head.
 */
public class VanillaGolemModel extends EntityModel<GolemRenderState> {

    /**
     * Renderers bake this layer, which createLayer defines.
     */
    public static final ModelLayerLocation LAYER = new ModelLayerLocation(
            Identifier.fromNamespaceAndPath("ixrilin", "vanilla_snow_golem"), "main");

    /** Degrees-to-radians factor (pi / 180). */
    private static final float DEG = 0.017453292F;
    /** Resting roll of the stick arms in radians, as on the vanilla snow golem. */
    private static final float ARM_ROLL = 1.0F;

    private final ModelPart head;
    private final ModelPart upperBody;
    private final ModelPart leftArm;
    private final ModelPart rightArm;
    private final Map<Accessory, ModelPart> accessories;

    public VanillaGolemModel(ModelPart root) {
        super(root);
        this.head = root.getChild("head");
        // The accessory parts are added under the head in createLayer, so they are looked up there
        // and turn with the head.
        this.accessories = Accessory.bake(this.head);
        this.upperBody = root.getChild("upper_body");
        // The arms are children of the upper body, so its yaw carries them along.
        this.leftArm = this.upperBody.getChild("left_arm");
        this.rightArm = this.upperBody.getChild("right_arm");
    }

    public static LayerDefinition createLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // Vanilla's boxes and texture offsets, shrunk by half a unit on each side.
        CubeDeformation snug = new CubeDeformation(-0.5F);

        PartDefinition head = root.addOrReplaceChild("head",
                CubeListBuilder.create().texOffs(0, 0)
                        .addBox(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, snug),
                PartPose.offset(0.0F, 4.0F, 0.0F));

        PartDefinition body = root.addOrReplaceChild("upper_body",
                CubeListBuilder.create().texOffs(0, 16)
                        .addBox(-5.0F, -10.0F, -5.0F, 10.0F, 10.0F, 10.0F, snug),
                PartPose.offset(0.0F, 13.0F, 0.0F));
        // Stick arms hang on the upper body, so they turn with it; the right one is the left one
        // turned half round.
        CubeListBuilder arm = CubeListBuilder.create().texOffs(32, 0)
                .addBox(-1.0F, 0.0F, -1.0F, 12.0F, 2.0F, 2.0F, snug);
        body.addOrReplaceChild("left_arm", arm,
                PartPose.offsetAndRotation(5.0F, -7.0F, 1.0F, 0.0F, 0.0F, ARM_ROLL));
        // Mirrors the left arm: offset negated in x and z, turned half round in yaw, roll negated.
        body.addOrReplaceChild("right_arm", arm,
                PartPose.offsetAndRotation(-5.0F, -7.0F, -1.0F, 0.0F, (float) Math.PI, -ARM_ROLL));

        root.addOrReplaceChild("lower_body",
                CubeListBuilder.create().texOffs(0, 36)
                        .addBox(-6.0F, -12.0F, -6.0F, 12.0F, 12.0F, 12.0F, snug),
                PartPose.offset(0.0F, 24.0F, 0.0F));

        Accessory.addParts(head);

        // The texture size comes from Accessory, so the accessory parts' UVs fit the same sheet as
        // the body.
        return LayerDefinition.create(mesh, Accessory.TEX_WIDTH, Accessory.TEX_HEIGHT);
    }

    @Override
    public void setupAnim(GolemRenderState state) {
        super.setupAnim(state);
        Set<Accessory> worn = state.worn;
        // Every accessory is set on each call, because one model instance draws many golems.
        // Otherwise a previous golem's accessories would stay visible.
        this.accessories.forEach((accessory, part) -> part.visible = worn.contains(accessory));

        float ageInTicks = state.ageInTicks;
        float netHeadYaw = state.yRot;

        this.head.yRot = netHeadYaw * DEG;
        this.head.xRot = state.xRot * DEG;
        // The body follows a quarter of the head's yaw. For example, a 40-degree head turn becomes
        // 10 degrees, which is about 0.17 rad.
        this.upperBody.yRot = netHeadYaw * DEG * 0.25F;

        // The sticks stick out sideways, so walking swings them forward and back (yaw), in
        // counter-phase because the right arm is turned half round.
        float sway = Mth.sin(ageInTicks * 0.08F) * 0.05F;
        // The swing is at most 0.5 rad and is scaled by walk speed, so a golem standing still gets
        // 0.
        float walk = Mth.cos(state.walkAnimationPos * 0.6662F) * 0.5F * state.walkAnimationSpeed;
        this.leftArm.yRot = walk;
        // The right arm's base yaw is pi, the turn from createLayer, so the same walk term swings
        // it the opposite way.
        this.rightArm.yRot = (float) Math.PI + walk;
        this.leftArm.zRot = ARM_ROLL + sway;
        this.rightArm.zRot = -ARM_ROLL - sway;

        // Reset on every call, because only the dancing branch sets these. Without the reset, a
        // pose from an earlier dance would stay on the shared model.
        this.head.zRot = 0.0F;
        this.upperBody.zRot = 0.0F;
        if (state.dancing) {
            float beat = Mth.sin(ageInTicks * 0.4F);
            this.upperBody.zRot = beat * 0.15F;
            this.head.zRot = -beat * 0.2F;
            // Both sticks raised above the shoulders, rocking together.
            this.leftArm.zRot = -0.6F + beat * 0.4F;
            // Both arms get the same beat term, so they rock together instead of mirrored.
            this.rightArm.zRot = 0.6F + beat * 0.4F;
        }
    }
}
