package com.belbetix.marvelousmaterials.block.entity.render.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.Model;
import net.minecraft.client.renderer.RenderType;

/**
 * Draws one flat, upward-facing quad inset 0.125 from each side, so it covers 0.75 of the block
 * width (12 of 16 pixels).
 */
public class FluidPlaneModel extends Model {

	    // Define the coordinates for the flat fluid surface
	    private final float minX = 0.125f;
	    private final float minY = 0f; // At the very bottom of the rendering space
	    private final float minZ = 0.125f;
	    private final float maxX = 0.875f;
	    private final float maxY = 0.001f; // Just slightly above 0 to prevent Z-fighting
	    private final float maxZ = 0.875f;

	    public FluidPlaneModel() {
	        // The translucent entity render type lets the alpha in the color argument blend with
	        // what is behind the quad.
	        super(RenderType::entityTranslucent);
	    }


	    @Override
	    public void renderToBuffer(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, int color) {
	        // We get the final transformation from the PoseStack.
	        PoseStack.Pose pose = poseStack.last();

	        // The normal points straight up, matching a face that lies flat at maxY.
	        float normalX = 0.0F;
	        float normalY = 1.0F;
	        float normalZ = 0.0F;

	        // UVs define how a texture is mapped to the quad.
	        float u0 = 0.0f;
	        // UVs run over the full 0 to 1 range, so the whole texture is stretched across the
	        // inset quad.
	        float u1 = 1.0f;
	        float v0 = 0.0f;
	        float v1 = 1.0f;

	        // The color is passed through unchanged to every vertex.
	        vertexConsumer.addVertex(pose, maxX, maxY, minZ).setColor(color).setUv(u1, v0).setOverlay(packedOverlay).setLight(packedLight).setNormal(pose, normalX, normalY, normalZ);
	        // All four vertices share maxY. Their order sets which side the face is drawn from.
	        vertexConsumer.addVertex(pose, minX, maxY, minZ).setColor(color).setUv(u0, v0).setOverlay(packedOverlay).setLight(packedLight).setNormal(pose, normalX, normalY, normalZ);
	        vertexConsumer.addVertex(pose, minX, maxY, maxZ).setColor(color).setUv(u0, v1).setOverlay(packedOverlay).setLight(packedLight).setNormal(pose, normalX, normalY, normalZ);
	        vertexConsumer.addVertex(pose, maxX, maxY, maxZ).setColor(color).setUv(u1, v1).setOverlay(packedOverlay).setLight(packedLight).setNormal(pose, normalX, normalY, normalZ);
	    }
}
