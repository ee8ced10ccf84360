/*
 * Generates every recipe this mod ships, at data-generation time. buildRecipes runs in fixed
 * sections: core items, custom wood, stained wood, vanilla-wood extras, colored masonry, then
 * furnace, stonecutter and mortar-and-pestle recipes. Each builder hands its result to the shared
 * RecipeOutput under an explicit id. Together the sections form production chains: a mortar recipe
 * turns a pigment and a clay ball into colored clay, sand turns that clay into mix, the furnace
 * turns mix into clay blocks, and the crafting and stonecutting recipes turn clay blocks into
 * bricks, stairs and slabs. Ids must be unique across the whole run, because the base provider
 * rejects a repeated recipe id.
 */
package com.belbetix.marvelousmaterials.data.recipes;

import com.belbetix.marvelousmaterials.entity.MMBoatType;
import com.belbetix.marvelousmaterials.fluid.MMFluids;
import com.belbetix.marvelousmaterials.init.MMWoodTypes;
import com.belbetix.marvelousmaterials.registration.MMColoredMaterialRegistrations;
import com.belbetix.marvelousmaterials.registration.MMCoreRegistrations;
import com.belbetix.marvelousmaterials.registration.MMCustomVanillaRegistrations;
import com.belbetix.marvelousmaterials.registration.MMCustomVanillaRegistrations.MMVanillaDoorStyle;
import com.belbetix.marvelousmaterials.registration.MMCustomVanillaRegistrations.MMVanillaTrapdoorStyle;
import com.belbetix.marvelousmaterials.registration.MMCustomWoodRegistrations;
import com.belbetix.marvelousmaterials.registration.MMCustomWoodRegistrations.MMCustomDoorStyle;
import com.belbetix.marvelousmaterials.registration.MMCustomWoodRegistrations.MMCustomTrapdoorStyle;
import com.belbetix.marvelousmaterials.registration.MMStainedWoodRegistrations;
import com.belbetix.marvelousmaterials.util.DyeColorProperties;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.data.recipes.SimpleCookingRecipeBuilder;
import net.minecraft.data.recipes.SingleItemRecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.BlastingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.common.conditions.IConditionBuilder;

/**
 * Acts as a data-generation provider. The inherited RecipeProvider machinery calls buildRecipes
 * and writes each accepted recipe, together with the unlock advancement built from its unlockedBy
 * criterion. This class only decides which recipes exist and which id each one gets.
 */
public class MMCraftingRecipes extends RecipeProvider implements IConditionBuilder {
    /**
     * Takes the pack output from the generator, so files land in that generator's output tree. The
     * registry lookup future is passed through unchanged to the base class.
     */
    public MMCraftingRecipes(DataGenerator pGenerator, CompletableFuture<HolderLookup.Provider> pRegistries) {
        super(pGenerator.getPackOutput(), pRegistries);

    }

