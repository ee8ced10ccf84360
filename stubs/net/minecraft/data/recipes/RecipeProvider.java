// Stand-in for Minecraft's RecipeProvider: collects the recipes buildRecipes hands over and writes each recipe
// (data/<ns>/recipe/) and its unlock advancement (data/<ns>/advancement/) as JSON.
package net.minecraft.data.recipes;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.ItemLike;

public abstract class RecipeProvider implements DataProvider {
    protected final PackOutput.PathProvider recipePathProvider;
    protected final PackOutput.PathProvider advancementPathProvider;
    protected final CompletableFuture<HolderLookup.Provider> registries;

    public RecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        this.recipePathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "recipe");
        this.advancementPathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "advancement");
        this.registries = registries;
    }

    /**
     * The registries future is never awaited, and every file is written before an already
     * completed future is returned; the game waits for the registry lookup and completes only once
     * all writes finish.
     */
    @Override
    public CompletableFuture<?> run(CachedOutput output) {
        Set<ResourceLocation> ids = new HashSet<>();
        buildRecipes(new RecipeOutput() {
            public void accept(ResourceLocation id, Recipe<?> recipe, @Nullable AdvancementHolder advancement) {
                accept(id, encode(recipe), advancement);
            }

            public void accept(ResourceLocation id, JsonObject recipe, @Nullable AdvancementHolder advancement) {
                if (!ids.add(id)) throw new IllegalStateException("Duplicate recipe " + id);
                DataProvider.saveStable(output, recipe, recipePathProvider.json(id));
                if (advancement != null)
                    DataProvider.saveStable(output, advancement.value().toJson(), advancementPathProvider.json(advancement.id()));
            }

            public Advancement.Builder advancement() {
                return Advancement.Builder.recipeAdvancement().parent(RecipeBuilder.ROOT_RECIPE_ADVANCEMENT);
            }
        });
        return CompletableFuture.completedFuture(null);
    }

    /** A recipe as the game's JSON: its serializer's id under "type", then the serializer codec's fields. */
    @SuppressWarnings("unchecked")
    public static JsonObject encode(Recipe<?> recipe) {
        RecipeSerializer<?> serializer = recipe.getSerializer();
        ResourceLocation type = BuiltInRegistries.RECIPE_SERIALIZER.getKey(serializer);
        if (type == null) throw new IllegalStateException("Unregistered recipe serializer " + serializer);
        JsonObject json = new JsonObject();
        json.addProperty("type", type.toString());
        ((MapCodec<Recipe<?>>) serializer.codec()).encode(recipe, json);
        return json;
    }

    protected abstract void buildRecipes(RecipeOutput output);

    protected static Criterion<InventoryChangeTrigger> has(ItemLike item) { return InventoryChangeTrigger.hasItems(item); }

    protected static String getHasName(ItemLike item) { return "has_" + getItemName(item); }

    protected static String getItemName(ItemLike item) { return BuiltInRegistries.ITEM.getKey(item.asItem()).getPath(); }

    @Override
    public String getName() { return "Recipes"; }
}
