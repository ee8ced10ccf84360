// Stand-in for Mojang's VertexConsumer: records each vertex (position already transformed by its pose) instead of drawing it.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

import org.joml.Vector3f;

public class VertexConsumer {
    public final List<Vertex> vertices;
    /** The texture inside an atlas these vertices are drawn with (set by Material.buffer), or null. */
    public final ResourceLocation sprite;

    public VertexConsumer() { this(new ArrayList<>(), null); }

    private VertexConsumer(List<Vertex> vertices, ResourceLocation sprite) { this.vertices = vertices; this.sprite = sprite; }

    /** The same recording, with vertices tagged by an atlas sprite. */
    public VertexConsumer withSprite(ResourceLocation sprite) { return new VertexConsumer(vertices, sprite); }

    public VertexConsumer addVertex(float x, float y, float z) {
        Vertex v = new Vertex();
        v.x = x; v.y = y; v.z = z; v.sprite = sprite;
        vertices.add(v);
        return this;
    }

    public VertexConsumer addVertex(PoseStack.Pose pose, float x, float y, float z) {
        Vector3f p = pose.pose().transformPosition(x, y, z, new Vector3f());
        return addVertex(p.x, p.y, p.z);
    }

    private Vertex last() { return vertices.get(vertices.size() - 1); }

    public VertexConsumer setColor(int argb) { last().color = argb; return this; }

    public VertexConsumer setUv(float u, float v) { return this; }

    public VertexConsumer setOverlay(int overlay) { return this; }

    public VertexConsumer setLight(int light) { return this; }

    public VertexConsumer setNormal(PoseStack.Pose pose, float x, float y, float z) { return this; }

    public static final class Vertex {
        public float x, y, z;
        public int color = -1;
        public ResourceLocation sprite;

        @Override public String toString() { return String.format("(%.4f, %.4f, %.4f) color=%08x", x, y, z, color); }
    }
}
