/*
 * Draws the mod's chest block entities with the vanilla single and double chest models and picks
 * each chest's texture from its block registry name. The constructor bakes the three chest model
 * layers once and decides whether Christmas textures apply. The public render orients the pose,
 * eases the lid openness, merges light with any connected half, and picks a material through
 * getMaterial. It then hands the lid, lock and bottom parts for the chest type to the private
 * render helper.
 */
package com.belbetix.marvelousmaterials.block.entity.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import it.unimi.dsi.fastutil.ints.Int2IntFunction;

import java.util.Calendar;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BrightnessCombiner;
import net.minecraft.client.renderer.blockentity.ChestRenderer;
import net.minecraft.client.resources.model.Material;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractChestBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.DoubleBlockCombiner;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.LidBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;

public class MMChestEntityRenderer<T extends BlockEntity & LidBlockEntity> extends ChestRenderer<T> {
    private static final ResourceLocation TEXTURE_CHRISTMAS = ResourceLocation.parse("textures/entity/chest/christmas.png");
    private static final ResourceLocation TEXTURE_TRAPPED_CHRISTMAS = ResourceLocation.parse("textures/entity/chest/christmas_trap.png");

    private final ModelPart lid;
    private final ModelPart bottom;
    private final ModelPart lock;
    private final ModelPart doubleLeftLid;
    private final ModelPart doubleLeftBottom;
    private final ModelPart doubleLeftLock;
    private final ModelPart doubleRightLid;
    private final ModelPart doubleRightBottom;
    private final ModelPart doubleRightLock;
    /**
     * Fixed at construction, so a renderer built before the holiday window keeps false until it is
     * rebuilt.
     */
    private final boolean xmasTextures;

    public MMChestEntityRenderer(BlockEntityRendererProvider.Context pContext) {
        super(pContext);
        Calendar calendar = Calendar.getInstance();

        // Calendar.MONTH is zero-based, so adding 1 makes December equal 12. The check is true
        // only from the 24th to the 26th inclusive.
        this.xmasTextures = calendar.get(Calendar.MONTH) + 1 == 12 && calendar.get(Calendar.DATE) >= 24 && calendar.get(Calendar.DATE) <= 26;
        ModelPart singleModelPart = pContext.bakeLayer(ModelLayers.CHEST);
        this.bottom = singleModelPart.getChild("bottom");
        this.lid = singleModelPart.getChild("lid");
        this.lock = singleModelPart.getChild("lock");
        ModelPart doubleLeftModelPart = pContext.bakeLayer(ModelLayers.DOUBLE_CHEST_LEFT);
        this.doubleLeftBottom = doubleLeftModelPart.getChild("bottom");
        this.doubleLeftLid = doubleLeftModelPart.getChild("lid");
        this.doubleLeftLock = doubleLeftModelPart.getChild("lock");
        ModelPart doubleRightModelPart = pContext.bakeLayer(ModelLayers.DOUBLE_CHEST_RIGHT);
        this.doubleRightBottom = doubleRightModelPart.getChild("bottom");
        this.doubleRightLid = doubleRightModelPart.getChild("lid");
        this.doubleRightLock = doubleRightModelPart.getChild("lock");
    }

