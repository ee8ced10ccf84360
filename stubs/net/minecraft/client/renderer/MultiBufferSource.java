// Stand-in for Minecraft's MultiBufferSource: hands out one recording VertexConsumer per RenderType.
package net.minecraft.client.renderer;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer getBuffer(RenderType renderType);

    /** Keeps every buffer asked for, so a run can read what was drawn with which RenderType. */
    class BufferSource implements MultiBufferSource {
        public final Map<RenderType, VertexConsumer> buffers = new LinkedHashMap<>();

        @Override public VertexConsumer getBuffer(RenderType renderType) { return buffers.computeIfAbsent(renderType, t -> new VertexConsumer()); }
    }
}
