// Stand-in for Minecraft's ListModel: a model drawn as a flat list of parts.
package net.minecraft.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.RenderType;

public abstract class ListModel<E> extends Model {
    /**
     * The game's no-argument ListModel uses entityCutoutNoCull instead.
     */
    protected ListModel() { super(RenderType::entityCutout); }

    public abstract Iterable<ModelPart> parts();

    @Override
    public void renderToBuffer(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, int color) {
        for (ModelPart part : parts()) part.render(poseStack, buffer, packedLight, packedOverlay, color);
    }
}
