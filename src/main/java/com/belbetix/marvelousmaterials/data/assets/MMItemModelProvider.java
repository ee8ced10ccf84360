/*
 * Builds item model files for the mod's items and block items during data generation.
 * registerModels works through the core registrations and then loops over custom wood types,
 * stained wood types, dye colors and vanilla wood types, fetching each registered block or item
 * from nested maps keyed by type, color and style. Most entries go through the provider's
 * basicItem, which gives a flat icon from the item texture, or simpleBlockItem, which inherits the
 * block model of the same name. Fences, buttons, chests, vases and trapdoors go through the helper
 * methods below, which choose another parent model and bind a texture whose path is built from the
 * wood type or color. Every lookup calls get() on a registry holder, so registration must be
 * complete before this provider runs.
 */
package com.belbetix.marvelousmaterials.data.assets;

import com.belbetix.marvelousmaterials.MarvelousMaterials;
import com.belbetix.marvelousmaterials.entity.MMBoatType;
import com.belbetix.marvelousmaterials.fluid.MMFluids;
import com.belbetix.marvelousmaterials.init.MMWoodTypes;
import com.belbetix.marvelousmaterials.item.MMBoatItem;
import com.belbetix.marvelousmaterials.registration.MMColoredMaterialRegistrations;
import com.belbetix.marvelousmaterials.registration.MMCoreRegistrations;
import com.belbetix.marvelousmaterials.registration.MMCustomVanillaRegistrations;
import com.belbetix.marvelousmaterials.registration.MMCustomWoodRegistrations;
import com.belbetix.marvelousmaterials.registration.MMStainedWoodRegistrations;
import com.belbetix.marvelousmaterials.util.DyeColorProperties;

import java.util.Map;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.client.model.generators.ItemModelProvider;
import net.neoforged.neoforge.client.model.generators.ModelFile;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.registries.DeferredHolder;

