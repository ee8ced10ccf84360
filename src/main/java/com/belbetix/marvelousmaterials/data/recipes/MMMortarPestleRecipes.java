/*
 * Generates mortar-and-pestle recipe data through the vanilla RecipeProvider pipeline, emitting
 * every recipe via MortarPestleRecipeBuilder into the RecipeOutput handed to buildRecipes. A
 * static initializer first builds a blossom-block-to-pigment table from the custom wood types, and
 * buildRecipes later reads that table alongside the colored-material registrations. Each recipe is
 * saved under the "marvelousmaterials" namespace with a path assembled from registry names or
 * fixed strings, so every generated id must stay distinct. Unlock criteria are named by getHasName
 * and tested with the inherited has(...) trigger.
 */
package com.belbetix.marvelousmaterials.data.recipes;

import com.belbetix.marvelousmaterials.init.MMWoodTypes;
import com.belbetix.marvelousmaterials.registration.MMColoredMaterialRegistrations;
import com.belbetix.marvelousmaterials.registration.MMCoreRegistrations;
import com.belbetix.marvelousmaterials.util.DyeColorProperties;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

/**
 * Subclassing RecipeProvider is what lets the data generator call buildRecipes with a RecipeOutput
 * to collect the recipes.
 */
public class MMMortarPestleRecipes extends RecipeProvider {

    /**
     * Both arguments go straight to RecipeProvider; this class adds no instance state of its own.
     */
    public MMMortarPestleRecipes(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        super(output, registries);
    }



    /**
     * Builds the advancement criterion name from the item's registry path alone, dropping the
     * namespace, so an item keyed "minecraft:clay_ball" gives "has_clay_ball".
     */
    protected static String getHasName(Item item) {
        ResourceLocation itemLocation = BuiltInRegistries.ITEM.getKey(item);
        // A null key ends data generation with an IllegalStateException rather than producing a
        // criterion named "has_null".
        if (itemLocation == null) {
            throw new IllegalStateException("Item " + item + " not found in BuiltInRegistries.ITEM. This should not happen for a registered item.");
        }
        return "has_" + itemLocation.getPath();
    }

    /**
     * Keyed by blossom block, valued by the pigment item that blossom grinds into; buildRecipes
     * emits one recipe per entry. Being a HashMap, its iteration order is unspecified, so the
     * blossom recipes come out in no fixed order, though their ids do not depend on that order.
     */
    public static final Map<Block, Item> BLOSSOM_BLOCK_TO_PIGMENT_MAP = new HashMap<>();
    static {
        // The static initializer runs once, when the class is first loaded, so these registry
        // lookups happen then and not on each buildRecipes call.
        for (MMWoodTypes woodType : MMWoodTypes.getCustomWoodTypes()) {
            Block blossomBlock = woodType.getBlossomBlock();
            // The wood type's dye color selects which pigment its blossom produces; two wood types
            // sharing a color both map to the same pigment.
            DyeColorProperties dyeColor = woodType.getAssociatedDyeColor();
            Item pigmentItem = MMColoredMaterialRegistrations.Masonry.PIGMENTS.get(dyeColor).get();
            // If two wood types return the same blossom block, the later put replaces the earlier
            // pigment and only one recipe is generated for that block.
            BLOSSOM_BLOCK_TO_PIGMENT_MAP.put(blossomBlock, pigmentItem);
        }
        // The logged size is the number of distinct blossom blocks, which can be lower than the
        // number of custom wood types.
        System.out.println("Populated BLOSSOM_BLOCK_TO_PIGMENT_MAP with " + BLOSSOM_BLOCK_TO_PIGMENT_MAP.size() + " entries.");
    }

    /**
     * Emits recipes in this order: blossom-to-pigment, coal or charcoal to black pigment, coal or
     * charcoal plus iron nugget to dark iron mix, two recipes per dye color, and finally the
     * pigment mixes. Every save uses an explicit id, so each id built below must be unique, or the
     * output will hold two recipes under one name.
     */
    @Override
    public void buildRecipes(RecipeOutput recipeOutput) {
        // --- Mortar and Pestle Recipes ---
        System.out.println("Generating Mortar & Pestle recipes...");

        // Recipes for turning Blossoms into Pigments
        for (Map.Entry<Block, Item> entry : BLOSSOM_BLOCK_TO_PIGMENT_MAP.entrySet()) {
            Block blossomBlock = entry.getKey();
            Item pigmentItem = entry.getValue();
            // Each blossom gives one pigment and unlocks once the player holds the blossom's item
            // form. The id joins both registry paths, so a pigment path "x_pigment" and block path
            // "y_blossom" give "marvelousmaterials:pigment_x_pigment_from_y_blossom", which keeps
            // ids distinct even when two blossoms make the same pigment.
            MortarPestleRecipeBuilder.singleIngredient(Ingredient.of(blossomBlock), pigmentItem, 1)
                    .unlockedBy(getHasName(blossomBlock.asItem()), has(blossomBlock.asItem()))
                    .group("blossom_pigments")
                    .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("marvelousmaterials", "pigment_" + BuiltInRegistries.ITEM.getKey(pigmentItem).getPath() + "_from_" + BuiltInRegistries.BLOCK.getKey(blossomBlock).getPath()));
        }

