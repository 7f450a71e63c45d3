// Stand-in for Minecraft.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

public class LayerDefinition {
    private final MeshDefinition mesh;

    /**
     * The texture size is ignored here, whereas the game keeps it.
     */
    private LayerDefinition(MeshDefinition mesh, int texWidth, int texHeight) {
        this.mesh = mesh;
    }

    public static LayerDefinition create(MeshDefinition mesh, int texWidth, int texHeight) {
        return new LayerDefinition(mesh, texWidth, texHeight);
    }

    /** A new part tree each call. */
    public ModelPart bakeRoot() { return mesh.getRoot().bake(); }
}
