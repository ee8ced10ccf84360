// Stand-in for Minecraft's LootItemFunction: a loot function's JSON, optionally conditioned.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public interface LootItemFunction {
    interface Builder {
        JsonObject build();
    }

    /** A function of the given type with its fields; conditions can be added with when(). */
    class Simple implements Builder, ConditionUserBuilder<Simple> {
        private final JsonObject json = new JsonObject();
        private final JsonArray conditions = new JsonArray();

        public Simple(String type) { json.addProperty("function", type); }

        public JsonObject fields() { return json; }

        public Simple when(LootItemCondition.Builder condition) { conditions.add(condition.build()); return this; }

        public Simple unwrap() { return this; }

        public JsonObject build() {
            JsonObject out = json.deepCopy();
            if (!conditions.isEmpty()) out.add("conditions", conditions.deepCopy());
            return out;
        }
    }
}
