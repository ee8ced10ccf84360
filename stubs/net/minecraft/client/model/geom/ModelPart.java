// Stand-in for Minecraft's ModelPart: a tree of named parts with boxes, pivot and rotation; render records each box's faces.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Quaternionf;

public final class ModelPart {
    public float x, y, z, xRot, yRot, zRot;
    public boolean visible = true;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) { this.cubes = cubes; this.children = children; }

    /** A part with its pivot (in pixels) set, as a baked layer has it. */
    public ModelPart at(float x, float y, float z) { this.x = x; this.y = y; this.z = z; return this; }

    public ModelPart getChild(String name) {
        ModelPart part = children.get(name);
        if (part == null) throw new NoSuchElementException("Can't find part " + name);
        return part;
    }

    public void render(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay) { render(poseStack, buffer, packedLight, packedOverlay, -1); }

    public void render(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        if (!visible || cubes.isEmpty() && children.isEmpty()) return;
        poseStack.pushPose();
        poseStack.translate(x / 16f, y / 16f, z / 16f);
        if (xRot != 0 || yRot != 0 || zRot != 0) poseStack.mulPose(new Quaternionf().rotationZYX(zRot, yRot, xRot));
        for (Cube cube : cubes) cube.render(poseStack.last(), buffer, packedLight, packedOverlay, color);
        for (ModelPart child : children.values()) child.render(poseStack, buffer, packedLight, packedOverlay, color);
        poseStack.popPose();
    }

    /** A box from (minX, minY, minZ) to (maxX, maxY, maxZ), in pixels; its six faces are recorded without texture coordinates. */
    public record Cube(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
        public static Cube box(float x, float y, float z, float w, float h, float d) { return new Cube(x, y, z, x + w, y + h, z + d); }

        // per face: normal axis (0 x, 1 y, 2 z), the side (0 min, 1 max), then the other two axes
        private static final int[][] FACES = {{0, 0, 1, 2}, {0, 1, 1, 2}, {1, 0, 0, 2}, {1, 1, 0, 2}, {2, 0, 0, 1}, {2, 1, 0, 1}};
        private static final int[][] CORNERS = {{0, 0}, {1, 0}, {1, 1}, {0, 1}};

        void render(PoseStack.Pose pose, VertexConsumer buffer, int light, int overlay, int color) {
            float[] min = {minX / 16f, minY / 16f, minZ / 16f}, max = {maxX / 16f, maxY / 16f, maxZ / 16f};
            for (int[] face : FACES) {
                float[] normal = new float[3];
                normal[face[0]] = face[1] == 0 ? -1 : 1;
                for (int[] corner : CORNERS) {
                    float[] p = new float[3];
                    p[face[0]] = face[1] == 0 ? min[face[0]] : max[face[0]];
                    p[face[2]] = corner[0] == 0 ? min[face[2]] : max[face[2]];
                    p[face[3]] = corner[1] == 0 ? min[face[3]] : max[face[3]];
                    buffer.addVertex(pose, p[0], p[1], p[2]).setColor(color).setOverlay(overlay).setLight(light).setNormal(pose, normal[0], normal[1], normal[2]);
                }
            }
        }
    }
}
