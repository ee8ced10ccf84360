// Stand-in for what Minecraft's shaped, shapeless and stonecutting recipe builders share: result, group, criteria and the unlock advancement.
package net.minecraft.data.recipes;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementRequirements;
import net.minecraft.advancements.AdvancementRewards;
import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.critereon.RecipeUnlockedTrigger;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

public abstract class JsonRecipeBuilder<B extends JsonRecipeBuilder<B>> implements RecipeBuilder {
    protected final RecipeCategory category;
    protected final Item result;
    protected final int count;
    protected final Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
    @Nullable protected String group;

    protected JsonRecipeBuilder(RecipeCategory category, ItemLike result, int count) {
        this.category = category;
        this.result = result.asItem();
        this.count = count;
    }

    @SuppressWarnings("unchecked")
    public B unlockedBy(String name, Criterion<?> criterion) { criteria.put(name, criterion); return (B) this; }

    @SuppressWarnings("unchecked")
    public B group(@Nullable String group) { this.group = group; return (B) this; }

    public Item getResult() { return result; }

    /** The recipe's JSON without "type"; throws as the game does for an invalid recipe. */
    protected abstract JsonObject toJson(ResourceLocation id);

    protected abstract String type();

    public void save(RecipeOutput output, ResourceLocation id) {
        if (criteria.isEmpty()) throw new IllegalStateException("No way of obtaining recipe " + id);
        JsonObject body = toJson(id);
        JsonObject json = new JsonObject();
        json.addProperty("type", type());
        if (group != null && !group.isEmpty()) json.addProperty("group", group);
        body.entrySet().forEach(e -> json.add(e.getKey(), e.getValue()));
        // Hands over the recipe as JSON, whereas the game's builders make a Recipe object and pass
        // that to the output.
        output.accept(id, json, unlockAdvancement(output, id, category, criteria));
    }

    static AdvancementHolder unlockAdvancement(RecipeOutput output, ResourceLocation id, RecipeCategory category, Map<String, Criterion<?>> criteria) {
        Advancement.Builder builder = output.advancement()
                .addCriterion("has_the_recipe", RecipeUnlockedTrigger.unlocked(id))
                .rewards(AdvancementRewards.Builder.recipe(id))
                .requirements(AdvancementRequirements.Strategy.OR);
        criteria.forEach(builder::addCriterion);
        return builder.build(id.withPrefix("recipes/" + category.getFolderName() + "/"));
    }

    protected JsonElement resultJson() { return ItemStack.CODEC.encode(new ItemStack(result, count)); }

    static JsonElement ingredient(Ingredient ingredient) { return Ingredient.CODEC_NONEMPTY.encode(ingredient); }

    static JsonElement ingredient(ItemLike item) {
        JsonObject json = new JsonObject();
        json.addProperty("item", BuiltInRegistries.ITEM.getKey(item.asItem()).toString());
        return json;
    }

    static JsonElement ingredient(TagKey<Item> tag) {
        JsonObject json = new JsonObject();
        json.addProperty("tag", tag.location().toString());
        return json;
    }
}
