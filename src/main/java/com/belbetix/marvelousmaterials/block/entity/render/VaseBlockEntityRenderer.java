/*
 * Draws the plant stored in a vase block entity as a shrunken block model inside the vase. It
 * reads the plant state and skips air. It picks a scale and base height per plant kind, centres
 * the scaled model horizontally within the block and renders it with the block renderer. All pose
 * changes stay inside one push/pop pair, so later rendering sees the pose unchanged.
 */
package com.belbetix.marvelousmaterials.block.entity.render;

import com.belbetix.marvelousmaterials.block.entity.vase.VaseBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CoralFanBlock;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.SeagrassBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;

public class VaseBlockEntityRenderer implements BlockEntityRenderer<VaseBlockEntity> {
    public VaseBlockEntityRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void render(VaseBlockEntity pBlockEntity, float pPartialTick, PoseStack pPoseStack, MultiBufferSource pBufferSource, int pPackedLight, int pPackedOverlay) {
        BlockState plantState = pBlockEntity.getPlantState();
        if (plantState.getBlock() != Blocks.AIR) {
            BlockState renderState = plantState;
            // Double plants are drawn as their upper half only.
            if (plantState.getBlock() instanceof DoublePlantBlock) {
                renderState = plantState.setValue(DoublePlantBlock.HALF, DoubleBlockHalf.UPPER);
            }

            pPoseStack.pushPose();

            // 1. Scale applied to the plant model
            float scale;

            // Pitcher plants, seagrass and coral fans each get their own scale, and every other
            // plant uses 0.8.
            if(plantState.getBlock().equals(Blocks.PITCHER_PLANT)) {
                scale = 0.65f;
            } else if (plantState.getBlock() instanceof SeagrassBlock) {
                scale = 0.6f;
            } else if (plantState.getBlock() instanceof CoralFanBlock) {
                scale = 0.75f;
            } else {
                scale = 0.80f;
            }

            // 2. Calculate the centering offset
            // We divide the extra space (1 - scale) by 2
            // to get the offset needed to center the plant horizontally.
            float xOffset = (1.0f - scale) / 2.0f;
            // With scale 0.8 the offset is 0.1 on each side, so the plant spans 0.1 to 0.9 of the
            // block. With the pitcher plant's 0.65 the offset is 0.175.
            float zOffset = (1.0f - scale) / 2.0f;

            // 3. Vertical position of the plant inside the vase
            float yBasePosition;
            // The base height is in unscaled block units, because the translate happens before the
            // scale.
            if(plantState.getBlock().equals(Blocks.PITCHER_PLANT)) {
                yBasePosition = 0.5f;
            } else if (plantState.getBlock() instanceof CoralFanBlock) {
                yBasePosition = 0.35f;
            } else if (plantState.getBlock() instanceof SeagrassBlock) {
                yBasePosition = 0.3f;
            } else {
                yBasePosition = 0.25f;
            }

            // 4. Move to the base Y and add the X/Z centering offset.
            pPoseStack.translate(xOffset, yBasePosition, zOffset);

            // 5. Scale the plant
            pPoseStack.scale(scale, scale, scale);

            // Renders the chosen state as a lone block with the packed light and overlay passed to
            // this renderer.
            Minecraft.getInstance().getBlockRenderer().renderSingleBlock(
                    renderState, pPoseStack, pBufferSource, pPackedLight, pPackedOverlay
            );

            pPoseStack.popPose();
        }
    }
}