public class MMItemModelProvider extends ItemModelProvider {
    public MMItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        // The namespace passed here is what modLoc and getBuilder use. It must match the namespace
        // the blocks and items are registered under, or the generated paths will not line up with
        // the registry names.
        super(output, "marvelousmaterials", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        System.out.println("Generating item models for Core Items...");
        // basicItem writes an item/generated model whose layer0 is item/<name>, so each of these
        // items needs a texture at that path.
        basicItem(MMCoreRegistrations.PRUNING_SHEARS.get());
        basicItem(MMCoreRegistrations.GUIDE_BOOK_ITEM.get());
        basicItem(MMCoreRegistrations.EARTHEN_ESSENCE.get());
        basicItem(MMCoreRegistrations.FLORAL_ESSENCE.get());
        basicItem(MMCoreRegistrations.DARK_IRON_MIX.get());
        basicItem(MMCoreRegistrations.DARK_IRON_INGOT.get());
        basicItem(MMCoreRegistrations.DARK_IRON_INLAY.get());
        basicItem(MMCoreRegistrations.DOOR_PLANS_FANLIGHT.get());
        basicItem(MMCoreRegistrations.DOOR_PLANS_MULLION.get());
        basicItem(MMCoreRegistrations.DOOR_PLANS_PANEL.get());
        basicItem(MMCoreRegistrations.DOOR_PLANS_INLAY.get());
        basicItem(MMCoreRegistrations.DOOR_PLANS_LITED.get());
        basicItem(MMCoreRegistrations.DOOR_PLANS_HEART.get());

        System.out.println("Generating item models for Core Blocks...");
        // simpleBlockItem makes the item model's parent the block model with the same path, so
        // that block model must already exist or be generated.
        simpleBlockItem(MMCoreRegistrations.MORTAR_PESTLE.get());
        simpleBlockItem(MMCoreRegistrations.ORNAMENTAL_GRASS.get());
        simpleBlockItem(MMCoreRegistrations.ORNAMENTAL_PATH.get());
        simpleBlockItem(MMCoreRegistrations.EARTHEN_ESSENCE_BLOCK.get());
        simpleBlockItem(MMCoreRegistrations.FLORAL_ESSENCE_BLOCK.get());
        // These blocks are shown in the inventory as flat icons. Their items go through basicItem,
        // so their textures are read from the item folder rather than from the block model.
        basicItem(MMCoreRegistrations.VINE_TIE.get().asItem());
        basicItem(MMCoreRegistrations.ORNAMENTAL_MUSHROOM.get().asItem());
        basicItem(MMCoreRegistrations.WALK_FLOWERS.get().asItem());
        basicItem(MMCoreRegistrations.FAIRY_GLOW_CUP.get().asItem());

        // Register block items
        // Logs, Woods, and derivatives
        System.out.println("Generating item models for Custom Wood types...");
        // Custom wood types get the full set of variants, including logs, leaves, saplings and
        // blossoms. The stained and vanilla loops below cover smaller subsets.
        for (MMWoodTypes type : MMWoodTypes.getCustomWoodTypes()) {
            simpleBlockItem(MMCustomWoodRegistrations.BasicBlocks.LOGS.get(type).get());
            simpleBlockItem(MMCustomWoodRegistrations.BasicBlocks.WOODS.get(type).get());
            simpleBlockItem(MMCustomWoodRegistrations.BasicBlocks.STRIPPED_LOGS.get(type).get());
            simpleBlockItem(MMCustomWoodRegistrations.BasicBlocks.STRIPPED_WOODS.get(type).get());
            // leaves, vines, saplings, and blossoms
            simpleBlockItem(MMCustomWoodRegistrations.BasicBlocks.LEAVES.get(type).get());
            basicItem(MMCustomWoodRegistrations.BasicBlocks.VINES.get(type).get().asItem());
            basicItem(MMCustomWoodRegistrations.SAPLINGS_BY_TYPE.get(type).get().asItem());
            basicItem(MMCustomWoodRegistrations.BasicBlocks.BLOSSOM_BLOCKS.get(type).get().asItem());
            // Plank set and derivatives
            simpleBlockItem(MMCustomWoodRegistrations.BasicBlocks.PLANKS.get(type).get());
            simpleBlockItem(MMCustomWoodRegistrations.BasicBlocks.STAIRS.get(type).get());
            simpleBlockItem(MMCustomWoodRegistrations.BasicBlocks.SLABS.get(type).get());
            // The fence item uses vanilla's fence_inventory parent, textured with the planks of
            // the same type. The path is built from the type's string form, so a type printing as
            // "t" gives marvelousmaterials:block/t_planks.
            makeFenceModel(MMCustomWoodRegistrations.BasicBlocks.FENCES.get(type).get(), modLoc("block/"+type+"_planks"));
            simpleBlockItem(MMCustomWoodRegistrations.BasicBlocks.FENCE_GATES.get(type).get());
            simpleBlockItem(MMCustomWoodRegistrations.BasicBlocks.BOOKSHELVES.get(type).get());
            makeButtonModel(MMCustomWoodRegistrations.BasicBlocks.BUTTONS.get(type).get(), modLoc("block/"+type+"_planks"));
            simpleBlockItem(MMCustomWoodRegistrations.BasicBlocks.PRESSURE_PLATES.get(type).get());
            // Chest items inherit the mod's template_chest model and bind the per-type chest
            // texture, which is built from the type's string form in the same way as the planks
            // path.
            makeChestModel(MMCustomWoodRegistrations.BasicBlocks.CHESTS.get(type).get(), modLoc("block/"+type+"_chest"));
            // Signs and hanging signs
            basicItem(MMCustomWoodRegistrations.BasicBlocks.SIGNS.get(type).get(MMCustomWoodRegistrations.MMSignType.STANDARD).get().asItem());
            basicItem(MMCustomWoodRegistrations.BasicBlocks.HANGING_SIGNS.get(type).get(MMCustomWoodRegistrations.MMHangingSignType.STANDARD).get().asItem());
            // Doors and trapdoors
            for (MMCustomWoodRegistrations.MMCustomDoorStyle doorStyle : MMCustomWoodRegistrations.MMCustomDoorStyle.values()) {
                basicItem(MMCustomWoodRegistrations.BasicBlocks.DOORS.get(type).get(doorStyle).get().asItem());
            }
            for (MMCustomWoodRegistrations.MMCustomTrapdoorStyle trapdoorStyle : MMCustomWoodRegistrations.MMCustomTrapdoorStyle.values()) {
                // Trapdoor items inherit a block model instead of using a flat icon, so they go
                // through generateTrapdoorItemModel.
                generateTrapdoorItemModel(MMCustomWoodRegistrations.BasicBlocks.TRAPDOORS.get(type).get(trapdoorStyle).get());
            }
        }
        MarvelousMaterials.LOGGER.info("Item models for Marvelous Materials Custom Wood types generated.");

        System.out.println("Generating item models for Stained Wood types...");
        // Stained types have no logs, woods, leaves, vines or saplings, so this loop starts at the
        // plank set.
        for (MMWoodTypes type : MMWoodTypes.getStainedWoodTypes()) {
            // Basic Planks, Stairs, and Slabs
            simpleBlockItem(MMStainedWoodRegistrations.BasicBlocks.PLANKS.get(type).get());
            simpleBlockItem(MMStainedWoodRegistrations.BasicBlocks.STAIRS.get(type).get());
            simpleBlockItem(MMStainedWoodRegistrations.BasicBlocks.SLABS.get(type).get());
            // Fences and Fence Gates
            makeFenceModel(MMStainedWoodRegistrations.BasicBlocks.FENCES.get(type).get(), modLoc("block/"+type+"_planks"));
            simpleBlockItem(MMStainedWoodRegistrations.BasicBlocks.FENCE_GATES.get(type).get());
            // Bookshelves
            simpleBlockItem(MMStainedWoodRegistrations.BasicBlocks.BOOKSHELVES.get(type).get());
            // Buttons, Pressure Plates, and Chests
            makeButtonModel(MMStainedWoodRegistrations.BasicBlocks.BUTTONS.get(type).get(), modLoc("block/"+type+"_planks"));
            simpleBlockItem(MMStainedWoodRegistrations.BasicBlocks.PRESSURE_PLATES.get(type).get());
            makeChestModel(MMStainedWoodRegistrations.BasicBlocks.CHESTS.get(type).get(), modLoc("block/"+type+"_chest"));
            // Signs and Hanging Signs
            basicItem(MMStainedWoodRegistrations.BasicBlocks.SIGNS.get(type).get(MMStainedWoodRegistrations.MMSignType.STANDARD).get().asItem());
            basicItem(MMStainedWoodRegistrations.BasicBlocks.HANGING_SIGNS.get(type).get(MMStainedWoodRegistrations.MMHangingSignType.STANDARD).get().asItem());
            // Doors and Trapdoors
            for (MMStainedWoodRegistrations.MMStainedDoorStyle doorStyle : MMStainedWoodRegistrations.MMStainedDoorStyle.values()) {
                basicItem(MMStainedWoodRegistrations.BasicBlocks.DOORS.get(type).get(doorStyle).get().asItem());
            }
            for (MMStainedWoodRegistrations.MMStainedTrapdoorStyle trapdoorStyle : MMStainedWoodRegistrations.MMStainedTrapdoorStyle.values()) {
                generateTrapdoorItemModel(MMStainedWoodRegistrations.BasicBlocks.TRAPDOORS.get(type).get(trapdoorStyle).get());
            }
        }
        // boats
        generateCustomWoodBoatItemModels();
        MarvelousMaterials.LOGGER.info("Item models for Marvelous Materials Stained Wood types generated.");

        System.out.println("Generating item models for Colored Materials...");
        // Runs once for each DyeColorProperties constant and reads every colored map by that
        // constant, so each map needs an entry for every color.
        for (DyeColorProperties color : DyeColorProperties.values()) {
            // Masonry
            simpleBlockItem(MMColoredMaterialRegistrations.Masonry.CLAY_BLOCKS.get(color).get());
            simpleBlockItem(MMColoredMaterialRegistrations.Masonry.CLAY_STAIRS.get(color).get());
            simpleBlockItem(MMColoredMaterialRegistrations.Masonry.CLAY_SLABS.get(color).get());
            simpleBlockItem(MMColoredMaterialRegistrations.Masonry.BRICK_BLOCKS.get(color).get());
            simpleBlockItem(MMColoredMaterialRegistrations.Masonry.BRICK_STAIRS.get(color).get());
            simpleBlockItem(MMColoredMaterialRegistrations.Masonry.BRICK_SLABS.get(color).get());
            simpleBlockItem(MMColoredMaterialRegistrations.Masonry.LARGE_BRICK_BLOCKS.get(color).get());
            simpleBlockItem(MMColoredMaterialRegistrations.Masonry.LARGE_BRICK_STAIRS.get(color).get());
            simpleBlockItem(MMColoredMaterialRegistrations.Masonry.LARGE_BRICK_SLABS.get(color).get());
            // The vase texture path uses getSerializedName rather than the object's string form.
            // For example, a serialized name "s" points the vase at
            // marvelousmaterials:block/s_clay_block.
            makeVaseModel(MMColoredMaterialRegistrations.Masonry.VASES.get(color).get(), modLoc("block/"+color.getSerializedName()+"_clay_block"));

            // Basic Items
            basicItem(MMColoredMaterialRegistrations.Masonry.PIGMENTS.get(color).get());
            basicItem(MMColoredMaterialRegistrations.Masonry.CLAY.get(color).get());
            basicItem(MMColoredMaterialRegistrations.Masonry.BRICKS.get(color).get());
            basicItem(MMColoredMaterialRegistrations.Masonry.CLAY_MIX.get(color).get());
            basicItem(MMColoredMaterialRegistrations.Masonry.CLAY_VASES.get(color).get());

            // Stains
            basicItem(MMColoredMaterialRegistrations.STAINS_MAP.get(color).get());
            basicItem(MMFluids.DYE_BATH_BUCKET_MAP.get(color).get());
        }
        MarvelousMaterials.LOGGER.info("Item models for Marvelous Materials Stained Wood types generated.");

        System.out.println("Generating item models for Custom Vanilla Blocks...");
        // Only the additions for vanilla woods are covered here: bookshelves, chests, doors and
        // trapdoors. Vanilla already provides models for the remaining wood blocks.
        for (MMWoodTypes vWood : MMWoodTypes.getVanillaWoodTypes()){
            // Bookshelves
            simpleBlockItem(MMCustomVanillaRegistrations.BasicBlocks.BOOKSHELVES.get(vWood).get());
            // The chest texture path is built from the vanilla wood type's string form, under this
            // mod's namespace.
            makeChestModel(MMCustomVanillaRegistrations.BasicBlocks.CHESTS.get(vWood).get(), modLoc("block/"+vWood+"_chest"));
            // doors and trapdoors
            for (MMCustomVanillaRegistrations.MMVanillaDoorStyle doorStyle : MMCustomVanillaRegistrations.MMVanillaDoorStyle.values()) {
                basicItem(MMCustomVanillaRegistrations.BasicBlocks.DOORS.get(vWood).get(doorStyle).get().asItem());
            }
            for (MMCustomVanillaRegistrations.MMVanillaTrapdoorStyle trapdoorStyle : MMCustomVanillaRegistrations.MMVanillaTrapdoorStyle.values()) {
                generateTrapdoorItemModel(MMCustomVanillaRegistrations.BasicBlocks.TRAPDOORS.get(vWood).get(trapdoorStyle).get());
            }
        }
        MarvelousMaterials.LOGGER.info("Item models for Marvelous Materials Custom Vanilla Blocks generated.");
        System.out.println("All item models generated.");
    }

