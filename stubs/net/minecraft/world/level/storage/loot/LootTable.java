// Stand-in for Minecraft's LootTable: a table's pools kept as the game's JSON, built by LootTable.Builder.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public record LootTable(JsonObject json) {
    public static Builder lootTable() { return new Builder(); }

    public static class Builder {
        private final JsonArray pools = new JsonArray();
        private LootContextParamSet paramSet;
        private ResourceLocation randomSequence;

        public Builder withPool(LootPool.Builder pool) { pools.add(pool.build()); return this; }

        public Builder setParamSet(LootContextParamSet paramSet) { this.paramSet = paramSet; return this; }

        public Builder setRandomSequence(ResourceLocation randomSequence) { this.randomSequence = randomSequence; return this; }

        public LootTable build() {
            JsonObject json = new JsonObject();
            if (paramSet != null) json.addProperty("type", paramSet.id().toString());
            if (!pools.isEmpty()) json.add("pools", pools.deepCopy());
            if (randomSequence != null) json.addProperty("random_sequence", randomSequence.toString());
            return new LootTable(json);
        }
    }
}
