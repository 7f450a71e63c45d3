// Stand-in for Minecraft.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, S extends LivingEntityRenderState, M extends EntityModel<? super S>>
        extends EntityRenderer<T, S> implements RenderLayerParent<S, M> {
    protected M model;
    protected final List<RenderLayer<S, M>> layers = new ArrayList<>();
    /** Per entity: last x, last z, walk position, walk speed (the walk animation, from movement). */
    private final Map<LivingEntity, float[]> walks = new WeakHashMap<>();

    protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
    }

    protected final boolean addLayer(RenderLayer<S, M> layer) { return layers.add(layer); }

    @Override
    public M getModel() { return model; }

    public abstract Identifier getTextureLocation(S state);

    @Override
    public void extractRenderState(T entity, S state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        // Head yaw is always zero here, whereas the game takes the head rotation minus the body
        // rotation.
        state.yRot = 0;
        state.xRot = entity.getXRot();
        // The walk is estimated from horizontal movement between calls, not read from the entity's
        // walk animation state as in the game.
        float[] w = walks.computeIfAbsent(entity, e -> new float[] {(float) e.getX(), (float) e.getZ(), 0, 0});
        float moved = (float) Math.hypot(entity.getX() - w[0], entity.getZ() - w[1]);
        w[0] = (float) entity.getX();
        w[1] = (float) entity.getZ();
        w[3] += (Math.min(moved * 4, 1) - w[3]) * 0.4F;
        w[2] += w[3];
        state.walkAnimationPos = w[2];
        state.walkAnimationSpeed = w[3];
    }

    @Override
    public void submit(S state, PoseStack pose, SubmitNodeCollector nodes, CameraRenderState camera) {
        pose.pushPose();
        if (!state.isInvisible) {
            nodes.submitModel(model, state, pose, RenderTypes.entityCutout(getTextureLocation(state)), state.lightCoords,
                    OverlayTexture.NO_OVERLAY, state.outlineColor);
        }
        for (RenderLayer<S, M> layer : layers) layer.submit(pose, nodes, state.lightCoords, state, state.yRot, state.xRot);
        pose.popPose();
        super.submit(state, pose, nodes, camera);
    }
}