    /**
     * Called once per generation run with the sink for every recipe. Every block and item is read
     * through .get() on registered holders or from per-type maps. A type or color with no entry in
     * one of those maps makes Map.get return null, and the chained .get() then throws a
     * NullPointerException. That exception ends the run partway through.
     */
    @Override
    protected void buildRecipes(RecipeOutput recipeOutput) {
        // Progress goes to standard output, not a logger. These lines mark which section was
        // running if a lookup below throws.
        System.out.println("Generating recipes...");

        System.out.println("  Generating recipes for Core Items and Blocks...");
        // Shapeless: one writable book plus one purple pigment gives the guide book. The unlock
        // criterion is holding the purple pigment, not the book. The id is the guide book's own
        // registry location, since it is the only recipe for that item.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, MMCoreRegistrations.GUIDE_BOOK_ITEM.get())
                .requires(Items.WRITABLE_BOOK, 1)
                .requires(MMColoredMaterialRegistrations.Masonry.PIGMENTS.get(DyeColorProperties.PURPLE).get())
                .unlockedBy(getHasName(MMColoredMaterialRegistrations.Masonry.PIGMENTS.get(DyeColorProperties.PURPLE).get()), has(MMColoredMaterialRegistrations.Masonry.PIGMENTS.get(DyeColorProperties.PURPLE).get()))
                .save(recipeOutput, MMCoreRegistrations.GUIDE_BOOK_ITEM.get().builtInRegistryHolder().key().location());
        // Uses six iron nuggets and one ingot: one nugget on top, the ingot flanked by two nuggets
        // in the middle row, and three nuggets along the bottom. The unlock keys off the ingot
        // only.
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, MMCoreRegistrations.MORTAR_PESTLE.get())
                .pattern(" N ")
                .pattern("NIN")
                .pattern("NNN")
                .define('I', Items.IRON_INGOT)
                .define('N', Items.IRON_NUGGET)
                .unlockedBy(getHasName(Items.IRON_INGOT), has(Items.IRON_INGOT))
                .save(recipeOutput, MMCoreRegistrations.MORTAR_PESTLE.get().builtInRegistryHolder().key().location());
        // Nine essence pack into one block, and the next recipe unpacks one block back into nine,
        // so the pair round-trips without loss. Appending to the ResourceLocation keeps its
        // namespace, giving ids of the form namespace:path_from_essence. The suffixes
        // _from_essence and _from_block keep the two ids apart.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.BUILDING_BLOCKS, MMCoreRegistrations.EARTHEN_ESSENCE_BLOCK.get())
                .requires(MMCoreRegistrations.EARTHEN_ESSENCE.get(), 9)
                .unlockedBy(getHasName(MMCoreRegistrations.EARTHEN_ESSENCE.get()), has(MMCoreRegistrations.EARTHEN_ESSENCE.get()))
                .save(recipeOutput, MMCoreRegistrations.EARTHEN_ESSENCE_BLOCK.get().builtInRegistryHolder().key().location() + "_from_essence");
        // The inverse of the recipe above: one block in, a count of 9 on the result side.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, MMCoreRegistrations.EARTHEN_ESSENCE.get(), 9)
                .requires(MMCoreRegistrations.EARTHEN_ESSENCE_BLOCK.get())
                .unlockedBy(getHasName(MMCoreRegistrations.EARTHEN_ESSENCE_BLOCK.get()), has(MMCoreRegistrations.EARTHEN_ESSENCE_BLOCK.get()))
                .save(recipeOutput, MMCoreRegistrations.EARTHEN_ESSENCE.get().builtInRegistryHolder().key().location() + "_from_block");
        // The same nine-to-one packing and unpacking as the earthen pair, applied to floral
        // essence.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.BUILDING_BLOCKS, MMCoreRegistrations.FLORAL_ESSENCE_BLOCK.get())
                .requires(MMCoreRegistrations.FLORAL_ESSENCE.get(), 9)
                .unlockedBy(getHasName(MMCoreRegistrations.FLORAL_ESSENCE.get()), has(MMCoreRegistrations.FLORAL_ESSENCE.get()))
                .save(recipeOutput, MMCoreRegistrations.FLORAL_ESSENCE_BLOCK.get().builtInRegistryHolder().key().location() + "_from_essence");
        ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, MMCoreRegistrations.FLORAL_ESSENCE.get(), 9)
                .requires(MMCoreRegistrations.FLORAL_ESSENCE_BLOCK.get())
                .unlockedBy(getHasName(MMCoreRegistrations.FLORAL_ESSENCE_BLOCK.get()), has(MMCoreRegistrations.FLORAL_ESSENCE_BLOCK.get()))
                .save(recipeOutput, MMCoreRegistrations.FLORAL_ESSENCE.get().builtInRegistryHolder().key().location() + "_from_block");
        // Shapeless, so one floral essence and one string can sit in any two grid cells to make
        // one vine tie.
        ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, MMCoreRegistrations.VINE_TIE.get(), 1)
                .requires(MMCoreRegistrations.FLORAL_ESSENCE.get())
                .requires(Items.STRING)
                .unlockedBy(getHasName(MMCoreRegistrations.FLORAL_ESSENCE.get()), has(MMCoreRegistrations.FLORAL_ESSENCE.get()))
                .save(recipeOutput, MMCoreRegistrations.VINE_TIE.get().builtInRegistryHolder().key().location());
        // The X shape uses five dark iron ingots and yields nine inlays. Those inlays are the 'I'
        // key of the INLAY doors and trapdoors further down. This is the only recipe in this
        // provider that makes them.
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, MMCoreRegistrations.DARK_IRON_INLAY.get(), 9)
                .pattern("I I")
                .pattern(" I ")
                .pattern("I I")
                .define('I', MMCoreRegistrations.DARK_IRON_INGOT.get())
                .unlockedBy(getHasName(MMCoreRegistrations.DARK_IRON_INGOT.get()), has(MMCoreRegistrations.DARK_IRON_INGOT.get()))
                .save(recipeOutput, MMCoreRegistrations.DARK_IRON_INLAY.get().builtInRegistryHolder().key().location());
        // Same X shape as the inlay recipe, but with vanilla iron ingots and a single result. The
        // key items differ, so the two shaped recipes never match the same grid.
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, MMCoreRegistrations.PRUNING_SHEARS.get(), 1)
                .pattern("I I")
                .pattern(" I ")
                .pattern("I I")
                .define('I', Items.IRON_INGOT)
                .unlockedBy(getHasName(Items.IRON_INGOT), has(Items.IRON_INGOT))
                .save(recipeOutput, MMCoreRegistrations.PRUNING_SHEARS.get().builtInRegistryHolder().key().location());
        // All six plan recipes use paper 'P' and black dye 'D' and differ only in layout. This one
        // is a checkerboard of 5 paper and 4 dye. Shaped matching compares exact cell positions,
        // so layouts with equal counts still give different plans; panel and inlay both use 3
        // paper and 6 dye. Each plan unlocks on holding an iron ingot.
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, MMCoreRegistrations.DOOR_PLANS_FANLIGHT.get(), 1)
                .pattern("PDP")
                .pattern("DPD")
                .pattern("PDP")
                .define('D', Items.BLACK_DYE)
                .define('P', Items.PAPER)
                .unlockedBy(getHasName(Items.IRON_INGOT), has(Items.IRON_INGOT))
                .save(recipeOutput, MMCoreRegistrations.DOOR_PLANS_FANLIGHT.get().builtInRegistryHolder().key().location());
        // A plus of five dye, with paper in the four corners.
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, MMCoreRegistrations.DOOR_PLANS_MULLION.get(), 1)
                .pattern("PDP")
                .pattern("DDD")
                .pattern("PDP")
                .define('D', Items.BLACK_DYE)
                .define('P', Items.PAPER)
                .unlockedBy(getHasName(Items.IRON_INGOT), has(Items.IRON_INGOT))
                .save(recipeOutput, MMCoreRegistrations.DOOR_PLANS_MULLION.get().builtInRegistryHolder().key().location());
        // A row of paper above two full rows of dye. Shaped recipes are mirrored only
        // horizontally, so the upside-down layout does not match.
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, MMCoreRegistrations.DOOR_PLANS_PANEL.get(), 1)
                .pattern("PPP")
                .pattern("DDD")
                .pattern("DDD")
                .define('D', Items.BLACK_DYE)
                .define('P', Items.PAPER)
                .unlockedBy(getHasName(Items.IRON_INGOT), has(Items.IRON_INGOT))
                .save(recipeOutput, MMCoreRegistrations.DOOR_PLANS_PANEL.get().builtInRegistryHolder().key().location());
        // Dye fills the outer columns and paper fills the middle column.
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, MMCoreRegistrations.DOOR_PLANS_INLAY.get(), 1)
                .pattern("DPD")
                .pattern("DPD")
                .pattern("DPD")
                .define('D', Items.BLACK_DYE)
                .define('P', Items.PAPER)
                .unlockedBy(getHasName(Items.IRON_INGOT), has(Items.IRON_INGOT))
                .save(recipeOutput, MMCoreRegistrations.DOOR_PLANS_INLAY.get().builtInRegistryHolder().key().location());
        // Eight dye ring a single sheet of paper in the center.
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, MMCoreRegistrations.DOOR_PLANS_LITED.get(), 1)
                .pattern("DDD")
                .pattern("DPD")
                .pattern("DDD")
                .define('D', Items.BLACK_DYE)
                .define('P', Items.PAPER)
                .unlockedBy(getHasName(Items.IRON_INGOT), has(Items.IRON_INGOT))
                .save(recipeOutput, MMCoreRegistrations.DOOR_PLANS_LITED.get().builtInRegistryHolder().key().location());
        // Three dye and six paper. Dye sits in the top corners and the center, and the bottom row
        // is all paper.
        ShapedRecipeBuilder.shaped(RecipeCategory.MISC, MMCoreRegistrations.DOOR_PLANS_HEART.get(), 1)
                .pattern("DPD")
                .pattern("PDP")
                .pattern("PPP")
                .define('D', Items.BLACK_DYE)
                .define('P', Items.PAPER)
                .unlockedBy(getHasName(Items.IRON_INGOT), has(Items.IRON_INGOT))
                .save(recipeOutput, MMCoreRegistrations.DOOR_PLANS_HEART.get().builtInRegistryHolder().key().location());

        System.out.println("  Generating recipes for Custom Wood types...");

        // Gives each custom wood type its full set: planks, wood, stairs, slabs, fences, redstone
        // parts, storage, styled doors and trapdoors, boats and signs. All thirteen basic blocks
        // are fetched before the first save. A wood type missing from any one map therefore fails
        // at lookup, before any of its recipes is written.
        for (MMWoodTypes woodType : MMWoodTypes.getCustomWoodTypes()) {
            // The serialized name is reused below for the boat type lookup and for matching sign
            // item paths. Those registrations must use exactly this string.
            String woodTypeName = woodType.getSerializedName();

            // Each map is keyed by wood type and holds a registered holder, and .get() resolves it
            // to the block instance the builders need.
            Block logBlock = MMCustomWoodRegistrations.BasicBlocks.LOGS.get(woodType).get();
            Block strippedLogBlock = MMCustomWoodRegistrations.BasicBlocks.STRIPPED_LOGS.get(woodType).get();
            Block woodBlock = MMCustomWoodRegistrations.BasicBlocks.WOODS.get(woodType).get();
            Block strippedWoodBlock = MMCustomWoodRegistrations.BasicBlocks.STRIPPED_WOODS.get(woodType).get();
            Block planksBlock = MMCustomWoodRegistrations.BasicBlocks.PLANKS.get(woodType).get();
            Block stairsBlock = MMCustomWoodRegistrations.BasicBlocks.STAIRS.get(woodType).get();
            Block slabBlock = MMCustomWoodRegistrations.BasicBlocks.SLABS.get(woodType).get();
            Block fenceBlock = MMCustomWoodRegistrations.BasicBlocks.FENCES.get(woodType).get();
            Block fenceGateBlock = MMCustomWoodRegistrations.BasicBlocks.FENCE_GATES.get(woodType).get();
            Block buttonBlock = MMCustomWoodRegistrations.BasicBlocks.BUTTONS.get(woodType).get();
            Block pressurePlateBlock = MMCustomWoodRegistrations.BasicBlocks.PRESSURE_PLATES.get(woodType).get();
            Block bookshelfBlock = MMCustomWoodRegistrations.BasicBlocks.BOOKSHELVES.get(woodType).get();
            Block chestBlock = MMCustomWoodRegistrations.BasicBlocks.CHESTS.get(woodType).get();


            // Each of log, wood, stripped log and stripped wood gives four planks. All four
            // recipes produce the same planks block, so each id carries a _from_<source> suffix to
            // stay distinct.
            ShapelessRecipeBuilder.shapeless(RecipeCategory.BUILDING_BLOCKS, planksBlock, 4)
                    .requires(logBlock)
                    .unlockedBy(getHasName(logBlock), has(logBlock))
                    .save(recipeOutput, planksBlock.builtInRegistryHolder().key().location() + "_from_logs");
            ShapelessRecipeBuilder.shapeless(RecipeCategory.BUILDING_BLOCKS, planksBlock, 4)
                    .requires(woodBlock)
                    .unlockedBy(getHasName(woodBlock), has(woodBlock))
                    .save(recipeOutput, planksBlock.builtInRegistryHolder().key().location() + "_from_wood");
            ShapelessRecipeBuilder.shapeless(RecipeCategory.BUILDING_BLOCKS, planksBlock, 4)
                    .requires(strippedLogBlock)
                    .unlockedBy(getHasName(strippedLogBlock), has(strippedLogBlock))
                    .save(recipeOutput, planksBlock.builtInRegistryHolder().key().location() + "_from_stripped_logs");
            ShapelessRecipeBuilder.shapeless(RecipeCategory.BUILDING_BLOCKS, planksBlock, 4)
                    .requires(strippedWoodBlock)
                    .unlockedBy(getHasName(strippedWoodBlock), has(strippedWoodBlock))
                    .save(recipeOutput, planksBlock.builtInRegistryHolder().key().location() + "_from_stripped_wood");
            // A 2x2 of logs gives 3 wood, and the next recipe does the same with stripped logs.
            // Worked numbers: 4 logs give 16 planks directly, but 12 if first turned into 3 wood.
            // A two-column pattern fits any 2x2 area of the grid.
            ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, woodBlock, 3)
                    .pattern("AA")
                    .pattern("AA")
                    .define('A', logBlock)
                    .unlockedBy(getHasName(logBlock), has(logBlock))
                    .save(recipeOutput, woodBlock.builtInRegistryHolder().key().location() + "_from_logs");
            ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, strippedWoodBlock, 3)
                    .pattern("AA")
                    .pattern("AA")
                    .define('A', strippedLogBlock)
                    .unlockedBy(getHasName(strippedLogBlock), has(strippedLogBlock))
                    .save(recipeOutput, strippedWoodBlock.builtInRegistryHolder().key().location() + "_from_stripped_logs");
            // Six planks in a staircase give four stairs. Horizontal mirroring lets the staircase
            // lean either way in the grid.
            ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, stairsBlock, 4)
                    .pattern("A  ")
                    .pattern("AA ")
                    .pattern("AAA")
                    .define('A', planksBlock)
                    .unlockedBy(getHasName(planksBlock), has(planksBlock))
                    .save(recipeOutput, stairsBlock.builtInRegistryHolder().key().location() + "_from_planks");
            // One row of three planks gives six slabs. A one-row pattern matches in any row of the
            // grid.
            ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, slabBlock, 6)
                    .pattern("AAA")
                    .define('A', planksBlock)
                    .unlockedBy(getHasName(planksBlock), has(planksBlock))
                    .save(recipeOutput, slabBlock.builtInRegistryHolder().key().location() + "_from_planks");
            // Four planks and two sticks give 3 fences. The gate below swaps the keys' positions,
            // using 4 sticks and 2 planks for 1 gate, so the two grids cannot be confused.
            ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, fenceBlock, 3)
                    .pattern("ABA")
                    .pattern("ABA")
                    .define('A', planksBlock)
                    .define('B', Items.STICK)
                    .unlockedBy(getHasName(planksBlock), has(planksBlock))
                    .save(recipeOutput, fenceBlock.builtInRegistryHolder().key().location());
            ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, fenceGateBlock, 1)
                    .pattern("BAB")
                    .pattern("BAB")
                    .define('A', planksBlock)
                    .define('B', Items.STICK)
                    .unlockedBy(getHasName(planksBlock), has(planksBlock))
                    .save(recipeOutput, fenceGateBlock.builtInRegistryHolder().key().location());
            // A single plank anywhere in the grid gives one button. The pressure plate below needs
            // two planks side by side.
            ShapelessRecipeBuilder.shapeless(RecipeCategory.REDSTONE, buttonBlock, 1)
                    .requires(planksBlock)
                    .unlockedBy(getHasName(planksBlock), has(planksBlock))
                    .save(recipeOutput, buttonBlock.builtInRegistryHolder().key().location());
            ShapedRecipeBuilder.shaped(RecipeCategory.REDSTONE, pressurePlateBlock, 1)
                    .pattern("AA")
                    .define('A', planksBlock)
                    .unlockedBy(getHasName(planksBlock), has(planksBlock))
                    .save(recipeOutput, pressurePlateBlock.builtInRegistryHolder().key().location());
            // Six planks above and below a row of three books give one bookshelf.
            ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, bookshelfBlock, 1)
                    .pattern("AAA")
                    .pattern("BBB")
                    .pattern("AAA")
                    .define('A', planksBlock)
                    .define('B', Items.BOOK)
                    .unlockedBy(getHasName(planksBlock), has(planksBlock))
                    .save(recipeOutput, bookshelfBlock.builtInRegistryHolder().key().location());
            // Eight planks around an empty center give one chest. The empty cell must stay empty
            // for the shape to match.
            ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, chestBlock, 1)
                    .pattern("AAA")
                    .pattern("A A")
                    .pattern("AAA")
                    .define('A', planksBlock)
                    .unlockedBy(getHasName(planksBlock), has(planksBlock))
                    .save(recipeOutput, chestBlock.builtInRegistryHolder().key().location());

            // Makes one door per door style for this wood type. Shaped builders check at save time
            // that every defined key appears in the pattern and every pattern symbol is defined.
            // That is why 'I' is defined only in the branch whose pattern uses it.
            for (MMCustomDoorStyle doorStyle : MMCustomDoorStyle.values()) {
                // DOORS holds a second map per wood type, keyed by style. Every value of the style
                // enum therefore needs a registered door for every custom wood type.
                Block doorBlock = MMCustomWoodRegistrations.BasicBlocks.DOORS.get(woodType).get(doorStyle).get();
                // The builder is created with result, count and unlock criterion first. The keys
                // and pattern are added next, and it is saved only after the branch below
                // completes it.
                ShapedRecipeBuilder builder = ShapedRecipeBuilder.shaped(RecipeCategory.REDSTONE, doorBlock, 3)
                        .unlockedBy(getHasName(planksBlock), has(planksBlock));
                // 'P' and 'D' appear in both patterns, so they are defined for every style.
                // getDoorPlansItem picks the plan item for this style.
                builder.define('P', planksBlock).define('D', MMCustomWoodRegistrations.getDoorPlansItem(doorStyle));
                // INLAY and LITED add a third key down the right column: dark iron inlay for
                // INLAY, white stained glass pane for LITED. PPI/PPI/PPD uses 6 planks, 2 of 'I'
                // and 1 plan for 3 doors.
                if (doorStyle == MMCustomDoorStyle.INLAY || doorStyle == MMCustomDoorStyle.LITED) {
                    builder.pattern("PPI").pattern("PPI").pattern("PPD");
                    if (doorStyle == MMCustomDoorStyle.INLAY)
                        builder.define('I', MMCoreRegistrations.DARK_IRON_INLAY.get());
                    else
                        builder.define('I', Items.WHITE_STAINED_GLASS_PANE);
                } else {
                    // Every other style uses 6 planks with the plan in the bottom-right cell. The
                    // right column stays empty, so 'I' must remain undefined or save-time
                    // validation fails.
                    builder.pattern("PP ").pattern("PP ").pattern("PPD");
                }
                // The lowercased style name is appended to the door block's own location; for
                // example, style PANEL adds _panel.
                builder.save(recipeOutput, doorBlock.builtInRegistryHolder().key().location() + "_" + doorStyle.name().toLowerCase());
            }
            // Trapdoors follow the same style split as doors but give 2 per craft.
            for (MMCustomTrapdoorStyle trapdoorStyle : MMCustomTrapdoorStyle.values()) {
                Block trapdoorBlock = MMCustomWoodRegistrations.BasicBlocks.TRAPDOORS.get(woodType).get(trapdoorStyle).get();
                ShapedRecipeBuilder builder = ShapedRecipeBuilder.shaped(RecipeCategory.REDSTONE, trapdoorBlock, 2)
                        .unlockedBy(getHasName(planksBlock), has(planksBlock));
                // Trapdoors reuse the door plans: valueOf converts the trapdoor style to the door
                // style with the same name. A trapdoor style with no door style of identical name
                // throws IllegalArgumentException and stops generation.
                builder.define('P', planksBlock).define('D', MMCustomWoodRegistrations.getDoorPlansItem(MMCustomDoorStyle.valueOf(trapdoorStyle.name())));
                if (trapdoorStyle == MMCustomTrapdoorStyle.INLAY || trapdoorStyle == MMCustomTrapdoorStyle.LITED) {
                    // The plan and the extra key sit in the top row, above two full rows of
                    // planks. That is 6 planks, 1 plan and 1 'I' for 2 trapdoors.
                    builder.pattern("DI ").pattern("PPP").pattern("PPP");
                    if (trapdoorStyle == MMCustomTrapdoorStyle.INLAY)
                        builder.define('I', MMCoreRegistrations.DARK_IRON_INLAY.get());
                    else
                        builder.define('I', Items.WHITE_STAINED_GLASS_PANE);
                } else {
                    // Without the extra key, only the plan occupies the top row, and its other two
                    // cells must be empty.
                    builder.pattern("D  ").pattern("PPP").pattern("PPP");
                }
                // The id takes the same lowercased style suffix as the doors.
                builder.save(recipeOutput, trapdoorBlock.builtInRegistryHolder().key().location() + "_" + trapdoorStyle.name().toLowerCase());
            }
            // The boat enum is looked up by the wood's serialized name, so it must have an entry
            // with exactly that name.
            MMBoatType boatType = MMBoatType.byName(woodTypeName);
            Item boatItem = MMCustomWoodRegistrations.Boats.REGULAR_BOATS.get(boatType).get();
            // Five planks in a U shape give one boat.
            ShapedRecipeBuilder.shaped(RecipeCategory.TRANSPORTATION, boatItem, 1)
                    .pattern("A A")
                    .pattern("AAA")
                    .define('A', planksBlock)
                    .unlockedBy(getHasName(planksBlock), has(planksBlock))
                    .save(recipeOutput, boatItem.builtInRegistryHolder().key().location());
            // The chest boat uses the same name lookup. Its ingredient is the regular boat of the
            // same type, fetched again from the regular-boat map. Shapeless, so the boat and a
            // vanilla chest can sit anywhere.
            MMBoatType chestBoatType = MMBoatType.byName(woodTypeName);
            Item chestBoatItem = MMCustomWoodRegistrations.Boats.CHEST_BOATS.get(chestBoatType).get();
            Item boatItemForChestBoat = MMCustomWoodRegistrations.Boats.REGULAR_BOATS.get(boatType).get();
            ShapelessRecipeBuilder.shapeless(RecipeCategory.TRANSPORTATION, chestBoatItem, 1)
                    .requires(boatItemForChestBoat)
                    .requires(Items.CHEST)
                    .unlockedBy(getHasName(boatItemForChestBoat), has(boatItemForChestBoat))
                    .save(recipeOutput, chestBoatItem.builtInRegistryHolder().key().location());

            // Searches every entry in the custom wood item register for a path equal to
            // <name>_sign. If none is found it throws IllegalStateException, which aborts
            // generation at this wood type. Exact equality means <name>_hanging_sign never matches
            // here.
            Item signItem = MMCustomWoodRegistrations.CUSTOM_WOOD_ITEMS.getEntries().stream()
                    .filter(holder -> holder.getId().getPath().equals(woodTypeName + "_sign"))
                    .map(holder -> holder.get())
                    .findFirst()
                    .orElseThrow(() -> new IllegalStateException("Sign item not found for wood type: " + woodTypeName));
            // Six planks above one centered stick give three signs.
            ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, signItem, 3)
                    .pattern("AAA")
                    .pattern("AAA")
                    .pattern(" B ")
                    .define('A', planksBlock)
                    .define('B', Items.STICK)
                    .unlockedBy(getHasName(planksBlock), has(planksBlock))
                    .save(recipeOutput, signItem.builtInRegistryHolder().key().location());

            // Same search for <name>_hanging_sign, with its own failure message.
            Item hangingSignItem = MMCustomWoodRegistrations.CUSTOM_WOOD_ITEMS.getEntries().stream()
                    .filter(holder -> holder.getId().getPath().equals(woodTypeName + "_hanging_sign"))
                    .map(holder -> holder.get())
                    .findFirst()
                    .orElseThrow(() -> new IllegalStateException("Hanging sign item not found for wood type: " + woodTypeName));
            // Chains come from the common chains tag, so any item in that tag fills the four
            // corners. With three stripped logs across the middle row, this gives six hanging
            // signs.
            ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, hangingSignItem, 6)
                    .pattern("A A")
                    .pattern("BBB")
                    .pattern("A A")
                    .define('A', Tags.Items.CHAINS)
                    .define('B', strippedLogBlock)
                    .unlockedBy(getHasName(strippedLogBlock), has(strippedLogBlock))
                    .save(recipeOutput, hangingSignItem.builtInRegistryHolder().key().location());
        }

        System.out.println("  Generating recipes for Stained Wood types...");
        // Stained wood types get a smaller set, all built from their stained planks: chest, boats
        // and signs. This provider makes no recipe for the stained planks themselves.
        for (MMWoodTypes color : MMWoodTypes.getStainedWoodTypes()) {
            String colorName = color.getSerializedName();

            Block planksBlock = MMStainedWoodRegistrations.BasicBlocks.PLANKS.get(color).get();
            // Only planks and chests are fetched for stained types. Every recipe in this loop
            // therefore keys on planks.
            Block chestBlock = MMStainedWoodRegistrations.BasicBlocks.CHESTS.get(color).get();

            ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, chestBlock, 1)
                    .pattern("AAA")
                    .pattern("A A")
                    .pattern("AAA")
                    .define('A', planksBlock)
                    .unlockedBy(getHasName(planksBlock), has(planksBlock))
                    .save(recipeOutput, chestBlock.builtInRegistryHolder().key().location());
            // As with custom wood, the boat enum is looked up by the serialized color name and
            // must carry that exact name.
            MMBoatType boatType = MMBoatType.byName(colorName);
            Item boatItem = MMStainedWoodRegistrations.Boats.REGULAR_BOATS.get(boatType).get();
            ShapedRecipeBuilder.shaped(RecipeCategory.TRANSPORTATION, boatItem, 1)
                    .pattern("A A")
                    .pattern("AAA")
                    .define('A', planksBlock)
                    .unlockedBy(getHasName(planksBlock), has(planksBlock))
                    .save(recipeOutput, boatItem.builtInRegistryHolder().key().location());
            MMBoatType chestBoatType = MMBoatType.byName(colorName);
            Item chestBoatItem = MMStainedWoodRegistrations.Boats.CHEST_BOATS.get(chestBoatType).get();
            Item boatItemForChestBoat = MMStainedWoodRegistrations.Boats.REGULAR_BOATS.get(boatType).get();
            ShapelessRecipeBuilder.shapeless(RecipeCategory.TRANSPORTATION, chestBoatItem, 1)
                    .requires(boatItemForChestBoat)
                    .requires(Items.CHEST)
                    .unlockedBy(getHasName(boatItemForChestBoat), has(boatItemForChestBoat))
                    .save(recipeOutput, chestBoatItem.builtInRegistryHolder().key().location());
            // Sign items are found by path in the stained item register, and the lookup throws if
            // <name>_sign is absent.
            Item signItem = MMStainedWoodRegistrations.STAINED_ITEMS.getEntries().stream()
                    .filter(holder -> holder.getId().getPath().equals(colorName + "_sign"))
                    .map(holder -> holder.get())
                    .findFirst()
                    .orElseThrow(() -> new IllegalStateException("Sign item not found for stained wood type: " + colorName));
            ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, signItem, 3)
                    .pattern("AAA")
                    .pattern("AAA")
                    .pattern(" B ")
                    .define('A', planksBlock)
                    .define('B', Items.STICK)
                    .unlockedBy(getHasName(planksBlock), has(planksBlock))
                    .save(recipeOutput, signItem.builtInRegistryHolder().key().location());
            Item hangingSignItem = MMStainedWoodRegistrations.STAINED_ITEMS.getEntries().stream()
                    .filter(holder -> holder.getId().getPath().equals(colorName + "_hanging_sign"))
                    .map(holder -> holder.get())
                    .findFirst()
                    .orElseThrow(() -> new IllegalStateException("Hanging sign item not found for stained wood type: " + colorName));
            // For stained types the middle row of the hanging sign is stained planks, because this
            // section fetches no stripped log.
            ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, hangingSignItem, 6)
                    .pattern("A A")
                    .pattern("BBB")
                    .pattern("A A")
                    .define('A', Tags.Items.CHAINS)
                    .define('B', planksBlock)
                    .unlockedBy(getHasName(planksBlock), has(planksBlock))
                    .save(recipeOutput, hangingSignItem.builtInRegistryHolder().key().location());
        }

        System.out.println("  Generating recipes for Vanilla Custom types...");

        // For each vanilla wood type, this adds the mod's extra bookshelf, chest, styled doors and
        // trapdoors, all made from that type's vanilla planks.
        for (MMWoodTypes vWoodName : MMWoodTypes.getVanillaWoodTypes()) {
            ItemLike vanillaPlanks;
            // Maps eleven vanilla wood types to their planks item. Any other value returned by
            // getVanillaWoodTypes falls to the default branch and throws, which also guarantees
            // vanillaPlanks is assigned before use.
            switch (vWoodName) {
                case OAK -> vanillaPlanks = Items.OAK_PLANKS;
                case SPRUCE -> vanillaPlanks = Items.SPRUCE_PLANKS;
                case DARK_OAK -> vanillaPlanks = Items.DARK_OAK_PLANKS;
                case BIRCH -> vanillaPlanks = Items.BIRCH_PLANKS;
                case ACACIA -> vanillaPlanks = Items.ACACIA_PLANKS;
                case JUNGLE -> vanillaPlanks = Items.JUNGLE_PLANKS;
                case CRIMSON -> vanillaPlanks = Items.CRIMSON_PLANKS;
                case WARPED -> vanillaPlanks = Items.WARPED_PLANKS;
                case MANGROVE -> vanillaPlanks = Items.MANGROVE_PLANKS;
                case CHERRY -> vanillaPlanks = Items.CHERRY_PLANKS;
                case BAMBOO -> vanillaPlanks = Items.BAMBOO_PLANKS;
                default ->
                        throw new IllegalStateException("No vanilla planks found for unexpected wood type: " + vWoodName);
            }

            // The shaped overload without a count yields one item, matching the explicit 1 used
            // for custom-wood bookshelves.
            Block vanillaBookshelf = MMCustomVanillaRegistrations.BasicBlocks.BOOKSHELVES.get(vWoodName).get();
            ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, vanillaBookshelf)
                    .pattern("PPP")
                    .pattern("BBB")
                    .pattern("PPP")
                    .define('P', vanillaPlanks)
                    .define('B', Items.BOOK)
                    .unlockedBy(getHasName(vanillaPlanks), has(vanillaPlanks))
                    .save(recipeOutput, vanillaBookshelf.builtInRegistryHolder().key().location());
            // Eight planks around an empty center, as for custom chests, but filed under the
            // DECORATIONS recipe book category.
            Block vanillaChest = MMCustomVanillaRegistrations.BasicBlocks.CHESTS.get(vWoodName).get();
            ShapedRecipeBuilder.shaped(RecipeCategory.DECORATIONS, vanillaChest)
                    .pattern("PPP")
                    .pattern("P P")
                    .pattern("PPP")
                    .define('P', vanillaPlanks)
                    .unlockedBy(getHasName(vanillaPlanks), has(vanillaPlanks))
                    .save(recipeOutput, vanillaChest.builtInRegistryHolder().key().location());

            // Same door construction as the custom-wood loop, with vanilla planks and the vanilla
            // style enum. The same rule holds: 'I' is defined only when the pattern contains it.
            for (MMVanillaDoorStyle doorStyle : MMVanillaDoorStyle.values()) {
                Block doorBlock = MMCustomVanillaRegistrations.BasicBlocks.DOORS.get(vWoodName).get(doorStyle).get();
                ShapedRecipeBuilder builder = ShapedRecipeBuilder.shaped(RecipeCategory.REDSTONE, doorBlock, 3)
                        .unlockedBy(getHasName(vanillaPlanks), has(vanillaPlanks));
                builder.define('P', vanillaPlanks).define('D', MMCustomVanillaRegistrations.getDoorPlansItem(doorStyle));
                if (doorStyle == MMVanillaDoorStyle.INLAY || doorStyle == MMVanillaDoorStyle.LITED) {
                    builder.pattern("PPI").pattern("PPI").pattern("PPD");
                    if (doorStyle == MMVanillaDoorStyle.INLAY)
                        builder.define('I', MMCoreRegistrations.DARK_IRON_INLAY.get());
                    else
                        builder.define('I', Items.WHITE_STAINED_GLASS_PANE);
                } else {
                    builder.pattern("PP ").pattern("PP ").pattern("PPD");
                }
                builder.save(recipeOutput, doorBlock.builtInRegistryHolder().key().location() + "_" + doorStyle.name().toLowerCase());
            }
            for (MMVanillaTrapdoorStyle trapdoorStyle : MMVanillaTrapdoorStyle.values()) {
                Block trapdoorBlock = MMCustomVanillaRegistrations.BasicBlocks.TRAPDOORS.get(vWoodName).get(trapdoorStyle).get();
                ShapedRecipeBuilder builder = ShapedRecipeBuilder.shaped(RecipeCategory.REDSTONE, trapdoorBlock, 2)
                        .unlockedBy(getHasName(vanillaPlanks), has(vanillaPlanks));
                // Converts the vanilla trapdoor style to the vanilla door style of the same name
                // to find its plan item. A name with no matching door style throws
                // IllegalArgumentException.
                builder.define('P', vanillaPlanks).define('D', MMCustomVanillaRegistrations.getDoorPlansItem(MMCustomVanillaRegistrations.MMVanillaDoorStyle.valueOf(trapdoorStyle.name())));
                if (trapdoorStyle == MMVanillaTrapdoorStyle.INLAY || trapdoorStyle == MMVanillaTrapdoorStyle.LITED) {
                    builder.pattern("DI ").pattern("PPP").pattern("PPP");
                    if (trapdoorStyle == MMVanillaTrapdoorStyle.INLAY)
                        builder.define('I', MMCoreRegistrations.DARK_IRON_INLAY.get());
                    else
                        builder.define('I', Items.WHITE_STAINED_GLASS_PANE);
                } else {
                    builder.pattern("D  ").pattern("PPP").pattern("PPP");
                }
                builder.save(recipeOutput, trapdoorBlock.builtInRegistryHolder().key().location() + "_" + trapdoorStyle.name().toLowerCase());
            }
        }

        System.out.println("  Generating recipes for Colored Building Materials...");

        // Covers every dye color: stairs, slabs and brick blocks from clay and bricks, plus the
        // vase item and the dye bath bucket. Each color needs an entry in every masonry map and in
        // the dye bath map.
        for (DyeColorProperties color : DyeColorProperties.values()) {
            Block coloredClayBlock = MMColoredMaterialRegistrations.Masonry.CLAY_BLOCKS.get(color).get();
            Block coloredClayStairs = MMColoredMaterialRegistrations.Masonry.CLAY_STAIRS.get(color).get();
            Block coloredClaySlab = MMColoredMaterialRegistrations.Masonry.CLAY_SLABS.get(color).get();
            Block coloredBrickBlock = MMColoredMaterialRegistrations.Masonry.BRICK_BLOCKS.get(color).get();
            Block coloredBrickStairs = MMColoredMaterialRegistrations.Masonry.BRICK_STAIRS.get(color).get();
            Block coloredBrickSlab = MMColoredMaterialRegistrations.Masonry.BRICK_SLABS.get(color).get();
            Block coloredLargeBrickBlock = MMColoredMaterialRegistrations.Masonry.LARGE_BRICK_BLOCKS.get(color).get();
            Block coloredLargeBrickStairs = MMColoredMaterialRegistrations.Masonry.LARGE_BRICK_STAIRS.get(color).get();
            Block coloredLargeBrickSlab = MMColoredMaterialRegistrations.Masonry.LARGE_BRICK_SLABS.get(color).get();

            Item coloredClayItem = MMColoredMaterialRegistrations.Masonry.CLAY.get(color).get();
            Item coloredBrickItem = MMColoredMaterialRegistrations.Masonry.BRICKS.get(color).get();
            Item coloredVaseItem = MMColoredMaterialRegistrations.Masonry.CLAY_VASES.get(color).get();
            Item coloredPigmentItem = MMColoredMaterialRegistrations.Masonry.PIGMENTS.get(color).get();
            // The dye bath bucket comes from the fluids map, keyed by the same color.
            Item dyeBathItem = MMFluids.DYE_BATH_BUCKET_MAP.get(color).get();

            // Six clay blocks in a staircase give four clay stairs. The stonecutter section below
            // gives one stair per block.
            ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, coloredClayStairs, 4)
                    .pattern("A  ")
                    .pattern("AA ")
                    .pattern("AAA")
                    .define('A', coloredClayBlock)
                    .unlockedBy(getHasName(coloredClayBlock), has(coloredClayBlock))
                    .save(recipeOutput, coloredClayStairs.builtInRegistryHolder().key().location() + "_from_clay_block");
            // Three clay blocks in a row give six slabs, the same 2-per-block rate as the
            // stonecutter.
            ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, coloredClaySlab, 6)
                    .pattern("AAA")
                    .define('A', coloredClayBlock)
                    .unlockedBy(getHasName(coloredClayBlock), has(coloredClayBlock))
                    .save(recipeOutput, coloredClaySlab.builtInRegistryHolder().key().location() + "_from_clay_block");
            // A 2x2 of brick items gives four brick blocks. The stonecutter also makes brick
            // blocks directly from clay blocks, one for one.
            ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, coloredBrickBlock, 4)
                    .pattern("AA")
                    .pattern("AA")
                    .define('A', coloredBrickItem)
                    .unlockedBy(getHasName(coloredBrickItem), has(coloredBrickItem))
                    .save(recipeOutput, coloredBrickBlock.builtInRegistryHolder().key().location() + "_from_bricks");
            ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, coloredBrickStairs, 4)
                    .pattern("A  ")
                    .pattern("AA ")
                    .pattern("AAA")
                    .define('A', coloredBrickBlock)
                    .unlockedBy(getHasName(coloredBrickBlock), has(coloredBrickBlock))
                    .save(recipeOutput, coloredBrickStairs.builtInRegistryHolder().key().location() + "_from_brick_block");
            ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, coloredBrickSlab, 6)
                    .pattern("AAA")
                    .define('A', coloredBrickBlock)
                    .unlockedBy(getHasName(coloredBrickBlock), has(coloredBrickBlock))
                    .save(recipeOutput, coloredBrickSlab.builtInRegistryHolder().key().location() + "_from_brick_block");
            // A 2x2 of clay blocks gives four large brick blocks, the same one-for-one rate the
            // stonecutter offers.
            ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, coloredLargeBrickBlock, 4)
                    .pattern("AA")
                    .pattern("AA")
                    .define('A', coloredClayBlock)
                    .unlockedBy(getHasName(coloredClayBlock), has(coloredClayBlock))
                    .save(recipeOutput, coloredLargeBrickBlock.builtInRegistryHolder().key().location() + "_from_clay_block");
            ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, coloredLargeBrickStairs, 4)
                    .pattern("A  ")
                    .pattern("AA ")
                    .pattern("AAA")
                    .define('A', coloredLargeBrickBlock)
                    .unlockedBy(getHasName(coloredLargeBrickBlock), has(coloredLargeBrickBlock))
                    .save(recipeOutput, coloredLargeBrickStairs.builtInRegistryHolder().key().location() + "_from_large_brick_block");
            ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, coloredLargeBrickSlab, 6)
                    .pattern("AAA")
                    .define('A', coloredLargeBrickBlock)
                    .unlockedBy(getHasName(coloredLargeBrickBlock), has(coloredLargeBrickBlock))
                    .save(recipeOutput, coloredLargeBrickSlab.builtInRegistryHolder().key().location() + "_from_large_brick_block");
            // Five clay items in a U shape give four vase items. The furnace section turns each
            // vase item into a placed vase block.
            ShapedRecipeBuilder.shaped(RecipeCategory.BUILDING_BLOCKS, coloredVaseItem, 4)
                    .pattern("A A")
                    .pattern("AAA")
                    .define('A', coloredClayItem)
                    .unlockedBy(getHasName(coloredClayItem), has(coloredClayItem))
                    .save(recipeOutput, coloredVaseItem.builtInRegistryHolder().key().location());
            // One pigment, one slime ball and one water bucket give one dye bath bucket of the
            // matching color. Unlock is holding the pigment.
            ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, dyeBathItem, 1)
                    .requires(coloredPigmentItem)
                    .requires(Items.SLIME_BALL)
                    .requires(Items.WATER_BUCKET)
                    .unlockedBy(getHasName(coloredPigmentItem), has(coloredPigmentItem))
                    .save(recipeOutput, dyeBathItem.builtInRegistryHolder().key().location());
        }

        System.out.println("Crafting Recipes generation complete.");

        System.out.println("Generating furnace recipes...");

        // Dark iron mix is made by the mortar recipe further down, and its ingot feeds the inlay
        // recipe at the top.
        Item darkIronMix = MMCoreRegistrations.DARK_IRON_MIX.get();
        Item darkIronIngot = MMCoreRegistrations.DARK_IRON_INGOT.get();

        // The last argument becomes the id path. Smelting and blasting then append different
        // suffixes, giving marvelousmaterials:dark_iron_ingot_from_mix_smelting and ..._blasting.
        // Cooking times are in ticks: 200 in the furnace, 100 in the blast furnace.
        smeltingRecipe(recipeOutput, darkIronMix, RecipeCategory.MISC, darkIronIngot, 0.7F, 200, "dark_iron_ingot_from_mix");
        blastingRecipe(recipeOutput, darkIronMix, RecipeCategory.MISC, darkIronIngot, 0.7F, 100, "dark_iron_ingot_from_mix");

        // Three furnace chains per color: clay item to brick item, clay mix to clay block, and
        // vase item to vase block. Each chain has both a smelting and a blasting version.
        for (DyeColorProperties color : DyeColorProperties.values()) {
            Block coloredClayBlock = MMColoredMaterialRegistrations.Masonry.CLAY_BLOCKS.get(color).get();

            Item coloredClayItem = MMColoredMaterialRegistrations.Masonry.CLAY.get(color).get();
            Item coloredClayMix = MMColoredMaterialRegistrations.Masonry.CLAY_MIX.get(color).get();
            Item coloredBrickItem = MMColoredMaterialRegistrations.Masonry.BRICKS.get(color).get();
            Item coloredVaseItem = MMColoredMaterialRegistrations.Masonry.CLAY_VASES.get(color).get();

            Block coloredVaseBlock = MMColoredMaterialRegistrations.Masonry.VASES.get(color).get();

            // The id path is the brick item's path, so the two calls give <brick path>_smelting
            // and <brick path>_blasting. These cannot collide with the clay-block ids below, which
            // use a different path.
            smeltingRecipe(recipeOutput, coloredClayItem, RecipeCategory.MISC, coloredBrickItem, 0.3F, 200, coloredBrickItem.builtInRegistryHolder().key().location().getPath());
            blastingRecipe(recipeOutput, coloredClayItem, RecipeCategory.MISC, coloredBrickItem, 0.3F, 100, coloredBrickItem.builtInRegistryHolder().key().location().getPath());

            // Clay mix bakes into a colored clay block, giving 0.35 experience in the furnace and
            // 0.3 in the blast furnace.
            smeltingRecipe(recipeOutput, coloredClayMix, RecipeCategory.BUILDING_BLOCKS, coloredClayBlock, 0.35F, 200, coloredClayBlock.builtInRegistryHolder().key().location().getPath());
            blastingRecipe(recipeOutput, coloredClayMix, RecipeCategory.MISC, coloredClayBlock, 0.3F, 100, coloredClayBlock.builtInRegistryHolder().key().location().getPath());

            // Baking a vase item yields the placed vase block, keyed by the block's path.
            smeltingRecipe(recipeOutput, coloredVaseItem, RecipeCategory.MISC, coloredVaseBlock, 0.3F, 200, coloredVaseBlock.builtInRegistryHolder().key().location().getPath());
            blastingRecipe(recipeOutput, coloredVaseItem, RecipeCategory.MISC, coloredVaseBlock, 0.3F, 100, coloredVaseBlock.builtInRegistryHolder().key().location().getPath());
        }
        System.out.println("Furnace recipes generation complete.");

        System.out.println("Generating stonecutting recipes...");

        // Stonecutter cuts for every color. The ids become stonecutting_<result path>, so each
        // result has a single stonecutter id.
        for (DyeColorProperties color : DyeColorProperties.values()) {
            Block coloredClayBlock = MMColoredMaterialRegistrations.Masonry.CLAY_BLOCKS.get(color).get();
            Block coloredClayStairs = MMColoredMaterialRegistrations.Masonry.CLAY_STAIRS.get(color).get();
            Block coloredClaySlab = MMColoredMaterialRegistrations.Masonry.CLAY_SLABS.get(color).get();
            Block coloredBrickBlock = MMColoredMaterialRegistrations.Masonry.BRICK_BLOCKS.get(color).get();
            Block coloredBrickStairs = MMColoredMaterialRegistrations.Masonry.BRICK_STAIRS.get(color).get();
            Block coloredBrickSlab = MMColoredMaterialRegistrations.Masonry.BRICK_SLABS.get(color).get();
            Block coloredLargeBrickBlock = MMColoredMaterialRegistrations.Masonry.LARGE_BRICK_BLOCKS.get(color).get();
            Block coloredLargeBrickStairs = MMColoredMaterialRegistrations.Masonry.LARGE_BRICK_STAIRS.get(color).get();
            Block coloredLargeBrickSlab = MMColoredMaterialRegistrations.Masonry.LARGE_BRICK_SLABS.get(color).get();
            // A clay block cuts into one stair, or into two slabs in the next recipe.
            stonecuttingRecipe(recipeOutput, coloredClayBlock, RecipeCategory.BUILDING_BLOCKS, coloredClayStairs, 1,
                    coloredClayStairs.builtInRegistryHolder().key().location().getPath());
            stonecuttingRecipe(recipeOutput, coloredClayBlock, RecipeCategory.BUILDING_BLOCKS, coloredClaySlab, 2,
                    coloredClaySlab.builtInRegistryHolder().key().location().getPath());
            // A clay block cuts directly into one brick block, skipping the
            // smelt-to-bricks-and-craft route.
            stonecuttingRecipe(recipeOutput, coloredClayBlock, RecipeCategory.BUILDING_BLOCKS, coloredBrickBlock, 1,
                    coloredBrickBlock.builtInRegistryHolder().key().location().getPath());
            // Brick stairs and slabs are cut from brick blocks, not clay blocks.
            stonecuttingRecipe(recipeOutput, coloredBrickBlock, RecipeCategory.BUILDING_BLOCKS, coloredBrickStairs, 1,
                    coloredBrickStairs.builtInRegistryHolder().key().location().getPath());
            stonecuttingRecipe(recipeOutput, coloredBrickBlock, RecipeCategory.BUILDING_BLOCKS, coloredBrickSlab, 2,
                    coloredBrickSlab.builtInRegistryHolder().key().location().getPath());
            // A clay block also cuts directly into one large brick block. The large brick stairs
            // and slabs after it come from that large brick block.
            stonecuttingRecipe(recipeOutput, coloredClayBlock, RecipeCategory.BUILDING_BLOCKS, coloredLargeBrickBlock, 1,
                    coloredLargeBrickBlock.builtInRegistryHolder().key().location().getPath());
            stonecuttingRecipe(recipeOutput, coloredLargeBrickBlock, RecipeCategory.BUILDING_BLOCKS, coloredLargeBrickStairs, 1,
                    coloredLargeBrickStairs.builtInRegistryHolder().key().location().getPath());
            stonecuttingRecipe(recipeOutput, coloredLargeBrickBlock, RecipeCategory.BUILDING_BLOCKS, coloredLargeBrickSlab, 2,
                    coloredLargeBrickSlab.builtInRegistryHolder().key().location().getPath());
        }
        System.out.println("Stonecutting recipes generation complete.");

        System.out.println("Generating Mortar & Pestle recipes...");

        // Makes one pigment recipe per blossom block in the static map. HashMap iteration order is
        // unspecified, but each id contains both the pigment and the block path, so order does not
        // affect the set of files written.
        for (Map.Entry<Block, Item> entry : BLOSSOM_BLOCK_TO_PIGMENT_MAP.entrySet()) {
            Block blossomBlock = entry.getKey();
            Item pigmentItem = entry.getValue();

            // The id is built from registry keys. For example, pigment path p and block path b
            // give marvelousmaterials:pigment_p_from_b. The item form of the block drives the
            // unlock.
            MortarPestleRecipeBuilder.singleIngredient(Ingredient.of(blossomBlock), pigmentItem, 1)
                    .unlockedBy(getHasName(blossomBlock.asItem()), has(blossomBlock.asItem()))
                    .group("blossom_pigments")
                    .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("marvelousmaterials",
                            "pigment_" + BuiltInRegistries.ITEM.getKey(pigmentItem).getPath() + "_from_" + BuiltInRegistries.BLOCK.getKey(blossomBlock).getPath()));
        }

        // Either coal or charcoal grinds into one black pigment, though the unlock triggers only
        // on holding coal.
        MortarPestleRecipeBuilder.singleIngredient(Ingredient.of(Items.COAL, Items.CHARCOAL), MMColoredMaterialRegistrations.Masonry.PIGMENTS.get(DyeColorProperties.BLACK).get(), 1)
                .unlockedBy(getHasName(Items.COAL), has(Items.COAL))
                .group("colored_clay_recipes")
                .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("marvelousmaterials", "coal_dust_from_coal"));

        // Coal or charcoal plus an iron nugget give dark iron mix, which the furnace section bakes
        // into the dark iron ingot.
        MortarPestleRecipeBuilder.twoIngredients(Ingredient.of(Items.COAL, Items.CHARCOAL), Ingredient.of(Items.IRON_NUGGET), MMCoreRegistrations.DARK_IRON_MIX.get(), 1)
                .unlockedBy(getHasName(Items.IRON_NUGGET), has(Items.IRON_NUGGET))
                .group("mnp_colored_clay_mix_recipes")
                .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("marvelousmaterials", MMCoreRegistrations.DARK_IRON_MIX.get().builtInRegistryHolder().key().location().getPath() + "_mnp_mixing"));

        // Per color: pigment plus clay ball gives one colored clay item, and that clay plus sand
        // gives 8 clay mix. Worked chain: one clay ball, one pigment and one sand make 8 mix,
        // which bake into 8 clay blocks.
        for (DyeColorProperties color : DyeColorProperties.values()) {
            Item coloredClayItem = MMColoredMaterialRegistrations.Masonry.CLAY.get(color).get();
            Item coloredClayMix = MMColoredMaterialRegistrations.Masonry.CLAY_MIX.get(color).get();
            Item coloredPigment = MMColoredMaterialRegistrations.Masonry.PIGMENTS.get(color).get();

            // The id is <clay item path>_mnp_mixing in the mod namespace.
            MortarPestleRecipeBuilder.twoIngredients(Ingredient.of(coloredPigment), Ingredient.of(Items.CLAY_BALL), coloredClayItem, 1)
                    .unlockedBy(getHasName(Items.CLAY_BALL), has(Items.CLAY_BALL))
                    .group("mnp_colored_clay_recipes")
                    .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("marvelousmaterials", coloredClayItem.builtInRegistryHolder().key().location().getPath() + "_mnp_mixing"));
            // The id is mixed_<clay item path>_clay_mix_mnp, which differs from the clay recipe's
            // id for the same color.
            MortarPestleRecipeBuilder.twoIngredients(Ingredient.of(coloredClayItem), Ingredient.of(Items.SAND), coloredClayMix, 8)
                    .unlockedBy(getHasName(Items.SAND), has(Items.SAND))
                    .group("mnp_colored_clay_mix_recipes")
                    .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("marvelousmaterials", "mixed_" + coloredClayItem.builtInRegistryHolder().key().location().getPath() + "_clay_mix_mnp"));
        }

        // Fetches all sixteen pigment items once, so the mixing recipes below can refer to them by
        // color.
        Item whitePigment = MMColoredMaterialRegistrations.Masonry.PIGMENTS.get(DyeColorProperties.WHITE).get();
        Item orangePigment = MMColoredMaterialRegistrations.Masonry.PIGMENTS.get(DyeColorProperties.ORANGE).get();
        Item magentaPigment = MMColoredMaterialRegistrations.Masonry.PIGMENTS.get(DyeColorProperties.MAGENTA).get();
        Item lightBluePigment = MMColoredMaterialRegistrations.Masonry.PIGMENTS.get(DyeColorProperties.LIGHT_BLUE).get();
        Item yellowPigment = MMColoredMaterialRegistrations.Masonry.PIGMENTS.get(DyeColorProperties.YELLOW).get();
        Item limePigment = MMColoredMaterialRegistrations.Masonry.PIGMENTS.get(DyeColorProperties.LIME).get();
        Item pinkPigment = MMColoredMaterialRegistrations.Masonry.PIGMENTS.get(DyeColorProperties.PINK).get();
        Item grayPigment = MMColoredMaterialRegistrations.Masonry.PIGMENTS.get(DyeColorProperties.GRAY).get();
        Item lightGrayPigment = MMColoredMaterialRegistrations.Masonry.PIGMENTS.get(DyeColorProperties.LIGHT_GRAY).get();
        Item cyanPigment = MMColoredMaterialRegistrations.Masonry.PIGMENTS.get(DyeColorProperties.CYAN).get();
        Item purplePigment = MMColoredMaterialRegistrations.Masonry.PIGMENTS.get(DyeColorProperties.PURPLE).get();
        Item bluePigment = MMColoredMaterialRegistrations.Masonry.PIGMENTS.get(DyeColorProperties.BLUE).get();
        Item brownPigment = MMColoredMaterialRegistrations.Masonry.PIGMENTS.get(DyeColorProperties.BROWN).get();
        Item greenPigment = MMColoredMaterialRegistrations.Masonry.PIGMENTS.get(DyeColorProperties.GREEN).get();
        Item redPigment = MMColoredMaterialRegistrations.Masonry.PIGMENTS.get(DyeColorProperties.RED).get();
        Item blackPigment = MMColoredMaterialRegistrations.Masonry.PIGMENTS.get(DyeColorProperties.BLACK).get();

        // Every pigment mix unlocks on holding the mortar and pestle, not on holding either
        // pigment.
        Block mortarPestle = MMCoreRegistrations.MORTAR_PESTLE.get();
        // Each mix takes one of each of two pigments and passes 2 as the final argument, so two
        // pigments in give two out. Some results feed later mixes: green, made from yellow and
        // blue here, is also an input for lime, cyan and brown.
        MortarPestleRecipeBuilder.twoIngredients(Ingredient.of(redPigment), Ingredient.of(yellowPigment), orangePigment, 2)
                .unlockedBy(getHasName(mortarPestle), has(mortarPestle))
                .group("mnp_pigment_mixes")
                .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("marvelousmaterials",
                        "orange_pigment_from_mnp_mixing"));
        MortarPestleRecipeBuilder.twoIngredients(Ingredient.of(yellowPigment), Ingredient.of(greenPigment), limePigment, 2)
                .unlockedBy(getHasName(mortarPestle), has(mortarPestle))
                .group("mnp_pigment_mixes")
                .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("marvelousmaterials",
                        "lime_pigment_from_mnp_mixing"));
        MortarPestleRecipeBuilder.twoIngredients(Ingredient.of(yellowPigment), Ingredient.of(bluePigment), greenPigment, 2)
                .unlockedBy(getHasName(mortarPestle), has(mortarPestle))
                .group("mnp_pigment_mixes")
                .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("marvelousmaterials",
                        "green_pigment_from_mnp_mixing"));
        MortarPestleRecipeBuilder.twoIngredients(Ingredient.of(greenPigment), Ingredient.of(bluePigment), cyanPigment, 2)
                .unlockedBy(getHasName(mortarPestle), has(mortarPestle))
                .group("mnp_pigment_mixes")
                .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("marvelousmaterials",
                        "cyan_pigment_from_mnp_mixing"));
        MortarPestleRecipeBuilder.twoIngredients(Ingredient.of(bluePigment), Ingredient.of(whitePigment), lightBluePigment, 2)
                .unlockedBy(getHasName(mortarPestle), has(mortarPestle))
                .group("mnp_pigment_mixes")
                .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("marvelousmaterials",
                        "light_blue_pigment_from_mnp_mixing"));
        MortarPestleRecipeBuilder.twoIngredients(Ingredient.of(redPigment), Ingredient.of(bluePigment), purplePigment, 2)
                .unlockedBy(getHasName(mortarPestle), has(mortarPestle))
                .group("mnp_pigment_mixes")
                .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("marvelousmaterials",
                        "purple_pigment_from_mnp_mixing"));
        // Magenta needs pink and purple, both mixes themselves: red with white, and red with blue.
        MortarPestleRecipeBuilder.twoIngredients(Ingredient.of(pinkPigment), Ingredient.of(purplePigment), magentaPigment, 2)
                .unlockedBy(getHasName(mortarPestle), has(mortarPestle))
                .group("mnp_pigment_mixes")
                .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("marvelousmaterials",
                        "magenta_pigment_from_mnp_mixing"));
        MortarPestleRecipeBuilder.twoIngredients(Ingredient.of(redPigment), Ingredient.of(whitePigment), pinkPigment, 2)
                .unlockedBy(getHasName(mortarPestle), has(mortarPestle))
                .group("mnp_pigment_mixes")
                .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("marvelousmaterials",
                        "pink_pigment_from_mnp_mixing"));
        // Light gray comes from gray and white. Gray is itself mixed from black and white in the
        // next recipe, with black available from coal.
        MortarPestleRecipeBuilder.twoIngredients(Ingredient.of(grayPigment), Ingredient.of(whitePigment), lightGrayPigment, 2)
                .unlockedBy(getHasName(mortarPestle), has(mortarPestle))
                .group("mnp_pigment_mixes")
                .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("marvelousmaterials",
                        "light_gray_pigment_from_mnp_mixing"));
        MortarPestleRecipeBuilder.twoIngredients(Ingredient.of(blackPigment), Ingredient.of(whitePigment), grayPigment, 2)
                .unlockedBy(getHasName(mortarPestle), has(mortarPestle))
                .group("mnp_pigment_mixes")
                .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("marvelousmaterials",
                        "gray_pigment_from_mnp_mixing"));

        // Brown is mixed from red and green.
        MortarPestleRecipeBuilder.twoIngredients(Ingredient.of(redPigment), Ingredient.of(greenPigment), brownPigment, 2)
                .unlockedBy(getHasName(mortarPestle), has(mortarPestle))
                .group("mnp_pigment_mixes")
                .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("marvelousmaterials",
                        "brown_pigment_from_mnp_mixing"));



        System.out.println("Mortar & Pestle recipes generation complete.");
    }

    /**
     * Builds the criterion name from the item form's registry path; for example, Items.IRON_INGOT
     * gives has_iron_ingot. Because it is static with the same signature as the base provider's
     * method, calls in this class resolve to this version.
     */
    protected static String getHasName(ItemLike pItem) {
        return "has_" + pItem.asItem().builtInRegistryHolder().key().location().getPath();
    }

    /**
     * Shared body for the cooking recipes. pGroup plus pSuffix becomes the id path in the
     * marvelousmaterials namespace; it is not set as a recipe book group. The unlock is holding
     * the ingredient. The serializer and factory decide whether the result is a furnace or a blast
     * furnace recipe.
     */
    protected static <T extends AbstractCookingRecipe> void genericCookingRecipe(RecipeOutput pRecipeOutput,
                                                                                 RecipeSerializer<T> pSerializer,
                                                                                 AbstractCookingRecipe.Factory<T> pFactory, ItemLike pIngredient,
                                                                                 RecipeCategory pCategory, ItemLike pResult, float pExperience, int pCookingTime,
                                                                                 String pGroup, String pSuffix) {
        SimpleCookingRecipeBuilder
                .generic(Ingredient.of(pIngredient), pCategory, pResult, pExperience, pCookingTime, pSerializer,
                        pFactory)
                .unlockedBy(getHasName(pIngredient), has(pIngredient))
                .save(pRecipeOutput, ResourceLocation.fromNamespaceAndPath("marvelousmaterials", pGroup + pSuffix));
    }

    /**
     * Smelting variant: appends _smelting to the id and uses the vanilla smelting serializer and
     * constructor.
     */
    protected static void smeltingRecipe(RecipeOutput pRecipeOutput, ItemLike pIngredient, RecipeCategory pCategory,
                                         ItemLike pResult, float pExperience, int pCookingTime, String pGroup) {
        genericCookingRecipe(pRecipeOutput, RecipeSerializer.SMELTING_RECIPE, SmeltingRecipe::new, pIngredient,
                pCategory, pResult, pExperience, pCookingTime, pGroup, "_smelting");
    }

    /**
     * Blasting variant: appends _blasting, so it can share an id stem with a smelting recipe
     * without colliding.
     */
    protected static void blastingRecipe(RecipeOutput pRecipeOutput, ItemLike pIngredient, RecipeCategory pCategory,
                                         ItemLike pResult, float pExperience, int pCookingTime, String pGroup) {
        genericCookingRecipe(pRecipeOutput, RecipeSerializer.BLASTING_RECIPE, BlastingRecipe::new, pIngredient,
                pCategory, pResult, pExperience, pCookingTime, pGroup, "_blasting");
    }

    /**
     * Makes one smelting recipe per list entry and extends the id with each ingredient's path. For
     * example, stem s and ingredient path i give s_i_smelting. An empty list writes nothing, and a
     * repeated ingredient repeats an id.
     */
    protected static void smeltingRecipe(RecipeOutput pRecipeOutput, List<ItemLike> pIngredients, RecipeCategory pCategory,
                                         ItemLike pResult, float pExperience, int pCookingTime, String pGroup) {
        for (ItemLike ingredient : pIngredients) {
            smeltingRecipe(pRecipeOutput, ingredient, pCategory, pResult, pExperience, pCookingTime,
                    pGroup + "_" + ingredient.asItem().builtInRegistryHolder().key().location().getPath());
        }
    }

    /**
     * Blasting counterpart of the list overload, with ids of the form <stem>_<ingredient
     * path>_blasting.
     */
    protected static void blastingRecipe(RecipeOutput pRecipeOutput, List<ItemLike> pIngredients, RecipeCategory pCategory,
                                         ItemLike pResult, float pExperience, int pCookingTime, String pGroup) {
        for (ItemLike ingredient : pIngredients) {
            blastingRecipe(pRecipeOutput, ingredient, pCategory, pResult, pExperience, pCookingTime,
                    pGroup + "_" + ingredient.asItem().builtInRegistryHolder().key().location().getPath());
        }
    }

    /**
     * Makes one stonecutter recipe with id stonecutting_<pGroupName>. The unlock criterion uses
     * the first item the ingredient matches, so the ingredient must match at least one item or
     * indexing its item array fails.
     */
    protected static void stonecuttingRecipe(RecipeOutput pRecipeOutput, Ingredient pIngredient,
                                             RecipeCategory pCategory, ItemLike pResult, int pCount, String pGroupName) {
        SingleItemRecipeBuilder
                .stonecutting(pIngredient, pCategory, pResult, pCount)
                .unlockedBy(getHasName(pIngredient.getItems()[0].getItem()), has(pIngredient.getItems()[0].getItem()))
                .save(pRecipeOutput, ResourceLocation.fromNamespaceAndPath("marvelousmaterials", "stonecutting_" + pGroupName));
    }

    /**
     * Wraps a single item or block in an Ingredient so the criterion and id logic stay in one
     * place.
     */
    protected static void stonecuttingRecipe(RecipeOutput pRecipeOutput, ItemLike pIngredient, RecipeCategory pCategory,
                                             ItemLike pResult, int pCount, String pGroupName) {
        stonecuttingRecipe(pRecipeOutput, Ingredient.of(pIngredient), pCategory, pResult, pCount, pGroupName);
    }


    /**
     * Maps each custom wood type's blossom block to the pigment of its associated dye color, for
     * the mortar loop in buildRecipes. It is filled once in the static block when the class
     * initializes, so it is complete before any instance can call buildRecipes.
     */
    public static final Map<Block, Item> BLOSSOM_BLOCK_TO_PIGMENT_MAP = new HashMap<>();
    static {
        // Runs at class initialization and calls .get() on pigment holders. The pigment
        // registrations must therefore be resolvable when this class first loads.
        for (MMWoodTypes woodType : MMWoodTypes.getCustomWoodTypes()) {
            Block blossomBlock = woodType.getBlossomBlock();
            DyeColorProperties dyeColor = woodType.getAssociatedDyeColor();
            Item pigmentItem = MMColoredMaterialRegistrations.Masonry.PIGMENTS.get(dyeColor).get();
            // put replaces an existing value. If two wood types share a blossom block, only the
            // later type's pigment is kept and only one recipe is made for that block.
            BLOSSOM_BLOCK_TO_PIGMENT_MAP.put(blossomBlock, pigmentItem);
        }
        // The printed size counts distinct blossom blocks, which is fewer than the number of
        // custom wood types whenever a block is shared.
        System.out.println("Populated BLOSSOM_BLOCK_TO_PIGMENT_MAP with " + BLOSSOM_BLOCK_TO_PIGMENT_MAP.size() + " entries.");
    }
}
