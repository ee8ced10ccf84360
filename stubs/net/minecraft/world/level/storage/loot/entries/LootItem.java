// Stand-in for Minecraft's LootItem: the "item" pool entry with its functions.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

public final class LootItem {
    public static Builder lootTableItem(ItemLike item) { return new Builder(item); }

    public static final class Builder extends LootPoolEntryContainer.Builder<Builder> implements FunctionUserBuilder<Builder> {
        private final ItemLike item;
        private final JsonArray functions = new JsonArray();

        Builder(ItemLike item) { this.item = item; }

        public Builder apply(LootItemFunction.Builder function) { functions.add(function.build()); return this; }

        /**
         * No weight or quality is written, because this builder has no setters for the weight and
         * quality that Minecraft's entry builders can set.
         */
        protected JsonObject fields() {
            JsonObject json = new JsonObject();
            json.addProperty("type", "minecraft:item");
            json.addProperty("name", BuiltInRegistries.ITEM.getKey(item.asItem()).toString());
            if (!functions.isEmpty()) json.add("functions", functions.deepCopy());
            return json;
        }
    }
}
