// Stand-in for Minecraft's SimpleCookingSerializer: the JSON and network codecs of furnace-type recipes.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;

public class SimpleCookingSerializer<T extends AbstractCookingRecipe> implements RecipeSerializer<T> {
    private final MapCodec<T> codec;
    private final StreamCodec<RegistryFriendlyByteBuf, T> streamCodec;

    public SimpleCookingSerializer(AbstractCookingRecipe.Factory<T> factory, int defaultCookingTime) {
        this.codec = MapCodec.of((recipe, json) -> {
            if (!recipe.group.isEmpty()) json.addProperty("group", recipe.group);
            json.addProperty("category", recipe.category.getSerializedName());
            json.add("ingredient", Ingredient.CODEC_NONEMPTY.encode(recipe.ingredient));
            json.add("result", ItemStack.CODEC.encode(recipe.result));
            json.addProperty("experience", recipe.experience);
            json.addProperty("cookingtime", recipe.cookingTime);
        }, json -> factory.create(
                json.has("group") ? json.get("group").getAsString() : "",
                json.has("category") ? category(json.get("category").getAsString()) : CookingBookCategory.MISC,
                Ingredient.CODEC_NONEMPTY.decode(required(json, "ingredient")),
                ItemStack.CODEC.decode(required(json, "result")),
                json.has("experience") ? json.get("experience").getAsFloat() : 0.0F,
                json.has("cookingtime") ? json.get("cookingtime").getAsInt() : defaultCookingTime));
        this.streamCodec = StreamCodec.of((buf, recipe) -> {
            buf.writeUtf(recipe.group);
            buf.writeVarInt(recipe.category.ordinal());
            Ingredient.CONTENTS_STREAM_CODEC.encode(buf, recipe.ingredient);
            ItemStack.STREAM_CODEC.encode(buf, recipe.result);
            buf.writeFloat(recipe.experience);
            buf.writeVarInt(recipe.cookingTime);
        }, buf -> factory.create(buf.readUtf(), CookingBookCategory.values()[buf.readVarInt()], Ingredient.CONTENTS_STREAM_CODEC.decode(buf),
                ItemStack.STREAM_CODEC.decode(buf), buf.readFloat(), buf.readVarInt()));
    }

    private static com.google.gson.JsonElement required(JsonObject json, String key) {
        if (!json.has(key)) throw new IllegalArgumentException("No key " + key + " in " + json);
        return json.get(key);
    }

    private static CookingBookCategory category(String name) {
        // The enum here has no FOOD, so a "food" category, which Minecraft accepts, throws.
        for (CookingBookCategory c : CookingBookCategory.values()) if (c.getSerializedName().equals(name)) return c;
        throw new IllegalArgumentException("Unknown cooking book category " + name);
    }

    @Override public MapCodec<T> codec() { return codec; }

    @Override public StreamCodec<RegistryFriendlyByteBuf, T> streamCodec() { return streamCodec; }
}