    /**
     * The model name is the block's registry path, so the item model is written to item/<path>.
     * Reading that path from the registry holder requires the block to be registered.
     */
    public void makeVaseModel(Block block, ResourceLocation texture) {
        String blockName = block.builtInRegistryHolder().key().location().getPath();
        ResourceLocation vaseParentModelLocation = modLoc("block/vase_base_model");

        // singleTexture creates the model with the given parent, which the ExistingFileHelper must
        // be able to find, and binds the texture to the vase_texture key. The parent model has to
        // reference that same key, otherwise the texture is never shown.
        singleTexture(blockName, vaseParentModelLocation, "vase_texture", texture);
    }

    public void makeChestModel(Block block, ResourceLocation texture) {
        String blockName = block.builtInRegistryHolder().key().location().getPath();
        ResourceLocation customParentModelLocation = modLoc("block/template_chest");
        // The texture is bound under the "chest" key, so the mod's template_chest model must use
        // that variable name.
        singleTexture(blockName, customParentModelLocation, "chest", texture);
    }

    public void makeButtonModel(Block block, ResourceLocation texture) {
        String blockName = block.builtInRegistryHolder().key().location().getPath();
        // Look in minecraft files
        ResourceLocation customParentModelLocation = mcLoc("block/button_inventory");
        singleTexture(blockName, customParentModelLocation, "texture", texture);
    }

