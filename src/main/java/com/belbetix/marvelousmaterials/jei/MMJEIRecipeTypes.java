/*
 * Holds the one JEI recipe type shared by the plugin and the category.
 */
package com.belbetix.marvelousmaterials.jei;

import com.belbetix.marvelousmaterials.recipe.MortarPestleRecipe;

import mezz.jei.api.recipe.RecipeType;

public class MMJEIRecipeTypes { // For defining custom recipe types

    /**
     * The class argument ties the type to MortarPestleRecipe for JEI's typed lookups.
     */
    public static final RecipeType<MortarPestleRecipe> MORTAR_PESTLE_GRINDING =
            RecipeType.create("marvelousmaterials", "mortar_pestle_grinding", MortarPestleRecipe.class);
}
