// Stand-in for Minecraft's RecipeUnlockedTrigger: the "recipe_unlocked" criterion.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;

import net.minecraft.advancements.Criterion;
import net.minecraft.resources.ResourceLocation;

public class RecipeUnlockedTrigger {
    /**
     * Minecraft returns a typed TriggerInstance; this stub writes plain JSON conditions.
     */
    public static Criterion<RecipeUnlockedTrigger> unlocked(ResourceLocation recipe) {
        JsonObject conditions = new JsonObject();
        conditions.addProperty("recipe", recipe.toString());
        return new Criterion<>(ResourceLocation.withDefaultNamespace("recipe_unlocked"), conditions);
    }
}
