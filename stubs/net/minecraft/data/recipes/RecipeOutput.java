// Stand-in for Minecraft's RecipeOutput: where recipe builders hand their recipes and unlock advancements.
package net.minecraft.data.recipes;

import javax.annotation.Nullable;

import com.google.gson.JsonObject;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Recipe;

public interface RecipeOutput {
    /** A recipe object, written with its serializer's codec under a "type" field. */
    void accept(ResourceLocation id, Recipe<?> recipe, @Nullable AdvancementHolder advancement);

    /** A recipe the stand-in's vanilla builders give as the game's JSON (they build no recipe objects). */
    void accept(ResourceLocation id, JsonObject recipe, @Nullable AdvancementHolder advancement);

    Advancement.Builder advancement();
}