    public void render(T pBlockEntity, float pPartialTick, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, int pPackedOverlay) {
        Level level = pBlockEntity.getLevel();
        boolean hasLevel = level != null;
        BlockState blockstate = pBlockEntity.getBlockState();
        Block block = blockstate.getBlock();
        // Block states without the TYPE property fall back to SINGLE, so they use the single chest
        // model and texture.
        ChestType chesttype = blockstate.hasProperty(ChestBlock.TYPE) ? blockstate.getValue(ChestBlock.TYPE) : ChestType.SINGLE;
        if (block instanceof AbstractChestBlock<?> abstractchestblock) {
            // With no level, as when drawn outside a world, the pose is rotated about its origin
            // without the half-block centering translation.
            if (!hasLevel) {
                float yRot = blockstate.getValue(ChestBlock.FACING).toYRot();
                pPoseStack.mulPose(Axis.YP.rotationDegrees(-yRot));
            } else {
                float yRot = blockstate.getValue(ChestBlock.FACING).toYRot();
                pPoseStack.translate(0.5F, 0.5F, 0.5F);
                pPoseStack.mulPose(Axis.YP.rotationDegrees(-yRot));
                pPoseStack.translate(-0.5F, -0.5F, -0.5F);
            }

            DoubleBlockCombiner.NeighborCombineResult<? extends ChestBlockEntity> neighborCombineResult;
            if (hasLevel) {
                // Passing true lets the combine step treat the chest as joined to its other half.
                // The result feeds the light lookup below.
                neighborCombineResult = abstractchestblock.combine(blockstate, level, pBlockEntity.getBlockPos(), true);
            } else {
                // The method reference acts as a combine result that always takes the combiner's
                // no-neighbour branch.
                neighborCombineResult = DoubleBlockCombiner.Combiner::acceptNone;
            }

            float lidOpenness = pBlockEntity.getOpenNess(pPartialTick);
            lidOpenness = 1.0F - lidOpenness;
            // Inverts, cubes and inverts again to ease the lid. An openness of 0.5 becomes 1 -
            // 0.5³ = 0.875, so the lid moves fast at first and slows as it opens.
            lidOpenness = 1.0F - lidOpenness * lidOpenness * lidOpenness;
            // BrightnessCombiner turns the combine result into a function over packed light. For a
            // double chest this lets the light reflect both halves.
            int combinedLight = ((Int2IntFunction)neighborCombineResult.apply(new BrightnessCombiner())).applyAsInt(pPackedLight);
            Material material = this.getMaterial(pBlockEntity, chesttype);
            VertexConsumer vertexconsumer = material.buffer(pBuffer, RenderType::entityCutout);

            boolean isDoubleChest = chesttype != ChestType.SINGLE;
            if (isDoubleChest) {
                // Any type other than SINGLE and LEFT, that is RIGHT, uses the right-half model
                // parts.
                if (chesttype == ChestType.LEFT) {
                    this.render(pPoseStack, vertexconsumer, this.doubleLeftLid, this.doubleLeftLock, this.doubleLeftBottom, lidOpenness, combinedLight, pPackedOverlay);
                } else {
                    this.render(pPoseStack, vertexconsumer, this.doubleRightLid, this.doubleRightLock, this.doubleRightBottom, lidOpenness, combinedLight, pPackedOverlay);
                }
            } else {
                this.render(pPoseStack, vertexconsumer, this.lid, this.lock, this.bottom, lidOpenness, combinedLight, pPackedOverlay);
            }

        } else {
            // A non-chest block is only reported on stderr with its registry id. Nothing is drawn.
            System.err.println("Error: MMChestEntityRenderer is rendering a non-AbstractChestBlock: " + block.builtInRegistryHolder().key().location());
        }
    }

    private void render(PoseStack poseStack, VertexConsumer consumer, ModelPart lidPart, ModelPart lockPart, ModelPart bottomPart, float lidAngle, int packedLight, int packedOverlay) {
        // Openness 0 leaves the lid shut, and 1 gives an xRot of -π/2, a quarter turn. At 0.875
        // the lid is at about -1.37 rad.
        lidPart.xRot = -(lidAngle * ((float)Math.PI / 2F));
        // The lock copies the lid's rotation so it stays attached to the lid.
        lockPart.xRot = lidPart.xRot;
        lidPart.render(poseStack, consumer, packedLight, packedOverlay);
        lockPart.render(poseStack, consumer, packedLight, packedOverlay);
        bottomPart.render(poseStack, consumer, packedLight, packedOverlay);
    }

    /**
     * Builds a texture location in the marvelousmaterials namespace from the block's registry
     * path. A path "oak_chest" gives baseType "oak", so a single chest uses "entity/chest/oak/oak"
     * and the halves use "entity/chest/oak/left" and "entity/chest/oak/right".
     */
    protected Material getMaterial(T blockEntity, ChestType chestType) {
        BlockState blockStateFromEntity = blockEntity.getBlockState();
        Block blockFromState = blockStateFromEntity.getBlock();
        String chestName = blockFromState.builtInRegistryHolder().key().location().getPath();
        String baseType;

        // Only a trailing "_chest" is stripped. Other names are used whole as the folder name.
        if (chestName.endsWith("_chest")) {
            baseType = chestName.substring(0, chestName.length() - "_chest".length());
        } else {
            baseType = chestName;
        }

        String texturePathBase;
        switch (chestType) {
            case LEFT:
                texturePathBase = "entity/chest/" + baseType + "/left";
                break;
            case RIGHT:
                texturePathBase = "entity/chest/" + baseType + "/right";
                break;
            case SINGLE:
            default:
                texturePathBase = "entity/chest/" + baseType + "/" + baseType;
                break;
        }

        ResourceLocation customTextureLocation = ResourceLocation.fromNamespaceAndPath("marvelousmaterials", texturePathBase);

        // During the holiday window the vanilla material chosen by Sheets replaces the custom
        // texture.
        if (xmasTextures) {
            return Sheets.chooseMaterial(blockEntity, chestType, xmasTextures);
        }

        // The custom texture is looked up on the shared chest texture sheet.
        return new Material(Sheets.CHEST_SHEET, customTextureLocation);
    }
}
