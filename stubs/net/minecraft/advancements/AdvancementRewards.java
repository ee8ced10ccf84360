// Stand-in for Minecraft's AdvancementRewards: the recipes an advancement unlocks.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

/**
 * Only recipes here; the game's rewards also give experience, loot tables and a function.
 */
public record AdvancementRewards(List<ResourceLocation> recipes) {
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        if (!recipes.isEmpty()) {
            JsonArray array = new JsonArray();
            recipes.forEach(r -> array.add(r.toString()));
            json.add("recipes", array);
        }
        return json;
    }

    public static class Builder {
        private final List<ResourceLocation> recipes = new ArrayList<>();

        public static Builder recipe(ResourceLocation id) { return new Builder().addRecipe(id); }

        public Builder addRecipe(ResourceLocation id) { recipes.add(id); return this; }

        public AdvancementRewards build() { return new AdvancementRewards(List.copyOf(recipes)); }
    }
}
