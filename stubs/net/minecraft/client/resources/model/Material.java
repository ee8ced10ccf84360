// Stand-in for Minecraft's Material: a texture inside an atlas; its buffer tags recorded vertices with that texture.
package net.minecraft.client.resources.model;

import java.util.function.Function;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

public record Material(ResourceLocation atlasLocation, ResourceLocation texture) {
    public RenderType renderType(Function<ResourceLocation, RenderType> renderTypeGetter) { return renderTypeGetter.apply(atlasLocation); }

    public VertexConsumer buffer(MultiBufferSource bufferSource, Function<ResourceLocation, RenderType> renderTypeGetter) {
        return bufferSource.getBuffer(renderType(renderTypeGetter)).withSprite(texture);
    }
}
