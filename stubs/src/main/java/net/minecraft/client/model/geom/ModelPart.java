// Stand-in for Minecraft.
package net.minecraft.client.model.geom;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/** A baked model part: its pose and its named children. */
public final class ModelPart {
    /** One box in model units, deformation applied. */
    public record Cube(int texU, int texV, float minX, float minY, float minZ, float maxX, float maxY, float maxZ,
            boolean mirror) {
    }

    public float xRot, yRot, zRot;
    public boolean visible = true;
    private final Map<String, ModelPart> children;
    private PartPose initialPose = PartPose.ZERO;

    /**
     * The cubes are dropped here, whereas the game's part keeps them for drawing.
     */
    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.children = children;
    }

    public ModelPart getChild(String name) {
        ModelPart part = children.get(name);
        if (part == null) throw new NoSuchElementException("Can't find part " + name);
        return part;
    }

    public void loadPose(PartPose pose) {
        // Only the rotations are loaded; the game also sets the part's x, y and z offset from the
        // pose.
        xRot = pose.xRot(); yRot = pose.yRot(); zRot = pose.zRot();
    }

    public void setInitialPose(PartPose pose) {
        initialPose = pose;
        loadPose(pose);
    }

    public void resetPose() { loadPose(initialPose); }

    /** This part and every part below it. */
    public List<ModelPart> getAllParts() {
        List<ModelPart> all = new ArrayList<>();
        all.add(this);
        children.values().forEach(c -> all.addAll(c.getAllParts()));
        return all;
    }
}
