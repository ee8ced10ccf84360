// Stand-in for Minecraft's LootPoolEntryContainer: a pool entry's JSON with its conditions; otherwise() makes alternatives.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public final class LootPoolEntryContainer {
    public abstract static class Builder<T extends Builder<T>> implements ConditionUserBuilder<T> {
        private final JsonArray conditions = new JsonArray();

        @SuppressWarnings("unchecked")
        public T when(LootItemCondition.Builder condition) { conditions.add(condition.build()); return (T) this; }

        @SuppressWarnings("unchecked")
        public T unwrap() { return (T) this; }

        protected abstract JsonObject fields();

        public JsonObject build() {
            JsonObject json = fields();
            if (!conditions.isEmpty()) json.add("conditions", conditions.deepCopy());
            return json;
        }

        /** This entry, or the other when this one's conditions fail: an "alternatives" entry. */
        public Alternatives otherwise(Builder<?> other) { return new Alternatives(this, other); }
    }

    /**
     * Calling otherwise on an Alternatives wraps it in a further alternatives entry here.
     * Minecraft's alternatives builder instead appends the new child to its own list.
     */
    public static final class Alternatives extends Builder<Alternatives> {
        private final Builder<?>[] children;

        Alternatives(Builder<?>... children) { this.children = children; }

        protected JsonObject fields() {
            JsonObject json = new JsonObject();
            json.addProperty("type", "minecraft:alternatives");
            JsonArray array = new JsonArray();
            for (Builder<?> child : children) array.add(child.build());
            json.add("children", array);
            return json;
        }
    }
}
