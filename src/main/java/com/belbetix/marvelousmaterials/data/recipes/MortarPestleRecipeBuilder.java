/*
 * Builds Mortar & Pestle recipes for data generation. A static factory fixes one or two input
 * ingredients and the output stack, and unlockedBy collects advancement criteria. save then
 * validates the builder, builds an unlock advancement and passes it with a MortarPestleRecipe to
 * the recipe output. At least one unlockedBy call must come before save, or validation throws.
 */
package com.belbetix.marvelousmaterials.data.recipes;

import com.belbetix.marvelousmaterials.recipe.MortarPestleRecipe;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementRequirements;
import net.minecraft.advancements.AdvancementRewards;
import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.critereon.RecipeUnlockedTrigger;
import net.minecraft.data.recipes.RecipeBuilder;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class MortarPestleRecipeBuilder implements RecipeBuilder {
    private final Ingredient inputItem1;
    /**
     * Null in single-ingredient mode; it is passed to the recipe unchanged and ensureValid does
     * not check it.
     */
    @Nullable
    private final Ingredient inputItem2; // For the two-ingredient variant
    private final ItemStack output;
    /**
     * Insertion-ordered, so criteria reach the advancement in call order; a repeated name replaces
     * the earlier criterion.
     */
    private final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
    @Nullable
    private String group;

    // Constructor for single-ingredient mode
    private MortarPestleRecipeBuilder(Ingredient inputItem1, ItemStack output) {
        // Delegates with a null second input, so both modes share one constructor.
        this(inputItem1, null, output);
    }

    // Constructor for two-ingredient mode (can be single or two inputs)
    private MortarPestleRecipeBuilder(Ingredient inputItem1, @Nullable Ingredient inputItem2, ItemStack output) {
        this.inputItem1 = inputItem1;
        this.inputItem2 = inputItem2;
        this.output = output;
    }

    // Static factory method for a single input and a primary output
    public static MortarPestleRecipeBuilder singleIngredient(Ingredient input, ItemLike result, int count) {
        // Wraps the result and count into a stack, so count 2 gives a two-item output; a count of
        // zero gives an empty stack that save rejects.
        return new MortarPestleRecipeBuilder(input, new ItemStack(result, count));
    }

    // Static factory method for a single input and a custom output stack
    public static MortarPestleRecipeBuilder singleIngredient(Ingredient input, ItemStack result) {
        return new MortarPestleRecipeBuilder(input, result);
    }


    // Static factory method for two inputs and a primary output
    public static MortarPestleRecipeBuilder twoIngredients(Ingredient input1, Ingredient input2, ItemLike result, int count) {
        return new MortarPestleRecipeBuilder(input1, input2, new ItemStack(result, count));
    }

    // Static factory method for two inputs and a custom output stack
    public static MortarPestleRecipeBuilder twoIngredients(Ingredient input1, Ingredient input2, ItemStack result) {
        return new MortarPestleRecipeBuilder(input1, input2, result);
    }


    @Override
    public MortarPestleRecipeBuilder unlockedBy(String name, Criterion<?> criterion) {
        this.criteria.put(name, criterion);
        return this;
    }

    @Override
    public MortarPestleRecipeBuilder group(@Nullable String pGroupName) {
        this.group = pGroupName;
        return this;
    }

    @Override
    public Item getResult() { // Returns the Item
        return this.output.getItem();
    }

    public void save(RecipeOutput recipeOutput, ResourceLocation id) {
        this.ensureValid(id);
        // The advancement path is recipes/, then the output's path, then the recipe path, so id
        // marvelousmaterials:ground_x with output path y gives
        // marvelousmaterials:recipes/y/ground_x.
        ResourceLocation advancementId = id.withPrefix("recipes/" + this.output.getItem().builtInRegistryHolder().key().location().getPath() + "/");
        // With OR requirements, any one criterion completes the advancement: has_the_recipe or any
        // criterion added by unlockedBy. The reward grants the recipe.
        Advancement.Builder advancementBuilder = recipeOutput.advancement()
                .addCriterion("has_the_recipe", RecipeUnlockedTrigger.unlocked(id))
                .rewards(AdvancementRewards.Builder.recipe(id))
                .requirements(AdvancementRequirements.Strategy.OR);
        this.criteria.forEach(advancementBuilder::addCriterion);

        // The built holder's value is wrapped in a new holder under the same id before it is
        // handed to the output.
        Advancement builtAdvancement = advancementBuilder.build(advancementId).value();
        AdvancementHolder advancementHolder = new AdvancementHolder(advancementId, builtAdvancement);

        // Pass inputItem1, potentially null inputItem2, and output to the MortarPestleRecipe
        MortarPestleRecipe recipe = new MortarPestleRecipe(inputItem1, inputItem2, output);
        recipeOutput.accept(id, recipe, advancementHolder);
    }

    /**
     * Checks, in this order, that an unlock criterion exists, that the first input matches
     * something and that the output is not empty; each failure throws IllegalStateException naming
     * the recipe id.
     */
    private void ensureValid(ResourceLocation id) {
        if (this.criteria.isEmpty()) {
            throw new IllegalStateException("No way of obtaining recipe " + id + " for Mortar & Pestle.");
        }
        if (this.inputItem1.isEmpty()) { // Should always have at least one input
            throw new IllegalStateException("Input item 1 is empty for Mortar & Pestle recipe " + id);
        }
        if (this.output.isEmpty()) {
            throw new IllegalStateException("Result item is empty for Mortar & Pestle recipe " + id);
        }
    }
}
