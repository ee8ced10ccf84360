/*
 * Client renderer bound to the dye bath cauldron block entity. The renderer provider builds it
 * with a context, which it keeps in a field. The game calls its render callback with the block
 * entity, partial tick, pose stack, buffers, packed light and overlay.
 */
package com.belbetix.marvelousmaterials.block.entity.render;

import com.belbetix.marvelousmaterials.block.entity.crafting.DyeBathCauldronBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

public class DyeBathCauldronBlockEntityRenderer implements BlockEntityRenderer<DyeBathCauldronBlockEntity> {
    /**
     * Provider context captured at construction and held for the renderer's lifetime.
     */
    private final BlockEntityRendererProvider.Context context;
    
    public DyeBathCauldronBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
        this.context = context;
    }
    
    @Override
    public void render(DyeBathCauldronBlockEntity blockEntity, float partialTicks, PoseStack poseStack,
                       MultiBufferSource bufferSource, int combinedLight, int combinedOverlay) {
    }
}