    public void makeFenceModel(Block block, ResourceLocation texture) {
        String blockName = block.builtInRegistryHolder().key().location().getPath();
        // This works like makeButtonModel, but the parent is vanilla's fence_inventory model,
        // which shows the posts and rails in the inventory.
        ResourceLocation customParentModelLocation = mcLoc("block/fence_inventory");
        singleTexture(blockName, customParentModelLocation, "texture", texture);
    }

    /**
     * Only the map values are used; the boat type keys are ignored. Each regular boat and each
     * chest boat gets a flat item model, so every boat item needs its own texture in the item
     * folder.
     */
    public void generateCustomWoodBoatItemModels() {
        // Loop through all registered custom wood boat items
        for (Map.Entry<MMBoatType, DeferredHolder<Item, MMBoatItem>> entry : MMCustomWoodRegistrations.Boats.REGULAR_BOATS.entrySet()) {
            basicItem(entry.getValue().get());
        }
        for (Map.Entry<MMBoatType, DeferredHolder<Item, MMBoatItem>> entry : MMCustomWoodRegistrations.Boats.CHEST_BOATS.entrySet()) {
            basicItem(entry.getValue().get());
        }

        // Repeat for stained wood types
        for (Map.Entry<MMBoatType, DeferredHolder<Item, MMBoatItem>> entry : MMStainedWoodRegistrations.Boats.REGULAR_BOATS.entrySet()) {
            basicItem(entry.getValue().get());
        }
        for (Map.Entry<MMBoatType, DeferredHolder<Item, MMBoatItem>> entry : MMStainedWoodRegistrations.Boats.CHEST_BOATS.entrySet()) {
            basicItem(entry.getValue().get());
        }
    }

    private void generateTrapdoorItemModel(Block trapdoorBlock) {
        // Get the block registration ID (e.g., "marvelousmaterials:custom_trapdoor")
        ResourceLocation blockRegistryId = trapdoorBlock.builtInRegistryHolder().key().location();

        // Get the item registration name (should match the block registry name path)
        ResourceLocation itemRegistryName = modLoc(blockRegistryId.getPath());

        // Get the location of the block model to inherit from (e.g., "marvelousmaterials:block/custom_trapdoor_bottom")
        ResourceLocation blockModelParentLoc = modLoc("block/" + blockRegistryId.getPath() + "_bottom");

        // The item model uses the trapdoor's bottom block model as its parent
        this.getBuilder(itemRegistryName.getPath()).parent(new ModelFile.UncheckedModelFile(blockModelParentLoc));
    }
}
