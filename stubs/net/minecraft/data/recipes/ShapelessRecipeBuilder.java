// Stand-in for Minecraft's ShapelessRecipeBuilder: up to nine ingredients written as a crafting_shapeless recipe.
package net.minecraft.data.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

public class ShapelessRecipeBuilder extends JsonRecipeBuilder<ShapelessRecipeBuilder> {
    private final JsonArray ingredients = new JsonArray();

    private ShapelessRecipeBuilder(RecipeCategory category, ItemLike result, int count) { super(category, result, count); }

    public static ShapelessRecipeBuilder shapeless(RecipeCategory category, ItemLike result) { return shapeless(category, result, 1); }

    public static ShapelessRecipeBuilder shapeless(RecipeCategory category, ItemLike result, int count) {
        return new ShapelessRecipeBuilder(category, result, count);
    }

    public ShapelessRecipeBuilder requires(ItemLike item) { return requires(item, 1); }

    public ShapelessRecipeBuilder requires(ItemLike item, int quantity) { return add(ingredient(item), quantity); }

    private ShapelessRecipeBuilder add(JsonElement ingredient, int quantity) {
        for (int i = 0; i < quantity; i++) ingredients.add(ingredient.deepCopy());
        return this;
    }

    @Override protected String type() { return "minecraft:crafting_shapeless"; }

    /**
     * Builds the recipe as JSON itself, whereas Minecraft's builder creates a ShapelessRecipe
     * object and passes that to the RecipeOutput.
     */
    @Override protected JsonObject toJson(ResourceLocation id) {
        if (ingredients.isEmpty()) throw new IllegalStateException("No ingredients for shapeless recipe " + id);
        if (ingredients.size() > 9) throw new IllegalStateException("Too many ingredients for shapeless recipe " + id + ". The maximum is: 9");
        JsonObject json = new JsonObject();
        json.addProperty("category", category.craftingBookCategory());
        json.add("ingredients", ingredients);
        json.add("result", resultJson());
        return json;
    }
}
