/*
 * Generates furnace and blast furnace recipes. It starts with a stone-to-smooth-stone recipe
 * inside a try/catch, then smelting and blasting of dark iron mix into dark iron ingots, then
 * three colored masonry conversions for every DyeColorProperties value, each written in both
 * kinds. Each mod recipe id is the result's registry path from getName plus a _smelting or
 * _blasting suffix under the marvelousmaterials namespace. Each of these recipes prints a progress
 * line to standard output before it is saved.
 */
package com.belbetix.marvelousmaterials.data.recipes;

import com.belbetix.marvelousmaterials.registration.MMColoredMaterialRegistrations;
import com.belbetix.marvelousmaterials.registration.MMCoreRegistrations;
import com.belbetix.marvelousmaterials.util.DyeColorProperties;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.SimpleCookingRecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;

public class MMFurnaceRecipes extends RecipeProvider {
    public MMFurnaceRecipes(DataGenerator generator, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        super(generator.getPackOutput(), lookupProvider);
    }

    @Override
    public void buildRecipes(RecipeOutput recipeOutput) {
        // --- Start of Diagnostic Recipe ---
        try {
            // The id is a bare string with no namespace, so it resolves under the minecraft
            // namespace; any exception from building or saving is printed and swallowed so the
            // mod's own recipes below are still generated.
            SimpleCookingRecipeBuilder.smelting(
                    Ingredient.of(Blocks.STONE), // Input: Regular Stone
                    RecipeCategory.BUILDING_BLOCKS,
                    Blocks.SMOOTH_STONE,             // Output: Smooth Stone
                    0.1f,
                    200)
                    .unlockedBy("has_stone", has(Blocks.STONE))
                    .save(recipeOutput, "diagnostic_stone_to_smooth_stone_smelting"); // Unique ID
            // Printed only when save returned without throwing.
            System.out.println("  Registered diagnostic_stone_to_smooth_stone_smelting.");
        } catch (Exception e) {
            System.err.println("Error saving diagnostic_stone_to_smooth_stone_smelting: " + e.getMessage());
        }
        // --- End of Diagnostic Recipe ---

        System.out.println("Generating furnace recipes...");
        // Only the path is kept so the suffixed ids share the result's name; for an ingot whose
        // registry path is dark_iron_ingot the smelting id becomes
        // marvelousmaterials:dark_iron_ingot_smelting.
        String darkIronName = getName(MMCoreRegistrations.DARK_IRON_INGOT.get());
        String darkIronSmeltingId = darkIronName + "_smelting";
        // The printed id is built the same way as the one passed to save below, so the log shows
        // the id actually written.
        System.out.println("  Registering smelting recipe for " + MMCoreRegistrations.DARK_IRON_INGOT.get().asItem().builtInRegistryHolder().key().location() + " with ID: " + ResourceLocation.fromNamespaceAndPath("marvelousmaterials", darkIronSmeltingId));

        // Smelting takes 200 ticks and gives 0.7 experience; the recipe unlocks once the player
        // holds the mix, under the has_ criterion name built by getHasName.
        SimpleCookingRecipeBuilder.smelting(
                Ingredient.of(MMCoreRegistrations.DARK_IRON_MIX.get()),
                RecipeCategory.MISC,
                MMCoreRegistrations.DARK_IRON_INGOT.get(),
                0.7f,
                200
        )
                .unlockedBy(getHasName(MMCoreRegistrations.DARK_IRON_MIX.get()), has(MMCoreRegistrations.DARK_IRON_MIX.get()))
                .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("marvelousmaterials", darkIronSmeltingId));

        String darkIronBlastingId = darkIronName + "_blasting";
        System.out.println("  Registering blasting recipe for " + MMCoreRegistrations.DARK_IRON_INGOT.get().asItem().builtInRegistryHolder().key().location() + " with ID: " + ResourceLocation.fromNamespaceAndPath("marvelousmaterials", darkIronBlastingId));

