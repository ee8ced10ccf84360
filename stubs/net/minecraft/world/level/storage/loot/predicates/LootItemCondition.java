// Stand-in for Minecraft's LootItemCondition: a loot condition's JSON; builders combine with or() and invert().
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public interface LootItemCondition {
    interface Builder {
        JsonObject build();

        default Builder invert() {
            return () -> {
                JsonObject json = of("minecraft:inverted");
                json.add("term", build());
                return json;
            };
        }

        /**
         * Chained or calls nest any_of objects here, while Minecraft's any_of builder appends
         * further terms to one list.
         */
        default Builder or(Builder other) {
            return () -> {
                JsonObject json = of("minecraft:any_of");
                JsonArray terms = new JsonArray();
                terms.add(build());
                terms.add(other.build());
                json.add("terms", terms);
                return json;
            };
        }
    }

    static JsonObject of(String type) {
        JsonObject json = new JsonObject();
        json.addProperty("condition", type);
        return json;
    }
}