        // Black Pigment from Coal or Charcoal
        MortarPestleRecipeBuilder.singleIngredient(Ingredient.of(Items.COAL, Items.CHARCOAL), MMColoredMaterialRegistrations.Masonry.PIGMENTS.get(DyeColorProperties.BLACK).get(), 1)
                .unlockedBy(getHasName(Items.COAL), has(Items.COAL))
                .group("colored_clay_recipes")
                .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("marvelousmaterials", "black_pigment_mnp"));

        // Dark Iron Mix from Coal/Charcoal + Iron Nugget
        MortarPestleRecipeBuilder.twoIngredients(
                        Ingredient.of(Items.COAL, Items.CHARCOAL),
                        Ingredient.of(Items.IRON_NUGGET),
                        MMCoreRegistrations.DARK_IRON_MIX.get(), 1)
                .unlockedBy(getHasName(Items.COAL), has(Items.COAL))
                .group("mnp_colored_clay_mix_recipes")
                .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("marvelousmaterials", "dark_iron_mix_mnp_mixing"));

        // Loop for all colors: Pigment + Clay Ball -> Colored Clay Item, and Colored Clay Item + Sand -> Colored Clay Mix
        for (DyeColorProperties color : DyeColorProperties.values()) {
            // The loop covers every DyeColorProperties value, so the CLAY, CLAY_MIX and PIGMENTS
            // tables each need an entry for every color. The clay-ball recipe yields 1 colored
            // clay, and the colored-clay-plus-sand recipe yields 8 clay mix.
            Item coloredClayItem = MMColoredMaterialRegistrations.Masonry.CLAY.get(color).get();
            Item coloredClayMix = MMColoredMaterialRegistrations.Masonry.CLAY_MIX.get(color).get();
            Item coloredPigment = MMColoredMaterialRegistrations.Masonry.PIGMENTS.get(color).get();
            // The clay item's own registry path becomes the prefix of the pigment-plus-clay recipe
            // id, so that id follows however the clay item is named.
            String baseName = coloredClayItem.builtInRegistryHolder().key().location().getPath();
            // The lowercased enum name feeds the clay-mix recipe id, so LIGHT_BLUE gives
            // "clay_mix_light_blue_from_colored_clay_sand".
            String colorName = color.name().toLowerCase();

            // Recipe: Pigment + Clay Ball -> Colored Clay Item
            MortarPestleRecipeBuilder.twoIngredients(
                            Ingredient.of(coloredPigment),
                            Ingredient.of(Items.CLAY_BALL),
                            coloredClayItem, 1)
                    .unlockedBy(getHasName(Items.CLAY_BALL), has(Items.CLAY_BALL))
                    .group("mnp_colored_clay_recipes")
                    .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("marvelousmaterials", baseName + "_from_pigment_clay"));

            // Recipe: Colored Clay Item + Sand -> Colored Clay Mix
            MortarPestleRecipeBuilder.twoIngredients(
                            Ingredient.of(coloredClayItem),
                            Ingredient.of(Items.SAND),
                            coloredClayMix, 8)
                    .unlockedBy(getHasName(Items.SAND), has(Items.SAND))
                    .group("mnp_colored_clay_mix_recipes")
                    .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("marvelousmaterials", "clay_mix_" + colorName + "_from_colored_clay_sand"));
        }

        // Pigment mixing recipes
        Item whitePigment = MMColoredMaterialRegistrations.Masonry.PIGMENTS.get(DyeColorProperties.WHITE).get();
        // Each pigment is looked up once here and reused across the mixing recipes below, where a
        // color such as green is both the output of yellow plus blue and an input for lime, cyan
        // and brown.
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
        // Black pigment is also the output of the coal and charcoal recipe, which feeds the
        // black-plus-white recipe for gray.
        Item blackPigment = MMColoredMaterialRegistrations.Masonry.PIGMENTS.get(DyeColorProperties.BLACK).get();

        // Every mixing recipe below is unlocked by owning the mortar and pestle rather than the
        // pigments, so they all become visible together. Each mix takes two different pigments and
        // yields 2, keeping the pigment count unchanged from 1 plus 1.
        Block mortarPestle = MMCoreRegistrations.MORTAR_PESTLE.get();

        // Red + Yellow -> Orange Pigment
        MortarPestleRecipeBuilder.twoIngredients(Ingredient.of(redPigment), Ingredient.of(yellowPigment), orangePigment, 2)
                .unlockedBy(getHasName(mortarPestle), has(mortarPestle))
                .group("mnp_pigment_mixes")
                .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("marvelousmaterials", "orange_pigment_from_mnp_mixing"));

        // Yellow + Green -> Lime Pigment
        MortarPestleRecipeBuilder.twoIngredients(Ingredient.of(yellowPigment), Ingredient.of(greenPigment), limePigment, 2)
                .unlockedBy(getHasName(mortarPestle), has(mortarPestle))
                .group("mnp_pigment_mixes")
                .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("marvelousmaterials", "lime_pigment_from_mnp_mixing"));

        // Yellow + Blue -> Green Pigment
        MortarPestleRecipeBuilder.twoIngredients(Ingredient.of(yellowPigment), Ingredient.of(bluePigment), greenPigment, 2)
                .unlockedBy(getHasName(mortarPestle), has(mortarPestle))
                .group("mnp_pigment_mixes")
                .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("marvelousmaterials", "green_pigment_from_mnp_mixing"));

        // Green + Blue -> Cyan Pigment
        MortarPestleRecipeBuilder.twoIngredients(Ingredient.of(greenPigment), Ingredient.of(bluePigment), cyanPigment, 2)
                .unlockedBy(getHasName(mortarPestle), has(mortarPestle))
                .group("mnp_pigment_mixes")
                .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("marvelousmaterials", "cyan_pigment_from_mnp_mixing"));

        // Blue + White -> Light Blue Pigment
        MortarPestleRecipeBuilder.twoIngredients(Ingredient.of(bluePigment), Ingredient.of(whitePigment), lightBluePigment, 2)
                .unlockedBy(getHasName(mortarPestle), has(mortarPestle))
                .group("mnp_pigment_mixes")
                .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("marvelousmaterials", "light_blue_pigment_from_mnp_mixing"));

        // Red + Blue -> Purple Pigment
        MortarPestleRecipeBuilder.twoIngredients(Ingredient.of(redPigment), Ingredient.of(bluePigment), purplePigment, 2)
                .unlockedBy(getHasName(mortarPestle), has(mortarPestle))
                .group("mnp_pigment_mixes")
                .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("marvelousmaterials", "purple_pigment_from_mnp_mixing"));

        // Pink + Purple -> Magenta Pigment
        MortarPestleRecipeBuilder.twoIngredients(Ingredient.of(pinkPigment), Ingredient.of(purplePigment), magentaPigment, 2)
                .unlockedBy(getHasName(mortarPestle), has(mortarPestle))
                .group("mnp_pigment_mixes")
                .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("marvelousmaterials", "magenta_pigment_from_mnp_mixing"));

        // Red + White -> Pink Pigment
        MortarPestleRecipeBuilder.twoIngredients(Ingredient.of(redPigment), Ingredient.of(whitePigment), pinkPigment, 2)
                .unlockedBy(getHasName(mortarPestle), has(mortarPestle))
                .group("mnp_pigment_mixes")
                .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("marvelousmaterials", "pink_pigment_from_mnp_mixing"));

        // Gray + White -> Light Gray Pigment
        MortarPestleRecipeBuilder.twoIngredients(Ingredient.of(grayPigment), Ingredient.of(whitePigment), lightGrayPigment, 2)
                .unlockedBy(getHasName(mortarPestle), has(mortarPestle))
                .group("mnp_pigment_mixes")
                .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("marvelousmaterials", "light_gray_pigment_from_mnp_mixing"));

        // Black + White -> Gray Pigment
        MortarPestleRecipeBuilder.twoIngredients(Ingredient.of(blackPigment), Ingredient.of(whitePigment), grayPigment, 2)
                .unlockedBy(getHasName(mortarPestle), has(mortarPestle))
                .group("mnp_pigment_mixes")
                .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("marvelousmaterials", "gray_pigment_from_mnp_mixing"));

        // Red + Green -> Brown Pigment
        MortarPestleRecipeBuilder.twoIngredients(Ingredient.of(redPigment), Ingredient.of(greenPigment), brownPigment, 2)
                .unlockedBy(getHasName(mortarPestle), has(mortarPestle))
                .group("mnp_pigment_mixes")
                .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("marvelousmaterials", "brown_pigment_from_mnp_mixing"));

        // Logged only after the last mixing recipe is saved, so its absence in the output means
        // generation stopped partway through.
        System.out.println("Mortar & Pestle recipes generation complete.");
    }
}
