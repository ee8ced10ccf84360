// Stand-in for Minecraft's SingleItemRecipeBuilder: one ingredient to a stack, written as a stonecutting recipe.
package net.minecraft.data.recipes;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public class SingleItemRecipeBuilder extends JsonRecipeBuilder<SingleItemRecipeBuilder> {
    private final String type;
    private final JsonElement ingredient;

    private SingleItemRecipeBuilder(String type, RecipeCategory category, Ingredient ingredient, ItemLike result, int count) {
        super(category, result, count);
        this.type = type;
        this.ingredient = ingredient(ingredient);
    }

    public static SingleItemRecipeBuilder stonecutting(Ingredient ingredient, RecipeCategory category, ItemLike result, int count) {
        return new SingleItemRecipeBuilder("minecraft:stonecutting", category, ingredient, result, count);
    }

    @Override protected String type() { return type; }

    /**
     * Writes the fields by hand, whereas the game's builder makes a StonecutterRecipe and lets its
     * codec write them.
     */
    @Override protected JsonObject toJson(ResourceLocation id) {
        JsonObject json = new JsonObject();
        json.add("ingredient", ingredient);
        json.add("result", resultJson());
        return json;
    }
}
