// Stand-in for Minecraft's RecipeBuilder: the builder shape (unlock criteria, group, result) and its save overloads.
package net.minecraft.data.recipes;

import javax.annotation.Nullable;

import net.minecraft.advancements.Criterion;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public interface RecipeBuilder {
    ResourceLocation ROOT_RECIPE_ADVANCEMENT = ResourceLocation.withDefaultNamespace("recipes/root");

    RecipeBuilder unlockedBy(String name, Criterion<?> criterion);

    RecipeBuilder group(@Nullable String group);

    Item getResult();

    /**
     * Unlike the game's RecipeBuilder, there is no save(RecipeOutput) overload that saves under
     * the result item's id, so callers must pass an id or a name.
     */
    void save(RecipeOutput output, ResourceLocation id);

    default void save(RecipeOutput output, String name) {
        ResourceLocation id = ResourceLocation.parse(name);
        if (id.equals(getDefaultRecipeId(getResult())))
            throw new IllegalStateException("Recipe " + name + " should remove its 'save' argument as it is equal to default one");
        save(output, id);
    }

    static ResourceLocation getDefaultRecipeId(ItemLike item) { return BuiltInRegistries.ITEM.getKey(item.asItem()); }
}
