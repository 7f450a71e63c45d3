// Stand-in for Minecraft.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.client.rendering.v1.BlockColorRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.color.block.BlockTintSource;
import net.minecraft.client.model.Model;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

/**
 * The level pass: block tints (asked again on {@link #allChanged()}) and, each frame, every entity
 * through its registered renderer. Submitted models are animated, not drawn.
 */
public class LevelRenderer {
    private final Minecraft minecraft;
    private final EntityRendererProvider.Context context = new EntityRendererProvider.Context();
    private final Map<EntityType<?>, EntityRenderer<?, ?>> renderers = new HashMap<>();
    /** The tints of every tinted block, as of the last redraw. */
    public final Map<BlockPos, int[]> blockTints = new HashMap<>();

    public LevelRenderer(Minecraft minecraft) { this.minecraft = minecraft; }

    /** Redraws every block: asks the tint sources again. */
    public void allChanged() {
        // The tints are read at once for every block here, whereas the game reads them while
        // rebuilding chunk meshes.
        blockTints.clear();
        ClientLevel level = minecraft.level;
        if (level == null) return;
        level.forEachBlock((pos, state) -> {
            List<BlockTintSource> sources = BlockColorRegistry.get(state.getBlock());
            if (sources.isEmpty()) return;
            int[] tints = new int[sources.size()];
            for (int i = 0; i < tints.length; i++) tints[i] = sources.get(i).color(state);
            blockTints.put(pos, tints);
        });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void renderLevel(float partialTick) {
        CameraRenderState camera = new CameraRenderState();
        SubmitNodeCollector nodes = new SubmitNodeCollector() {
            public OrderedSubmitNodeCollector order(int order) { return this; }

            public <S> void submitModel(Model<? super S> model, S state, PoseStack pose, RenderType type, int light,
                    int overlay, int outlineColor) {
                model.setupAnim(state);
            }
        };
        // Every entity is passed on with no frustum or distance culling, unlike the game.
        for (Entity entity : minecraft.level.entitiesForRendering()) {
            EntityRenderer renderer = renderers.computeIfAbsent(entity.getType(), t -> {
                EntityRendererProvider<?> provider = EntityRendererRegistry.get(t);
                return provider == null ? null : provider.create(context);
            });
            if (renderer == null || entity.isRemoved()) continue;
            renderer.submit(renderer.createRenderState(entity, partialTick), new PoseStack(), nodes, camera);
        }
    }
}
