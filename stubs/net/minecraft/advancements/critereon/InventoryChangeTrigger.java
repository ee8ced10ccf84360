// Stand-in for Minecraft's InventoryChangeTrigger: the "inventory_changed" criterion for items.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.advancements.Criterion;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

public class InventoryChangeTrigger {
    /**
     * Unlike Minecraft, where this returns a typed TriggerInstance, the stub builds the conditions
     * directly as JSON.
     */
    public static Criterion<InventoryChangeTrigger> hasItems(ItemLike... items) {
        JsonArray ids = new JsonArray();
        for (ItemLike item : items) ids.add(BuiltInRegistries.ITEM.getKey(item.asItem()).toString());
        JsonObject predicate = new JsonObject();
        predicate.add("items", ids.size() == 1 ? ids.get(0) : ids);
        return criterion(predicate);
    }

    private static Criterion<InventoryChangeTrigger> criterion(JsonObject predicate) {
        JsonArray items = new JsonArray();
        items.add(predicate);
        JsonObject conditions = new JsonObject();
        conditions.add("items", items);
        return new Criterion<>(ResourceLocation.withDefaultNamespace("inventory_changed"), conditions);
    }
}
