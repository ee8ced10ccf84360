/*
 * Generates the blockstate and block model JSON for the mod's blocks during data generation.
 * registerStatesAndModels goes through the core blocks, then three families of wood sets (custom,
 * stained and reworked vanilla), then the signs, then a masonry, vase and dye-bath fluid set for
 * each dye color, and hands each block to a helper. The helpers build models through models() and
 * bind them to states with getVariantBuilder, getMultipartBuilder or inherited shortcuts such as
 * simpleBlock and stairsBlock. Model and texture paths are assembled from registry paths and wood
 * or color names under the mod namespace, so the assets they point to must exist under exactly
 * those names. Some calls reuse a model made by an earlier call in the same run, so their order
 * matters.
 */
package com.belbetix.marvelousmaterials.data.assets;

import com.belbetix.marvelousmaterials.MarvelousMaterials;
import com.belbetix.marvelousmaterials.block.vase.VaseBlock;
import com.belbetix.marvelousmaterials.fluid.MMFluids;
import com.belbetix.marvelousmaterials.init.MMWoodTypes;
import com.belbetix.marvelousmaterials.registration.MMColoredMaterialRegistrations;
import com.belbetix.marvelousmaterials.registration.MMCoreRegistrations;
import com.belbetix.marvelousmaterials.registration.MMCustomVanillaRegistrations;
import com.belbetix.marvelousmaterials.registration.MMCustomWoodRegistrations;
import com.belbetix.marvelousmaterials.registration.MMStainedWoodRegistrations;
import com.belbetix.marvelousmaterials.util.DyeColorProperties;

import net.minecraft.core.Direction;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CeilingHangingSignBlock;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.StandingSignBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.WallHangingSignBlock;
import net.minecraft.world.level.block.WallSignBlock;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.neoforged.neoforge.client.model.generators.BlockModelBuilder;
import net.neoforged.neoforge.client.model.generators.BlockStateProvider;
import net.neoforged.neoforge.client.model.generators.ConfiguredModel;
import net.neoforged.neoforge.client.model.generators.ModelFile;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

/**
 * Extends NeoForge's BlockStateProvider, which supplies models(), modLoc, mcLoc and the builder
 * shortcuts used below, and writes out whatever registerStatesAndModels records.
 */
public class MMBlockStateProvider extends BlockStateProvider {

    /**
     * Keeps the output and namespace given to the constructor; the inherited helpers such as
     * modLoc use the values handed to super.
     */
    private final PackOutput localOutput;
    private final String localModid;

