/*
 * Holds the two stacks that MortarPestleRecipe.matches tests and always reports a size of two;
 * getItem maps index 1 to the second stack and every other index to the first.
 */
package com.belbetix.marvelousmaterials.recipe;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeInput;

public record MortarPestleRecipeInput(ItemStack input1, ItemStack input2) implements RecipeInput {
    @Override
    public ItemStack getItem(int i) {
        if(i == 0) return input1;
        if(i == 1) return input2;
        return input1;
    }

    @Override
    public int size() {
        return 2;
    }
}
