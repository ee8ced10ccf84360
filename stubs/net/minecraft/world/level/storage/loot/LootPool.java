// Stand-in for Minecraft's LootPool: rolls, entries and conditions as the game's JSON.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public final class LootPool {
    public static Builder lootPool() { return new Builder(); }

    public static class Builder implements ConditionUserBuilder<Builder> {
        private final JsonArray entries = new JsonArray(), conditions = new JsonArray();
        private NumberProvider rolls = ConstantValue.exactly(1.0F);
        /**
         * Bonus rolls stay at zero, because this builder, unlike Minecraft's, has no setter for
         * them.
         */
        private final NumberProvider bonusRolls = ConstantValue.exactly(0.0F);

        public Builder setRolls(NumberProvider rolls) { this.rolls = rolls; return this; }

        public Builder add(LootPoolEntryContainer.Builder<?> entry) { entries.add(entry.build()); return this; }

        public Builder when(LootItemCondition.Builder condition) { conditions.add(condition.build()); return this; }

        public Builder unwrap() { return this; }

        public JsonObject build() {
            JsonObject json = new JsonObject();
            json.add("bonus_rolls", bonusRolls.toJson());
            json.add("entries", entries.deepCopy());
            json.add("rolls", rolls.toJson());
            if (!conditions.isEmpty()) json.add("conditions", conditions.deepCopy());
            return json;
        }
    }
}
