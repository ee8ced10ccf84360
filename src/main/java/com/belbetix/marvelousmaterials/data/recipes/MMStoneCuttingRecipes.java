/*
 * Generates stonecutter recipes: a stone-to-stone-slab recipe inside a try/catch, then, for every
 * DyeColorProperties value, cutting one colored clay block into one stair or two slabs. Ids for
 * the colored recipes are stonecutting_ followed by the result's registry path, under the
 * marvelousmaterials namespace.
 */
package com.belbetix.marvelousmaterials.data.recipes;

import com.belbetix.marvelousmaterials.registration.MMColoredMaterialRegistrations;
import com.belbetix.marvelousmaterials.util.DyeColorProperties;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.SingleItemRecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;

public class MMStoneCuttingRecipes extends RecipeProvider {
    public MMStoneCuttingRecipes(DataGenerator generator, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        super(generator.getPackOutput(), lookupProvider);
    }

    @Override
    public void buildRecipes(RecipeOutput recipeOutput) {
        // --- Start of Diagnostic Recipe ---
        try {
            // The bare string id carries no namespace and so resolves under minecraft; a failure
            // is printed and swallowed so the colored recipes still generate.
            SingleItemRecipeBuilder.stonecutting( // Stonecutting for a slab
                    Ingredient.of(Blocks.STONE), // Input: Regular Stone
                    RecipeCategory.BUILDING_BLOCKS, // Category for stonecutting slabs
                    Blocks.STONE_SLAB,               // Output: Stone Slab
                    2)                               // Result count
                    .unlockedBy("has_stone", has(Blocks.STONE))
                    .save(recipeOutput, "diagnostic_stone_to_stone_slab_stonecutting"); // Unique ID
            System.out.println("  Registered diagnostic_stone_to_stone_slab_stonecutting.");
        } catch (Exception e) {
            System.err.println("Error saving diagnostic_stone_to_stone_slab_stonecutting: " + e.getMessage());
        }
        // --- End of Diagnostic Recipe ---

        for (DyeColorProperties color : DyeColorProperties.values()) {
            // The clay block is both the single input and the unlock item for both cuts of this
            // color.
            ItemLike clayBlock = MMColoredMaterialRegistrations.Masonry.CLAY_BLOCKS.get(color).get();
            // One block gives one stair, as vanilla stonecutter stairs do; the stonecutting_ id
            // stays unique per color because each color's stairs has its own registry path.
            ItemLike clayStairs = MMColoredMaterialRegistrations.Masonry.CLAY_STAIRS.get(color).get();
            // Two slabs per block, as in the stone slab recipe above; for a slab whose path is
            // red_clay_slab the id becomes marvelousmaterials:stonecutting_red_clay_slab.
            ItemLike claySlab = MMColoredMaterialRegistrations.Masonry.CLAY_SLABS.get(color).get();

            // --- Stonecutting Recipes for Colored Clay Blocks ---

            // Colored Clay Block -> Colored Clay Stairs
            SingleItemRecipeBuilder.stonecutting(Ingredient.of(clayBlock), RecipeCategory.BUILDING_BLOCKS, clayStairs, 1)
                    .unlockedBy(getHasName(clayBlock), has(clayBlock))
                    .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("marvelousmaterials", "stonecutting_" + getName(clayStairs)));

            // Colored Clay Block -> Colored Clay Slab
            SingleItemRecipeBuilder.stonecutting(Ingredient.of(clayBlock), RecipeCategory.BUILDING_BLOCKS, claySlab, 2)
                    .unlockedBy(getHasName(clayBlock), has(clayBlock))
                    .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("marvelousmaterials", "stonecutting_" + getName(claySlab)));
        }
    }

    // Helper to get a simple name for recipe ID generation
    protected static String getName(ItemLike pItemLike) {
        // Uses the same path-only naming as the furnace provider's helper, so both providers
        // derive ids from the same registry names.
        return pItemLike.asItem().builtInRegistryHolder().key().location().getPath();
    }
}
