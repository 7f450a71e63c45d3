// Stand-in for Minecraft.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;

public abstract class RenderLayer<S extends EntityRenderState, M extends EntityModel<? super S>> {
    private final RenderLayerParent<S, M> renderer;

    public RenderLayer(RenderLayerParent<S, M> renderer) { this.renderer = renderer; }

    public M getParentModel() { return renderer.getModel(); }

    public abstract void submit(PoseStack pose, SubmitNodeCollector nodes, int packedLight, S state, float yRot,
            float xRot);

    /** Submits the model again with another texture (the colour only tints, so it is not kept). */
    protected static <S> void coloredCutoutModelCopyLayerRender(Model<? super S> model, Identifier texture,
            PoseStack pose, SubmitNodeCollector nodes, int light, S state, int color, int order) {
        // This submits even for an invisible state; Minecraft skips the copy when the state is
        // invisible.
        nodes.order(order).submitModel(model, state, pose, RenderTypes.entityCutoutNoCull(texture), light,
                OverlayTexture.NO_OVERLAY, 0);
    }
}
