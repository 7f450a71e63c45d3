/*
 * Draws the custom snow golem. extractRenderState copies per-frame entity data into a
 * GolemRenderState: type, configured style, worn accessories, oxidation, dancing and dye color.
 * submit then picks the vanilla or Halloween model from that style before the base renderer draws.
 * Texture paths are built from the style key, the type id, oxidation for copper, and a suffix. Two
 * layers add a dye tint for wool and an emissive glow for Halloween.
 */
package com.ixrilin.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.ixrilin.Config;
import com.ixrilin.GolemType;
import com.ixrilin.entity.PlusSnowGolem;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;

public class PlusSnowGolemRenderer extends MobRenderer<PlusSnowGolem, GolemRenderState, EntityModel<GolemRenderState>> {

    /**
     * Both models are baked once in the constructor and swapped through this.model each frame
     * rather than rebuilt.
     */
    private final EntityModel<GolemRenderState> vanillaModel;
    private final EntityModel<GolemRenderState> halloweenModel;

    public PlusSnowGolemRenderer(EntityRendererProvider.Context context) {
        // Starts with the vanilla-shaped model; the Halloween model is swapped in per frame.
        super(context, new VanillaGolemModel(context.bakeLayer(VanillaGolemModel.LAYER)), 0.5F);
        // The base constructor has already stored the vanilla model in this.model; keeping it here
        // lets submit switch back after a Halloween frame.
        this.vanillaModel = this.model;
        this.halloweenModel = new PlusSnowGolemModel(context.bakeLayer(PlusSnowGolemModel.LAYER));
        this.addLayer(new DyeLayer(this));
        this.addLayer(new GlowLayer(this));
    }

    @Override
    public GolemRenderState createRenderState() {
        return new GolemRenderState();
    }

    @Override
    public void extractRenderState(PlusSnowGolem golem, GolemRenderState state, float partialTick) {
        super.extractRenderState(golem, state, partialTick);
        state.type = golem.golemType();
        // The style is read on every extract, so a change from the config screen shows on the next
        // frame without rebuilding this renderer.
        state.style = Config.GOLEM_STYLE.get();
        state.worn = GolemLooks.accessories(state.type, state.style);
        state.oxidation = golem.getOxidation();
        state.dancing = golem.isDancing();
        state.dyeColor = golem.getColor().getTextureDiffuseColor();
    }

    @Override
    public void submit(GolemRenderState state, PoseStack pose, SubmitNodeCollector nodes, CameraRenderState camera) {
        // Pick the model matching the configured style.
        this.model = state.style == Config.GolemStyle.HALLOWEEN ? halloweenModel : vanillaModel;
        // this.model must be assigned before this call, since the base submit and the layers,
        // through getParentModel, draw with the current model.
        super.submit(state, pose, nodes, camera);
    }

    private static Identifier texture(GolemRenderState state, String suffix) {
        GolemType type = state.type;
        // Only copper adds oxidation. With style key k, type id t and oxidation o, suffix "_glow"
        // gives ixrilin:textures/entity/k/t_o_glow.png; other types drop the _o part.
        String name = type == GolemType.COPPER ? type.id() + "_" + state.oxidation : type.id();
        return Identifier.fromNamespaceAndPath("ixrilin",
                "textures/entity/" + state.style.key() + "/" + name + suffix + ".png");
    }

    @Override
    public Identifier getTextureLocation(GolemRenderState state) {
        return texture(state, "");
    }

    /** Tints the wool type by the golem's dye color. */
    static class DyeLayer extends RenderLayer<GolemRenderState, EntityModel<GolemRenderState>> {

        DyeLayer(PlusSnowGolemRenderer parent) {
            super(parent);
        }

        @Override
        public void submit(PoseStack pose, SubmitNodeCollector nodes, int packedLight, GolemRenderState state,
                float yRot, float xRot) {
            // Non-wool golems get no tint pass at all.
            if (state.type != GolemType.WOOL) return;
            coloredCutoutModelCopyLayerRender(this.getParentModel(),
                    PlusSnowGolemRenderer.texture(state, "_dye"), pose, nodes,
                    packedLight, state, state.dyeColor, 1);
        }
    }

    /** Emissive glow overlay for the Halloween style. */
    static class GlowLayer extends RenderLayer<GolemRenderState, EntityModel<GolemRenderState>> {

        GlowLayer(PlusSnowGolemRenderer parent) {
            super(parent);
        }

        @Override
        public void submit(PoseStack pose, SubmitNodeCollector nodes, int packedLight, GolemRenderState state,
                float yRot, float xRot) {
            // Skipped for invisible golems and for every style other than Halloween, so the
            // vanilla style never looks up a _glow texture.
            if (state.isInvisible || state.style != Config.GolemStyle.HALLOWEEN) return;
            // Uses the eyes render type with the _glow texture and queues it at order 1 with no
            // overlay.
            nodes.order(1).submitModel(this.getParentModel(), state, pose,
                    RenderTypes.eyes(PlusSnowGolemRenderer.texture(state, "_glow")),
                    packedLight, OverlayTexture.NO_OVERLAY, state.outlineColor);
        }
    }
}
