// Stand-in for Minecraft.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.client.rendering.v1.ModelLayerRegistry;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T, ?> create(Context context);

    /** What renderers are built with: the layer definitions registered with ModelLayerRegistry. */
    class Context {
        private final Map<ModelLayerLocation, LayerDefinition> layers = new HashMap<>();

        /** Bakes a fresh part tree of a registered layer. */
        public ModelPart bakeLayer(ModelLayerLocation location) {
            LayerDefinition def = layers.computeIfAbsent(location, loc -> {
                ModelLayerRegistry.TexturedLayerDefinitionProvider p = ModelLayerRegistry.get(loc);
                return p == null ? null : p.createLayerDefinition();
            });
            if (def == null) throw new IllegalArgumentException("No model for layer " + location);
            return def.bakeRoot();
        }
    }
}
