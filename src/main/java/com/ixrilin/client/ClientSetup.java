/*
 * Client start-up wiring: registers both golem model layers and a "golem_snow" item tint source
 * codec. For every golem type it registers the entity renderer, a block tint for its snow, and
 * trail and impact particle providers sharing one style. It then adds the thrown-snowball renderer
 * and hooks the optional visual check, which does nothing unless its system property is set.
 */
package com.ixrilin.client;

import com.ixrilin.Config;
import com.ixrilin.GolemPalette;
import com.ixrilin.GolemType;
import com.ixrilin.ModBlocks;
import com.ixrilin.ModEntities;
import com.ixrilin.ModParticles;
import com.ixrilin.mixin.ItemTintSourcesAccessor;

import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.particle.v1.ParticleProviderRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.BlockColorRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.ModelLayerRegistry;
import net.minecraft.client.color.block.BlockTintSource;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.resources.Identifier;

public final class ClientSetup implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ModelLayerRegistry.registerModelLayer(PlusSnowGolemModel.LAYER, PlusSnowGolemModel::createLayer);
        ModelLayerRegistry.registerModelLayer(VanillaGolemModel.LAYER, VanillaGolemModel::createLayer);
        ItemTintSourcesAccessor.ixrilin$idMapper().put(
                Identifier.fromNamespaceAndPath("ixrilin", "golem_snow"), GolemSnowTint.CODEC);

        for (GolemType type : GolemType.values()) {
            EntityRendererRegistry.register(type.entityType(), PlusSnowGolemRenderer::new);
            // The tint is recomputed on each call, so a style change appears once chunks are
            // rebuilt. 0xFF000000 adds full alpha because snowTint returns RGB only.
            BlockColorRegistry.register(List.of((BlockTintSource) state -> 0xFF000000 | snowTint(type)),
                    ModBlocks.SNOW.get(type).get());
            // Trail and impact use the same style. The final flag tells the provider which one it
            // is building.
            GolemParticle.Style style = GolemLooks.particle(type);
            ParticleProviderRegistry.getInstance().register(ModParticles.TRAILS.get(type).get(),
                    sprites -> new GolemParticle.Provider(sprites, style, false));
            ParticleProviderRegistry.getInstance().register(ModParticles.IMPACTS.get(type).get(),
                    sprites -> new GolemParticle.Provider(sprites, style, true));
        }

        EntityRendererRegistry.register(ModEntities.GOLEM_SNOWBALL.get(), ThrownItemRenderer::new);

        ClientCheck.register();
    }

    /**
     * Blends white toward the type's palette colour by amount: 45% normally, 85% in the Halloween
     * style. Example: a 0x00 channel becomes 255 - 255·0.45 = 140.25, truncated to 140, or 38 with
     * Halloween. A 0xFF channel stays 255.
     */
    public static int snowTint(GolemType type) {
        float amount = Config.GOLEM_STYLE.get() == Config.GolemStyle.HALLOWEEN ? 0.85F : 0.45F;
        int col = GolemPalette.color(type);
        int r = (int) (255.0F + ((col >> 16 & 0xFF) - 255.0F) * amount);
        int g = (int) (255.0F + ((col >> 8 & 0xFF) - 255.0F) * amount);
        int b = (int) (255.0F + ((col & 0xFF) - 255.0F) * amount);
        // Each channel was masked to 8 bits and stays within 0..255, so the result has no alpha
        // bits and the caller supplies them.
        return r << 16 | g << 8 | b;
    }

}