        // Blasting the same input takes 100 ticks, half the furnace time, with the same
        // experience; the distinct _blasting suffix keeps its id apart from the smelting recipe,
        // since a recipe provider run rejects duplicate recipe ids.
        SimpleCookingRecipeBuilder.blasting(
                Ingredient.of(MMCoreRegistrations.DARK_IRON_MIX.get()),
                RecipeCategory.MISC,
                MMCoreRegistrations.DARK_IRON_INGOT.get(),
                0.7f,
                100
        )
                .unlockedBy(getHasName(MMCoreRegistrations.DARK_IRON_MIX.get()), has(MMCoreRegistrations.DARK_IRON_MIX.get()))
                .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("marvelousmaterials", darkIronBlastingId));

        // One pass per color, resolving the six colored entries this color needs before its six
        // recipes are saved.
        for (DyeColorProperties color : DyeColorProperties.values()) {
            ItemLike clayBlock = MMColoredMaterialRegistrations.Masonry.CLAY_BLOCKS.get(color).get();
            ItemLike clayItem = MMColoredMaterialRegistrations.Masonry.CLAY.get(color).get();
            ItemLike clayMix = MMColoredMaterialRegistrations.Masonry.CLAY_MIX.get(color).get();

            // Three conversions follow for this color: clay item to bricks, clay mix to clay
            // block, and clay vase to vase.
            ItemLike brickItem = MMColoredMaterialRegistrations.Masonry.BRICKS.get(color).get();
            ItemLike clayVaseItem = MMColoredMaterialRegistrations.Masonry.CLAY_VASES.get(color).get();
            ItemLike vaseBlock = MMColoredMaterialRegistrations.Masonry.VASES.get(color).get();


            // --- Colored Bricks from Colored Clay Items ---
            String brickName = getName(brickItem);
            String brickSmeltingId = brickName + "_smelting";
            System.out.println("  Registering smelting recipe for " + brickItem.asItem().builtInRegistryHolder().key().location() + " with ID: " + ResourceLocation.fromNamespaceAndPath("marvelousmaterials", brickSmeltingId));
            // Clay to bricks gives 0.3 experience, with 200 ticks here and 100 in the blasting
            // version, and unlocks when the colored clay is held.
            SimpleCookingRecipeBuilder.smelting(
                    Ingredient.of(clayItem),
                    RecipeCategory.MISC,
                    brickItem,
                    0.3f, 200
            ).unlockedBy(getHasName(clayItem), has(clayItem))
                    .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("marvelousmaterials", brickSmeltingId));

            String brickBlastingId = brickName + "_blasting";
            System.out.println("  Registering blasting recipe for " + brickItem.asItem().builtInRegistryHolder().key().location() + " with ID: " + ResourceLocation.fromNamespaceAndPath("marvelousmaterials", brickBlastingId));
            SimpleCookingRecipeBuilder.blasting(
                    Ingredient.of(clayItem),
                    RecipeCategory.MISC,
                    brickItem,
                    0.3f, 100
            ).unlockedBy(getHasName(clayItem), has(clayItem))
                    .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("marvelousmaterials", brickBlastingId));

            // --- Colored Clay Block from Colored Clay Mix Items ---
            String coloredClayBlockName = getName(clayBlock);
            String coloredClayBlockSmeltingId = coloredClayBlockName + "_smelting";
            System.out.println("  Registering smelting recipe for " + clayBlock.asItem().builtInRegistryHolder().key().location() + " with ID: " + ResourceLocation.fromNamespaceAndPath("marvelousmaterials", coloredClayBlockSmeltingId));
            // Clay mix to clay block, unlocked by holding the mix; the smelting version is filed
            // under building blocks.
            SimpleCookingRecipeBuilder.smelting(
                    Ingredient.of(clayMix),
                    RecipeCategory.BUILDING_BLOCKS,
                    clayBlock,
                    0.35f, 200
            ).unlockedBy(getHasName(clayMix), has(clayMix))
                    .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("marvelousmaterials", coloredClayBlockSmeltingId));

            String coloredClayBlockBlastingId = coloredClayBlockName + "_blasting";
            System.out.println("  Registering blasting recipe for " + clayBlock.asItem().builtInRegistryHolder().key().location() + " with ID: " + ResourceLocation.fromNamespaceAndPath("marvelousmaterials", coloredClayBlockBlastingId));
            SimpleCookingRecipeBuilder.blasting(
                    Ingredient.of(clayMix),
                    RecipeCategory.MISC,
                    clayBlock,
                    0.3f, 100
            ).unlockedBy(getHasName(clayMix), has(clayMix))
                    .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("marvelousmaterials", coloredClayBlockBlastingId));

            String coloredVaseBlockName = getName(vaseBlock);
            String coloredVaseBlockSmeltingId = coloredVaseBlockName + "_smelting";
            System.out.println("  Registering smelting recipe for " + vaseBlock.asItem().builtInRegistryHolder().key().location() + " with ID: " + ResourceLocation.fromNamespaceAndPath("marvelousmaterials", coloredVaseBlockSmeltingId));
            // Clay vase to vase, with ids taken from the vase block's path, so each color's own
            // block name keeps its ids distinct from other colors.
            SimpleCookingRecipeBuilder.smelting(
                    Ingredient.of(clayVaseItem),
                    RecipeCategory.MISC,
                    vaseBlock,
                    0.3f, 200
            ).unlockedBy(getHasName(clayVaseItem), has(clayVaseItem))
                    .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("marvelousmaterials", coloredVaseBlockSmeltingId));

            String coloredVaseBlockBlastingId = coloredVaseBlockName + "_blasting";
            System.out.println("  Registering blasting recipe for " + vaseBlock.asItem().builtInRegistryHolder().key().location() + " with ID: " + ResourceLocation.fromNamespaceAndPath("marvelousmaterials", coloredVaseBlockBlastingId));
            SimpleCookingRecipeBuilder.blasting(
                    Ingredient.of(clayVaseItem),
                    RecipeCategory.MISC,
                    vaseBlock,
                    0.3f, 100
            ).unlockedBy(getHasName(clayVaseItem), has(clayVaseItem))
                    .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("marvelousmaterials", coloredVaseBlockBlastingId));
        }
        // Printed after every color has been processed; an exception inside the loop ends the
        // method before this line.
        System.out.println("Furnace recipes generation complete.");
    }

    /**
     * Returns only the path of the item's built-in registry key, dropping the namespace; a block
     * passed in is first turned into its item by asItem, so the id follows the block item's name.
     */
    protected static String getName(ItemLike pItemLike) {
        return pItemLike.asItem().builtInRegistryHolder().key().location().getPath();
    }
}