    /**
     * The namespace is fixed to marvelousmaterials, and modLoc puts it in front of every
     * mod-relative path below. existingFileHelper is what lets getExistingFile and
     * withExistingParent resolve parent models and other files.
     */
    public MMBlockStateProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, "marvelousmaterials", existingFileHelper);
        this.localOutput = output;
        this.localModid = "marvelousmaterials";

    }



    /**
     * Runs once per data-generation run. Each call below records the blockstate and models for one
     * block or one family of blocks. The order is kept so that models other calls depend on are
     * built first.
     */
    @Override
    protected void registerStatesAndModels() {
        // Plain stdout trace. The sign and vase methods use the mod logger instead.
        System.out.println("MMBlockStateProvider: Registering blockstates and models...");

        // Core blocks
        simpleBlock(MMCoreRegistrations.EARTHEN_ESSENCE_BLOCK.get(),
                cubeAll(MMCoreRegistrations.EARTHEN_ESSENCE_BLOCK.get()));
        // Both essence blocks use one cube_all model with texture block/<registry path> on all six
        // faces.
        simpleBlock(MMCoreRegistrations.FLORAL_ESSENCE_BLOCK.get(),
                cubeAll(MMCoreRegistrations.FLORAL_ESSENCE_BLOCK.get()));
        // The ornamental mushroom gets six cross models of equal weight. The game picks one of
        // ornamental_mushroom, ornamental_mushroom_1 … ornamental_mushroom_5 for each placed
        // block.
        crossWithRandomizedModels(MMCoreRegistrations.ORNAMENTAL_MUSHROOM.get());
        // The potted form offers the same six plant textures inside a flower pot. The helper
        // hard-codes its model names instead of taking them from this block.
        flowerPotCrossWithRandomizedModels(MMCoreRegistrations.POTTED_ORNAMENTAL_MUSHROOM.get());
        // Wood sets for Custom Wood Sets

        for (MMWoodTypes woodType : MMWoodTypes.getCustomWoodTypes()) {
            // Logs
            logBlock((RotatedPillarBlock) MMCustomWoodRegistrations.BasicBlocks.LOGS.get(woodType).get());
            // logBlock reads the side texture block/<name> and the end texture block/<name>_top,
            // for the plain log and the stripped log alike.
            logBlock((RotatedPillarBlock) MMCustomWoodRegistrations.BasicBlocks.STRIPPED_LOGS.get(woodType).get());
            // Wood blocks show one texture on every face, block/<wood>_wood or
            // block/stripped_<wood>_wood, and still turn with their AXIS property.
            axisAlignedAllSidesBlock((RotatedPillarBlock) MMCustomWoodRegistrations.BasicBlocks.WOODS.get(woodType).get(),
                    ResourceLocation.fromNamespaceAndPath("marvelousmaterials", "block/" + woodType + "_wood"));
            axisAlignedAllSidesBlock((RotatedPillarBlock) MMCustomWoodRegistrations.BasicBlocks.STRIPPED_WOODS.get(woodType).get(),
                    ResourceLocation.fromNamespaceAndPath("marvelousmaterials", "block/stripped_" + woodType + "_wood"));

            // Leaves and Vines
            if (woodType != MMWoodTypes.CEDAR){
                // Every wood type other than CEDAR gets cutout leaves based on vanilla's leaves
                // parent, plus a multipart vine block. Cedar gets no vine model in this branch.
                makeLeavesBlock(MMCustomWoodRegistrations.BasicBlocks.LEAVES.get(woodType).get());
                vineBlock(MMCustomWoodRegistrations.BasicBlocks.VINES.get(woodType).get(),
                        modLoc("block/" + woodType + "_vine"));
            } else {
                // Cedar leaves instead choose at random among three flowered cube textures:
                // block/<name>, <name>_1 and <name>_2.
                leavesWithRandomizedFlowerModels(MMCustomWoodRegistrations.BasicBlocks.LEAVES.get(woodType).get());
            }
            // Saplings
            makePlantBlock(MMCustomWoodRegistrations.SAPLINGS_BY_TYPE.get(woodType).get(),
                    String.valueOf(modLoc("block/" + woodType + "_sapling")));
            // The potted sapling reuses the sapling's own texture. String.valueOf turns the
            // location into namespace:path text, which makePlantBlock and makeFlowerPot parse back
            // into a ResourceLocation.
            makeFlowerPot(MMCustomWoodRegistrations.POTTED_SAPLINGS_BY_TYPE.get(woodType).get(),
                    String.valueOf(modLoc("block/" + woodType + "_sapling")));
            // Blossoms
            makePlantBlock(MMCustomWoodRegistrations.BasicBlocks.BLOSSOM_BLOCKS.get(woodType).get(),
                    String.valueOf(modLoc("block/" + woodType + "_blossoms")));

            // Basics
            simpleBlock(MMCustomWoodRegistrations.BasicBlocks.PLANKS.get(woodType).get());
            // Stairs use block/<wood>_planks for side, bottom and top alike.
            stairsBlock(MMCustomWoodRegistrations.BasicBlocks.STAIRS.get(woodType).get(),
                    modLoc("block/" + woodType + "_planks"));
            // The first location names the double-slab model. Here that is the planks cube model
            // made by the simpleBlock call just above, so that call must stay before this one. The
            // second location is the texture for the half slabs.
            slabBlock(MMCustomWoodRegistrations.BasicBlocks.SLABS.get(woodType).get(),
                    modLoc("block/" + woodType + "_planks"),
                    modLoc("block/" + woodType + "_planks"));
            // The fence, fence gate, button and pressure plate below all use the same planks
            // texture.
            fenceBlock(MMCustomWoodRegistrations.BasicBlocks.FENCES.get(woodType).get(),
                    modLoc("block/" + woodType + "_planks"));
            fenceGateBlock(MMCustomWoodRegistrations.BasicBlocks.FENCE_GATES.get(woodType).get(),
                    modLoc("block/" + woodType + "_planks"));
            buttonBlock(MMCustomWoodRegistrations.BasicBlocks.BUTTONS.get(woodType).get(),
                    modLoc("block/" + woodType + "_planks"));
            pressurePlateBlock(MMCustomWoodRegistrations.BasicBlocks.PRESSURE_PLATES.get(woodType).get(),
                    modLoc("block/" + woodType + "_planks"));
            // Bookshelves put block/<wood>_bookshelf_side on the four sides and planks on top and
            // bottom.
            makeBookshelfBlock(MMCustomWoodRegistrations.BasicBlocks.BOOKSHELVES.get(woodType).get(),
                    modLoc("block/" + woodType + "_planks"),
                    modLoc("block/" + woodType + "_bookshelf_side"));
            // String.valueOf(woodType) gives the same text as the string concatenations above, so
            // the chest's planks path matches the other blocks of this wood.
            makeChestBlock(MMCustomWoodRegistrations.BasicBlocks.CHESTS.get(woodType).get(), String.valueOf(woodType));

            // Doors and Trapdoors
            for (MMCustomWoodRegistrations.MMCustomDoorStyle style : MMCustomWoodRegistrations.MMCustomDoorStyle.values()) {
                // Call the doorBlockWithRenderType method
                doorBlockWithRenderType(
                        MMCustomWoodRegistrations.BasicBlocks.DOORS.get(woodType).get(style).get(),
                        modLoc("block/" + woodType + "_" + style.getSerializedName() + "_door_bottom"),
                        modLoc("block/" + woodType + "_" + style.getSerializedName() + "_door_top"),
                        "cutout"
                );
            }

            // Each style value gets its own trapdoor textured block/<wood>_<style>_trapdoor.
            for (MMCustomWoodRegistrations.MMCustomTrapdoorStyle style : MMCustomWoodRegistrations.MMCustomTrapdoorStyle.values()) {
                // INLAY is left out of this loop because it needs three custom parent models,
                // built by generateInlayTrapdoor below. The true argument asks for orientable
                // models, so closed trapdoors also turn with their facing.
                if (style != MMCustomWoodRegistrations.MMCustomTrapdoorStyle.INLAY) {
                    // Call the trapdoorBlockWithRenderType method
                    trapdoorBlockWithRenderType(
                            MMCustomWoodRegistrations.BasicBlocks.TRAPDOORS.get(woodType).get(style).get(),
                            modLoc("block/" + woodType + "_" + style.getSerializedName() + "_trapdoor"),
                            true,
                            "cutout"
                    );
                }
            }
            // The wood type is looked up again by its serialized name, and generateInlayTrapdoor
            // uses that result to pick the planks texture for the inlay models.
            generateInlayTrapdoor(
                    MMCustomWoodRegistrations.BasicBlocks.TRAPDOORS.get(woodType).get(MMCustomWoodRegistrations.MMCustomTrapdoorStyle.INLAY).get(),
                    MMWoodTypes.byName(woodType.getSerializedName())
            );
        }

        // Wood sets for Stained Woods
        for (MMWoodTypes woodType : MMWoodTypes.getStainedWoodTypes()) {

            // Basics
            simpleBlock(MMStainedWoodRegistrations.BasicBlocks.PLANKS.get(woodType).get());
            // Stained woods get the same basic blocks as the custom woods but no logs, leaves,
            // vines or saplings. Textures come from block/<wood>_planks in the mod namespace.
            stairsBlock(MMStainedWoodRegistrations.BasicBlocks.STAIRS.get(woodType).get(),
                    modLoc("block/" + woodType + "_planks"));
            // As above, the double-slab model is the planks model from the preceding simpleBlock
            // call, so the order of these two calls matters.
            slabBlock(MMStainedWoodRegistrations.BasicBlocks.SLABS.get(woodType).get(),
                    modLoc("block/" + woodType + "_planks"),
                    modLoc("block/" + woodType + "_planks"));
            fenceBlock(MMStainedWoodRegistrations.BasicBlocks.FENCES.get(woodType).get(),
                    modLoc("block/" + woodType + "_planks"));
            fenceGateBlock(MMStainedWoodRegistrations.BasicBlocks.FENCE_GATES.get(woodType).get(),
                    modLoc("block/" + woodType + "_planks"));
            buttonBlock(MMStainedWoodRegistrations.BasicBlocks.BUTTONS.get(woodType).get(),
                    modLoc("block/" + woodType + "_planks"));
            pressurePlateBlock(MMStainedWoodRegistrations.BasicBlocks.PRESSURE_PLATES.get(woodType).get(),
                    modLoc("block/" + woodType + "_planks"));
            makeBookshelfBlock(MMStainedWoodRegistrations.BasicBlocks.BOOKSHELVES.get(woodType).get(),
                    modLoc("block/" + woodType + "_planks"),
                    modLoc("block/" + woodType + "_bookshelf_side"));
            makeChestBlock(MMStainedWoodRegistrations.BasicBlocks.CHESTS.get(woodType).get(), String.valueOf(woodType));

            // Doors and Trapdoors
            for (MMStainedWoodRegistrations.MMStainedDoorStyle style : MMStainedWoodRegistrations.MMStainedDoorStyle.values()) {
                // Call the doorBlockWithRenderType method
                doorBlockWithRenderType(
                        MMStainedWoodRegistrations.BasicBlocks.DOORS.get(woodType).get(style).get(),
                        modLoc("block/" + woodType + "_" + style.getSerializedName() + "_door_bottom"),
                        modLoc("block/" + woodType + "_" + style.getSerializedName() + "_door_top"),
                        "cutout"
                );
            }

            // Same split as for the custom woods: INLAY goes through generateInlayTrapdoor, and
            // every other style uses an orientable cutout trapdoor.
            for (MMStainedWoodRegistrations.MMStainedTrapdoorStyle style : MMStainedWoodRegistrations.MMStainedTrapdoorStyle.values()) {
                if (style != MMStainedWoodRegistrations.MMStainedTrapdoorStyle.INLAY) {
                    // Call the trapdoorBlockWithRenderType method
                    trapdoorBlockWithRenderType(
                            MMStainedWoodRegistrations.BasicBlocks.TRAPDOORS.get(woodType).get(style).get(),
                            modLoc("block/" + woodType + "_" + style.getSerializedName() + "_trapdoor"),
                            true,
                            "cutout"
                    );
                }
            }
            generateInlayTrapdoor(
                    MMStainedWoodRegistrations.BasicBlocks.TRAPDOORS.get(woodType).get(MMStainedWoodRegistrations.MMStainedTrapdoorStyle.INLAY).get(),
                    MMWoodTypes.byName(woodType.getSerializedName())
            );
        }
        // Wood sets for Renovated Vanilla Wood Sets

        for (MMWoodTypes woodType : MMWoodTypes.getVanillaWoodTypes()) {

            // Basics
            makeBookshelfBlock(MMCustomVanillaRegistrations.BasicBlocks.BOOKSHELVES.get(woodType).get(),
                    modLoc("block/" + woodType + "_planks"),
                    modLoc("block/" + woodType + "_bookshelf_side"));
            // The reworked vanilla woods only get bookshelf, chest, door and trapdoor models here.
            // Their planks and bookshelf textures are looked up through modLoc, in the mod
            // namespace and not under minecraft.
            makeChestBlock(MMCustomVanillaRegistrations.BasicBlocks.CHESTS.get(woodType).get(), String.valueOf(woodType));

            // Doors and Trapdoors
            for (MMCustomVanillaRegistrations.MMVanillaDoorStyle style : MMCustomVanillaRegistrations.MMVanillaDoorStyle.values()) {
                // Call the doorBlockWithRenderType method
                doorBlockWithRenderType(
                        MMCustomVanillaRegistrations.BasicBlocks.DOORS.get(woodType).get(style).get(),
                        modLoc("block/" + woodType + "_" + style.getSerializedName() + "_door_bottom"),
                        modLoc("block/" + woodType + "_" + style.getSerializedName() + "_door_top"),
                        "cutout"
                );
            }

            // Trapdoors follow the same pattern as in the two loops above, with INLAY handled
            // separately after the loop.
            for (MMCustomVanillaRegistrations.MMVanillaTrapdoorStyle style : MMCustomVanillaRegistrations.MMVanillaTrapdoorStyle.values()) {
                if (style != MMCustomVanillaRegistrations.MMVanillaTrapdoorStyle.INLAY) {
                    // Call the trapdoorBlockWithRenderType method
                    trapdoorBlockWithRenderType(
                            MMCustomVanillaRegistrations.BasicBlocks.TRAPDOORS.get(woodType).get(style).get(),
                            modLoc("block/" + woodType + "_" + style.getSerializedName() + "_trapdoor"),
                            true,
                            "cutout"
                    );
                }
            }
            generateInlayTrapdoor(
                    MMCustomVanillaRegistrations.BasicBlocks.TRAPDOORS.get(woodType).get(MMCustomVanillaRegistrations.MMVanillaTrapdoorStyle.INLAY).get(),
                    MMWoodTypes.byName(woodType.getSerializedName())
            );
        }

        // Signs are done in separate passes after every wood loop. Each pass logs a warning and
        // moves on when a wood type's sign holders are missing.
        generateCustomWoodSignsBlockstates();
        generateStainedWoodSignsBlockstates();
        // Builds one clay, brick and large-brick set, one vase and one dye-bath fluid block for
        // each DyeColorProperties value.
        for (DyeColorProperties materialColor : DyeColorProperties.values()) {
            String colorName = materialColor.getSerializedName();

            // Clay Blocks
            simpleBlock(MMColoredMaterialRegistrations.Masonry.CLAY_BLOCKS.get(materialColor).get());
            // Clay stairs and slabs take their texture from block/<color>_clay_block. The slab's
            // double form reuses the clay cube model written by simpleBlock on the line above.
            stairsBlock(MMColoredMaterialRegistrations.Masonry.CLAY_STAIRS.get(materialColor).get(),
                    modLoc("block/" + materialColor.getSerializedName() + "_clay_block"));
            slabBlock(MMColoredMaterialRegistrations.Masonry.CLAY_SLABS.get(materialColor).get(),
                    modLoc("block/" + materialColor.getSerializedName() + "_clay_block"),
                    modLoc("block/" + materialColor.getSerializedName() + "_clay_block"));

            // Brick Blocks
            simpleBlock(MMColoredMaterialRegistrations.Masonry.BRICK_BLOCKS.get(materialColor).get());
            // Bricks repeat the clay pattern with block/<color>_brick_block, including the reuse
            // of the full block's model for the double slab.
            stairsBlock(MMColoredMaterialRegistrations.Masonry.BRICK_STAIRS.get(materialColor).get(),
                    modLoc("block/" + materialColor.getSerializedName() + "_brick_block"));
            slabBlock(MMColoredMaterialRegistrations.Masonry.BRICK_SLABS.get(materialColor).get(),
                    modLoc("block/" + materialColor.getSerializedName() + "_brick_block"),
                    modLoc("block/" + materialColor.getSerializedName() + "_brick_block"));

            // Large Brick Blocks
            simpleBlock(MMColoredMaterialRegistrations.Masonry.LARGE_BRICK_BLOCKS.get(materialColor).get());
            // Large bricks follow the same pattern, using block/<color>_large_brick_block as
            // texture and as double-slab model.
            stairsBlock(MMColoredMaterialRegistrations.Masonry.LARGE_BRICK_STAIRS.get(materialColor).get(),
                    modLoc("block/" + materialColor.getSerializedName() + "_large_brick_block"));
            slabBlock(MMColoredMaterialRegistrations.Masonry.LARGE_BRICK_SLABS.get(materialColor).get(),
                    modLoc("block/" + materialColor.getSerializedName() + "_large_brick_block"),
                    modLoc("block/" + materialColor.getSerializedName() + "_large_brick_block"));

            // Vases
            makeVaseBlock(MMColoredMaterialRegistrations.Masonry.VASES.get(materialColor).get(),colorName);

            // Dye Bath Fluid Blocks
            generateFluidBlockstate(MMFluids.DYE_BATH_BLOCKS_MAP.get(materialColor).get());

        }


    }

    // --- Block State Methods ---

    // Create Axis aligned on all Sides Block
    private void axisAlignedAllSidesBlock(RotatedPillarBlock block, ResourceLocation texture) {
        // Builds a cube_all model named after the block's registry path, with the given texture on
        // every face. For example, path x_wood yields model block/x_wood.
        ModelFile baseModel = models().cubeAll(block.builtInRegistryHolder().key().location().getPath(), texture);
        // Refers to the model just built by its location, so the variants below point at it by
        // path.
        ModelFile.ExistingModelFile existingBaseModel = models().getExistingFile(baseModel.getLocation());

        // AXIS=Y uses the model unrotated. X is tipped 90 degrees about the X axis. Z is tipped 90
        // degrees about X and then turned 90 degrees about Y. All faces share one texture, so
        // these rotations mostly change how that texture is oriented on each face.
        getVariantBuilder(block)
                .partialState().with(BlockStateProperties.AXIS, Direction.Axis.Y)
                .setModels(ConfiguredModel.builder()
                        .modelFile(existingBaseModel)
                        .build())
                .partialState().with(BlockStateProperties.AXIS, Direction.Axis.X)
                .setModels(ConfiguredModel.builder()
                        .modelFile(existingBaseModel)
                        .rotationX(90)
                        .build())
                .partialState().with(BlockStateProperties.AXIS, Direction.Axis.Z)
                .setModels(ConfiguredModel.builder()
                        .modelFile(existingBaseModel)
                        .rotationX(90)
                        .rotationY(90)
                        .build());
    }

    // Create a leaves block model
    protected void makeLeavesBlock(Block block) {
        // Inherits vanilla's leaves parent, which takes a single "all" texture. blockTexture gives
        // block/<registry path>, and cutout lets the transparent pixels show through.
        BlockModelBuilder leavesModel = models().singleTexture(
                block.builtInRegistryHolder().key().location().getPath(),
                ResourceLocation.parse("minecraft:block/leaves"),
                "all",
                blockTexture(block)
        );

        // Apply the renderType to the BlockModelBuilder
        leavesModel.renderType("cutout");

        // Set the BlockModelBuilder as the model for the block
        simpleBlock(block, leavesModel);
    }

    // Create a plant model
    protected void makePlantBlock(Block block, String texturePath) {
        // The registry path is used as the model name, so each plant block gets its own cross
        // model.
        String blockName = block.builtInRegistryHolder().key().location().getPath();
        // texturePath must be namespace:path text, as produced by String.valueOf(modLoc(...)) at
        // the call sites.
        ResourceLocation texture = ResourceLocation.parse(texturePath);

        // Use the cross method to create the plant model
        BlockModelBuilder plantModel = models().cross(blockName, texture);

        // Apply the renderType and set it as the model for the block
        simpleBlock(block, plantModel.renderType("cutout"));
    }

    // create a flower pot model
    protected void makeFlowerPot(Block potBlock, String plantTexturePath) {
        String blockName = potBlock.builtInRegistryHolder().key().location().getPath();
        // The pot model inherits vanilla's flower_pot_cross and only fills its "plant" texture.
        // For a potted sapling that texture is block/<wood>_sapling.
        ResourceLocation plantTexture = ResourceLocation.parse(plantTexturePath);

        // Use models().withExistingParent and add the plant texture
        BlockModelBuilder potModel = models().withExistingParent(blockName, mcLoc("block/flower_pot_cross"))
                .texture("plant", plantTexture); // Add the plant texture

        // Apply the model to the block
        simpleBlock(potBlock, potModel.renderType("cutout"));
    }

    // Create a bookshelf model
    protected void makeBookshelfBlock(Block bookshelfBlock, ResourceLocation plankTexture, ResourceLocation sideTexture) {
        // cubeBottomTop takes the side texture, then bottom, then top. Both ends get the planks
        // texture, so their order does not matter here. simpleBlockWithItem also writes an item
        // model that points at this block model.
        ModelFile bookshelfModel = models().cubeBottomTop(
                bookshelfBlock.builtInRegistryHolder().key().location().getPath(),
                sideTexture, // Side texture
                plankTexture, // Top texture
                plankTexture // Bottom texture
        );
        // Apply the model to the block
        simpleBlockWithItem(bookshelfBlock, bookshelfModel);
    }

    //  Create a chest model
    protected void makeChestBlock(Block chestBlock, String woodType) {
        // Generate the base texture path for the wood type
        ResourceLocation particleTexture = modLoc("block/" + woodType + "_planks");

        // Define the chest model using the base texture
        BlockModelBuilder chestModel = models()
                .singleTexture(
                        chestBlock.builtInRegistryHolder().key().location().getPath(), // Model name
                        mcLoc("block/cube_all"), // Parent model
                        "all", // Texture key
                        particleTexture // Planks texture
                );

        // The chest's block model is a plain cube under the chest's own registry name, with the
        // planks texture on every face.
        simpleBlock(chestBlock, chestModel);
    }

    // Render Custom Wood sign blocks
    public void generateCustomWoodSignsBlockstates() {
        // Generate blockstates for custom wood signs
        for (MMWoodTypes woodType : MMWoodTypes.getCustomWoodTypes()) {
            // Each wood type goes through standing, wall, ceiling-hanging and wall-hanging signs
            // in that order. The particle texture is block/<wood>_planks.
            String woodTypeName = woodType.getSerializedName(); // Get the serialized name
            ResourceLocation baseTexture = modLoc("block/" + woodTypeName + "_planks"); // Base texture for particles

            // Standing Sign
            var standingSignHolder = MMCustomWoodRegistrations.getStandingSign(woodType);
            // A null holder, or a holder whose get() returns null, reaches continue, which moves
            // on to the next wood type. That skips this sign and every sign kind still to come for
            // that wood. For example, a missing standing sign leaves no wall or hanging sign
            // models for that wood either.
            if (standingSignHolder == null || standingSignHolder.get() == null) {
                MarvelousMaterials.LOGGER.warn("Standing sign block not found or not initialized for woodType: {}. Skipping.", woodType.getSerializedName());
                continue;
            }
            StandingSignBlock standingSignBlock = standingSignHolder.get();
            // The model is named after the block's registry path, so each sign kind gets its own
            // model file.
            String standingSignBlockName = standingSignBlock.builtInRegistryHolder().key().location().getPath(); // Get the actual block name
            // The parent builtin/entity gives no cube geometry. Only the particle texture is set,
            // for breaking and landing particles.
            ModelFile standingSignModel = models()
                    .getBuilder(standingSignBlockName)
                    .parent(new ModelFile.UncheckedModelFile("builtin/entity"))
                    .texture("particle", baseTexture); // Set the base texture for particles
            simpleBlock(standingSignBlock, standingSignModel);

            // Wall Sign
            var wallSignHolder = MMCustomWoodRegistrations.getWallSign(woodType);
            // A missing wall sign also stops both hanging-sign kinds for this wood type.
            if (wallSignHolder == null || wallSignHolder.get() == null) {
                MarvelousMaterials.LOGGER.warn("Wall sign block not found or not initialized for woodType: {}. Skipping.", woodType.getSerializedName());
                continue;
            }
            WallSignBlock wallSignBlock = wallSignHolder.get();
            String wallSignBlockName = wallSignBlock.builtInRegistryHolder().key().location().getPath(); // Get the actual block name
            ModelFile wallSignModel = models()
                    .getBuilder(wallSignBlockName)
                    .parent(new ModelFile.UncheckedModelFile("builtin/entity"))
                    .texture("particle", baseTexture); // Set the base texture for particles
            simpleBlock(wallSignBlock, wallSignModel);

            // Standing Hanging Sign
            var standingHangingSignHolder = MMCustomWoodRegistrations.getCeilingHangingSign(woodType);
            // A missing ceiling-hanging sign also skips this wood type's wall-hanging sign.
            if (standingHangingSignHolder == null || standingHangingSignHolder.get() == null) {
                MarvelousMaterials.LOGGER.warn("Standing hanging sign block not found or not initialized for woodType: {}. Skipping.", woodType.getSerializedName());
                continue;
            }
            CeilingHangingSignBlock standingHangingSignBlock = standingHangingSignHolder.get();
            String standingHangingSignBlockName = standingHangingSignBlock.builtInRegistryHolder().key().location().getPath(); // Get the actual block name
            ModelFile standingHangingSignModel = models()
                    .getBuilder(standingHangingSignBlockName)
                    .parent(new ModelFile.UncheckedModelFile("builtin/entity"))
                    .texture("particle", baseTexture); // Set the base texture for particles
            simpleBlock(standingHangingSignBlock, standingHangingSignModel);

            // Wall Hanging Sign
            var wallHangingSignHolder = MMCustomWoodRegistrations.getWallHangingSign(woodType);
            // The last kind, so a missing wall-hanging sign skips only itself.
            if (wallHangingSignHolder == null || wallHangingSignHolder.get() == null) {
                MarvelousMaterials.LOGGER.warn("Wall hanging sign block not found or not initialized for woodType: {}. Skipping.", woodType.getSerializedName());
                continue;
            }
            WallHangingSignBlock wallHangingSignBlock = wallHangingSignHolder.get();
            String wallHangingSignBlockName = wallHangingSignBlock.builtInRegistryHolder().key().location().getPath(); // Get the actual block name
            ModelFile wallHangingSignModel = models()
                    .getBuilder(wallHangingSignBlockName)
                    .parent(new ModelFile.UncheckedModelFile("builtin/entity"))
                    .texture("particle", baseTexture); // Set the base texture for particles
            simpleBlock(wallHangingSignBlock, wallHangingSignModel);
        }
    }

    /**
     * Same four-kind sequence and skip rule as generateCustomWoodSignsBlockstates, reading holders
     * from MMStainedWoodRegistrations.
     */
    public void generateStainedWoodSignsBlockstates() {
        // Generate blockstates for stained wood signs
        for (MMWoodTypes woodType : MMWoodTypes.getStainedWoodTypes()) {
            String woodTypeName = woodType.getSerializedName(); // Get the serialized name
            ResourceLocation baseTexture = modLoc("block/" + woodTypeName + "_planks"); // Base texture for particles

            // Standing Sign
            var standingSignHolder = MMStainedWoodRegistrations.getStandingSign(woodType);
            // As in the custom pass, continue here also drops the later sign kinds for this
            // stained wood.
            if (standingSignHolder == null || standingSignHolder.get() == null) {
                MarvelousMaterials.LOGGER.warn("Standing sign block not found or not initialized for woodType: {}. Skipping.", woodType.getSerializedName());
                continue;
            }
            StandingSignBlock standingSignBlock = standingSignHolder.get();
            String standingSignBlockName = standingSignBlock.builtInRegistryHolder().key().location().getPath(); // Get the actual block name
            ModelFile standingSignModel = models()
                    .getBuilder(standingSignBlockName)
                    .parent(new ModelFile.UncheckedModelFile("builtin/entity"))
                    .texture("particle", baseTexture); // Set the base texture for particles
            simpleBlock(standingSignBlock, standingSignModel);



            // Wall Sign
            var wallSignHolder = MMStainedWoodRegistrations.getWallSign(woodType);
            if (wallSignHolder == null || wallSignHolder.get() == null) {
                MarvelousMaterials.LOGGER.warn("Wall sign block not found or not initialized for woodType: {}. Skipping.", woodType.getSerializedName());
                continue;
            }
            WallSignBlock wallSignBlock = wallSignHolder.get();
            String wallSignBlockName = wallSignBlock.builtInRegistryHolder().key().location().getPath(); // Get the actual block name
            ModelFile wallSignModel = models()
                    .getBuilder(wallSignBlockName)
                    .parent(new ModelFile.UncheckedModelFile("builtin/entity"))
                    .texture("particle", baseTexture); // Set the base texture for particles
            simpleBlock(wallSignBlock, wallSignModel);

            // Standing Hanging Sign
            var standingHangingSignHolder = MMStainedWoodRegistrations.getCeilingHangingSign(woodType);
            if (standingHangingSignHolder == null || standingHangingSignHolder.get() == null) {
                MarvelousMaterials.LOGGER.warn("Standing hanging sign block not found or not initialized for woodType: {}. Skipping.", woodType.getSerializedName());
                continue;
            }
            CeilingHangingSignBlock standingHangingSignBlock = standingHangingSignHolder.get();
            String standingHangingSignBlockName = standingHangingSignBlock.builtInRegistryHolder().key().location().getPath(); // Get the actual block name
            ModelFile standingHangingSignModel = models()
                    .getBuilder(standingHangingSignBlockName)
                    .parent(new ModelFile.UncheckedModelFile("builtin/entity"))
                    .texture("particle", baseTexture); // Set the base texture for particles
            simpleBlock(standingHangingSignBlock, standingHangingSignModel);

            // Wall Hanging Sign
            var wallHangingSignHolder = MMStainedWoodRegistrations.getWallHangingSign(woodType);
            if (wallHangingSignHolder == null || wallHangingSignHolder.get() == null) {
                MarvelousMaterials.LOGGER.warn("Wall hanging sign block not found or not initialized for woodType: {}. Skipping.", woodType.getSerializedName());
                continue;
            }
            WallHangingSignBlock wallHangingSignBlock = wallHangingSignHolder.get();
            String wallHangingSignBlockName = wallHangingSignBlock.builtInRegistryHolder().key().location().getPath(); // Get the actual block name
            ModelFile wallHangingSignModel = models()
                    .getBuilder(wallHangingSignBlockName)
                    .parent(new ModelFile.UncheckedModelFile("builtin/entity"))
                    .texture("particle", baseTexture); // Set the base texture for particles
            simpleBlock(wallHangingSignBlock, wallHangingSignModel);
        }
    }

    // Vines on all sides
    public void vineBlock(Block block, ResourceLocation vineTextureLocation) {
        // The registry path names both the vine model and, on the next line, its texture.
        String blockName = block.builtInRegistryHolder().key().location().getPath();
        // The texture becomes block/<registry path> of this block. Each part below applies when
        // its side property is true, so a vine on north and east draws the model twice, the east
        // copy turned 90 degrees. UP tips the model 270 degrees about X to lie against the
        // ceiling, and uvLock keeps the texture aligned to the world while the model rotates.
        vineTextureLocation = modLoc("block/" + blockName);

        // Load the custom vine template model
        ModelFile vineModel = models().withExistingParent(blockName, modLoc("block/template_vine"))
                .texture("vine", vineTextureLocation)
                .renderType("cutout");  // Apply the cutout render type

        // Generate the blockstate JSON using the multipart structure
        getMultipartBuilder(block)
                .part()
                .modelFile(vineModel)
                .rotationY(0)
                .uvLock(true)
                .addModel()
                .condition(BlockStateProperties.NORTH, true)
                .end()

                .part()
                .modelFile(vineModel)
                .rotationY(90)
                .uvLock(true)
                .addModel()
                .condition(BlockStateProperties.EAST, true)
                .end()

                .part()
                .modelFile(vineModel)
                .rotationY(180)
                .uvLock(true)
                .addModel()
                .condition(BlockStateProperties.SOUTH, true)
                .end()

                .part()
                .modelFile(vineModel)
                .rotationY(270)
                .uvLock(true)
                .addModel()
                .condition(BlockStateProperties.WEST, true)
                .end()

                .part()
                .modelFile(vineModel)
                .rotationX(270)
                .uvLock(true)
                .addModel()
                .condition(BlockStateProperties.UP, true)
                .end();
    }

    // Create a two-state vase model
    protected void makeVaseBlock(VaseBlock vaseBlock, String colorName) {
        // Full Block Texture (Clay Block)
        ResourceLocation vaseTexture = modLoc("block/" + colorName + "_clay_block");

        // Create the vase model (empty state)
        String blockName = vaseBlock.builtInRegistryHolder().key().location().getPath();
        // Two models share the colored clay texture: <name>_empty, whose parent is
        // vase_base_model, and <name>_full, whose parent is vase_base_model_full.
        ModelFile vaseEmptyModel = models().withExistingParent(blockName + "_empty", modLoc("block/vase_base_model"))
                .texture("vase_texture", vaseTexture)
                .renderType("cutout");

        // Create the vase model (full state, filled by a plant)
        ModelFile vaseFullModel = models().withExistingParent(blockName + "_full", modLoc("block/vase_base_model_full"))
                .texture("vase_texture", vaseTexture)
                .renderType("cutout");

        // Set the model based on the "has_plant" property
        getVariantBuilder(vaseBlock)
                .forAllStates(state -> {
                    // forAllStates visits every state combination of the block. HAS_PLANT alone
                    // decides the model, so no other property changes what is drawn.
                    boolean hasPlant = state.getValue(VaseBlock.HAS_PLANT);
                    if (hasPlant) {
                        return ConfiguredModel.builder().modelFile(vaseFullModel).build();
                    } else {
                        return ConfiguredModel.builder().modelFile(vaseEmptyModel).build();
                    }
                });
    }

    // Create all the Vase models with colored clay texture
    public void generateVaseBlockstates() {
        // Generate blockstates for Vase blocks
        for (DyeColorProperties materialColor : DyeColorProperties.values()) {
            // Walks the same colors as the masonry loop in registerStatesAndModels, which already
            // calls makeVaseBlock for each vase.
            String colorName = materialColor.getSerializedName(); // Get the serialized name
            var vaseHolder = MMColoredMaterialRegistrations.Masonry.VASES.get(materialColor);
            // A color without a holder, or one whose holder returns null, is skipped with no
            // warning, unlike the signs.
            if (vaseHolder == null || vaseHolder.get() == null) {
                continue;
            }
            VaseBlock vaseBlock = vaseHolder.get();
            // Builds both vase models and the HAS_PLANT variants for this color.
            makeVaseBlock(vaseBlock, colorName);
        }

        // Log a message to confirm the blockstates have been generated
        MarvelousMaterials.LOGGER.info("BlockStateProvider: Completed generation for Vase Blockstates.");

    }

    // Create a leaves block with 3 randomly chosen textures
    private void leavesWithRandomizedFlowerModels(Block block) {
        // The name comes from the block's item, so these model names and texture paths assume the
        // item's registry path matches the block's.
        String blockName = block.asItem().builtInRegistryHolder().key().location().getPath();

        // Create three cube_all model variants with different textures
        BlockModelBuilder model0 = models().cubeAll(blockName, modLoc("block/" + blockName)).renderType("cutout_mipped");
        // The extra variants add _1 and _2 to both the model name and the texture path.
        // cutout_mipped keeps the transparent gaps when the texture is mipmapped.
        BlockModelBuilder model1 = models().cubeAll( blockName + "_1", modLoc("block/" + blockName + "_1")).renderType("cutout_mipped");
        BlockModelBuilder model2 = models().cubeAll( blockName + "_2", modLoc("block/" + blockName + "_2")).renderType("cutout_mipped");

        // Apply all three models to the block
        getVariantBuilder(block).partialState().addModels(ConfiguredModel.builder().modelFile(model0).weight(1).build());
        // getVariantBuilder returns the same builder each time for one block, and addModels on the
        // empty partial state appends to one list. So the three models form a single weighted
        // choice with weight 1 each, a 1 in 3 chance per block position.
        getVariantBuilder(block).partialState().addModels(ConfiguredModel.builder().modelFile(model1).weight(1).build());
        getVariantBuilder(block).partialState().addModels(ConfiguredModel.builder().modelFile(model2).weight(1).build());
    }

    // Create a cross block with 6 randomly chosen textures
    private void crossWithRandomizedModels(Block block) {
        String blockName = block.builtInRegistryHolder().key().location().getPath();

        // Create six model variants with the same "cross" layout but different textures
        BlockModelBuilder model0 = models().cross(blockName, modLoc("block/" + blockName)).renderType("cutout");
        // Each suffix pairs a model with a texture of the same name. For example, model
        // ornamental_mushroom_3 draws block/ornamental_mushroom_3.
        BlockModelBuilder model1 = models().cross( blockName + "_1", modLoc("block/" + blockName + "_1")).renderType("cutout");
        BlockModelBuilder model2 = models().cross( blockName + "_2", modLoc("block/" + blockName + "_2")).renderType("cutout");
        BlockModelBuilder model3 = models().cross( blockName + "_3", modLoc("block/" + blockName + "_3")).renderType("cutout");
        BlockModelBuilder model4 = models().cross( blockName + "_4", modLoc("block/" + blockName + "_4")).renderType("cutout");
        BlockModelBuilder model5 = models().cross( blockName + "_5", modLoc("block/" + blockName + "_5")).renderType("cutout");

        // Apply all six models to the block
        getVariantBuilder(block).partialState().addModels(ConfiguredModel.builder().modelFile(model0).weight(1).build());
        // The six appended models of weight 1 give each texture a 1 in 6 chance per position.
        getVariantBuilder(block).partialState().addModels(ConfiguredModel.builder().modelFile(model1).weight(1).build());
        getVariantBuilder(block).partialState().addModels(ConfiguredModel.builder().modelFile(model2).weight(1).build());
        getVariantBuilder(block).partialState().addModels(ConfiguredModel.builder().modelFile(model3).weight(1).build());
        getVariantBuilder(block).partialState().addModels(ConfiguredModel.builder().modelFile(model4).weight(1).build());
        getVariantBuilder(block).partialState().addModels(ConfiguredModel.builder().modelFile(model5).weight(1).build());
    }

    // Create a Flower Pot with 6 randomly chosen plant textures
    private void flowerPotCrossWithRandomizedModels(Block block) {
        // The model location is a fixed full string and not taken from the block argument, so
        // these models always belong to the potted ornamental mushroom. The argument only decides
        // which blockstate receives the variants.
        String blockName = "marvelousmaterials:block/potted_ornamental_mushroom"; // Model location
        // Adding "_1" and so on to this location's text gives
        // marvelousmaterials:block/ornamental_mushroom_1 and the rest, the same textures the
        // unpotted mushroom uses.
        ResourceLocation plantTexture = modLoc("block/ornamental_mushroom"); // Base plant texture

        // Define the parent model for the flower pot and set up all variants properly
        BlockModelBuilder model0 = models().withExistingParent(blockName, mcLoc("block/flower_pot_cross")).texture("plant", plantTexture).renderType("cutout");
        BlockModelBuilder model1 = models().withExistingParent(blockName + "_1", mcLoc("block/flower_pot_cross")).texture("plant", plantTexture + "_1").renderType("cutout");
        BlockModelBuilder model2 = models().withExistingParent(blockName + "_2", mcLoc("block/flower_pot_cross")).texture("plant", plantTexture + "_2").renderType("cutout");
        BlockModelBuilder model3 = models().withExistingParent(blockName + "_3", mcLoc("block/flower_pot_cross")).texture("plant", plantTexture + "_3").renderType("cutout");
        BlockModelBuilder model4 = models().withExistingParent(blockName + "_4", mcLoc("block/flower_pot_cross")).texture("plant", plantTexture + "_4").renderType("cutout");
        BlockModelBuilder model5 = models().withExistingParent(blockName + "_5", mcLoc("block/flower_pot_cross")).texture("plant", plantTexture + "_5").renderType("cutout");

        // Apply all six models to the block
        getVariantBuilder(block).partialState().addModels(ConfiguredModel.builder().modelFile(model0).weight(1).build());
        // Same weighting as the unpotted mushroom: six entries of weight 1, so each appears in 1
        // of 6 positions on average.
        getVariantBuilder(block).partialState().addModels(ConfiguredModel.builder().modelFile(model1).weight(1).build());
        getVariantBuilder(block).partialState().addModels(ConfiguredModel.builder().modelFile(model2).weight(1).build());
        getVariantBuilder(block).partialState().addModels(ConfiguredModel.builder().modelFile(model3).weight(1).build());
        getVariantBuilder(block).partialState().addModels(ConfiguredModel.builder().modelFile(model4).weight(1).build());
        getVariantBuilder(block).partialState().addModels(ConfiguredModel.builder().modelFile(model5).weight(1).build());
    }

    // Create a flower pot cross model
    private void flowerPotCross(Block block) {
        // The plant texture is named after the pot block's own registry path, so a texture must
        // exist under that name. Only one model is added, so there is no random choice.
        String blockName = block.builtInRegistryHolder().key().location().getPath();
        ResourceLocation plantTexture = modLoc("block/" + blockName);

        // Define the parent model for the flower pot and set the plant texture
        BlockModelBuilder flowerPot = models().withExistingParent(blockName, mcLoc("block/flower_pot_cross"))
                .texture("plant", plantTexture)
                .renderType("cutout");

        // Apply the single model to the block
        getVariantBuilder(block).partialState().addModels(ConfiguredModel.builder().modelFile(flowerPot).build());
    }

    // Create an Inlay Trapdoor blockstate
    private void generateInlayTrapdoor(TrapDoorBlock trapdoor, MMWoodTypes woodType) {
        // All three models fill the "texture" slot of a mod parent with the wood's planks texture.
        // needsHinge is passed as trapdoorBlock's orientable flag, so the closed models also turn
        // with the facing. Models are named <trapdoor>_bottom, _top and _open.
        String woodTypeName = woodType.getSerializedName();

        // Base texture for models
        ResourceLocation texture = modLoc("block/" + woodTypeName + "_planks");

        // The inlay trapdoor always uses the orientable model
        boolean needsHinge = true;

        // Bottom Model (Custom model using existing JSON)
        ModelFile bottomModel = models().withExistingParent(
                        trapdoor.builtInRegistryHolder().key().location().getPath() + "_bottom",
                        modLoc("block/base_inlay_trapdoor_bottom"))
                .texture("texture", texture);

        // Top Model (Custom model using existing JSON)
        ModelFile topModel = models().withExistingParent(
                        trapdoor.builtInRegistryHolder().key().location().getPath() + "_top",
                        modLoc("block/base_inlay_trapdoor_top"))
                .texture("texture", texture);

        // Open Model (Custom model using existing JSON)
        ModelFile openModel = models().withExistingParent(
                        trapdoor.builtInRegistryHolder().key().location().getPath() + "_open",
                        modLoc("block/base_inlay_trapdoor_open"))
                .texture("texture", texture);

        // Trapdoor model (Bottom, Top, Open)
        trapdoorBlock(trapdoor, bottomModel, topModel, openModel, needsHinge);
    }

    /**
     * Every fluid state shares one model whose parent is vanilla's water model. Its particle
     * texture is replaced by block/dye_bath_still, the same texture for every dye color.
     */
    private void generateFluidBlockstate(LiquidBlock fluidBlock) {
        // Still Texture (used as the 'particle' texture for the base Minecraft water model)
        ResourceLocation stillTexture = modLoc("block/dye_bath_still");

        // Create a single model for the fluid block using the base Minecraft water model
        ModelFile fluidModel = models().withExistingParent(
                        fluidBlock.builtInRegistryHolder().key().location().getPath(),
                        mcLoc("block/water")
                )
                .texture("particle", stillTexture); // Override the default 'particle' texture


        // Assign the single model to all blockstates
        simpleBlock(fluidBlock, fluidModel);
    }



}
