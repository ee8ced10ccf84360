// Stand-in for Minecraft's Ingredient: a list of items and item tags that a stack is tested against.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public final class Ingredient implements Predicate<ItemStack> {
    /** One entry: an item (tag == null) or an item tag. */
    private record Value(Item item, TagKey<Item> tag) { }

    /** JSON: {"item": id} or {"tag": id}, or an array of them; never empty. */
    public static final Codec<Ingredient> CODEC_NONEMPTY = Codec.of(Ingredient::toJson, json -> {
        List<Value> values = new ArrayList<>();
        if (json.isJsonArray()) json.getAsJsonArray().forEach(e -> values.add(valueFromJson(e)));
        else values.add(valueFromJson(json));
        if (values.isEmpty()) throw new IllegalArgumentException("Item array cannot be empty, at least one item must be defined");
        return new Ingredient(values);
    });

    /** Network: the items the ingredient stands for, tags expanded. */
    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = StreamCodec.of((buf, ingredient) -> {
        // The game sends each stack in full (registry id, count and components) through
        // ItemStack's list codec; the stub writes only item names, so its buffers do not match the
        // game's.
        ItemStack[] items = ingredient.getItems();
        buf.writeVarInt(items.length);
        for (ItemStack stack : items) buf.writeResourceLocation(BuiltInRegistries.ITEM.getKey(stack.getItem()));
    }, buf -> {
        List<Value> values = new ArrayList<>();
        for (int i = buf.readVarInt(); i > 0; i--) values.add(new Value(item(buf.readResourceLocation()), null));
        return new Ingredient(values);
    });

    private final List<Value> values;

    private Ingredient(List<Value> values) {
        this.values = List.copyOf(values);
    }

    public static Ingredient of(ItemLike... items) {
        return new Ingredient(Arrays.stream(items).map(ItemLike::asItem).filter(i -> !new ItemStack(i).isEmpty()).map(i -> new Value(i, null)).toList());
    }

    public ItemStack[] getItems() {
        Set<Item> items = new LinkedHashSet<>();
        for (Value v : values) {
            if (v.tag() == null) items.add(v.item());
            else for (Item item : BuiltInRegistries.ITEM) if (new ItemStack(item).is(v.tag())) items.add(item);
        }
        return items.stream().map(ItemStack::new).toArray(ItemStack[]::new);
    }

    @Override
    public boolean test(ItemStack stack) {
        if (stack == null) return false;
        if (isEmpty()) return stack.isEmpty();
        for (Value v : values) {
            if (v.tag() == null ? stack.is(v.item()) : stack.is(v.tag())) return true;
        }
        return false;
    }

    public boolean isEmpty() { return values.isEmpty(); }

    private JsonElement toJson() {
        if (values.size() == 1) return valueToJson(values.get(0));
        JsonArray array = new JsonArray();
        values.forEach(v -> array.add(valueToJson(v)));
        return array;
    }

    private static JsonObject valueToJson(Value v) {
        JsonObject obj = new JsonObject();
        if (v.tag() == null) obj.addProperty("item", BuiltInRegistries.ITEM.getKey(v.item()).toString());
        else obj.addProperty("tag", v.tag().location().toString());
        return obj;
    }

    private static Value valueFromJson(JsonElement json) {
        JsonObject obj = json.getAsJsonObject();
        if (obj.has("item") && obj.has("tag")) throw new IllegalArgumentException("An ingredient entry is either a tag or an item, not both");
        if (obj.has("item")) return new Value(item(ResourceLocation.parse(obj.get("item").getAsString())), null);
        if (obj.has("tag")) return new Value(null, TagKey.create(Registries.ITEM, ResourceLocation.parse(obj.get("tag").getAsString())));
        throw new IllegalArgumentException("An ingredient entry needs either a tag or an item: " + obj);
    }

    private static Item item(ResourceLocation id) {
        return BuiltInRegistries.ITEM.getOptional(id).orElseThrow(() -> new IllegalArgumentException("Unknown item '" + id + "'"));
    }
}
