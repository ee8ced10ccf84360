// Stand-in for Minecraft's BlockRenderDispatcher: block models are not baked, so each block drawn is recorded with the buffers it went to.
package net.minecraft.client.renderer.block;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.state.BlockState;

public class BlockRenderDispatcher {
    public final List<RenderedBlock> rendered = new ArrayList<>();

    public void renderSingleBlock(BlockState state, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        rendered.add(new RenderedBlock(state, bufferSource));
    }

    public record RenderedBlock(BlockState state, MultiBufferSource bufferSource) {}
}
