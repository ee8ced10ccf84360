// Stand-in for Minecraft's SimpleBlockConfiguration: the one block state a simple_block feature places.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.google.gson.JsonObject;

import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

public record SimpleBlockConfiguration(BlockStateProvider toPlace) implements FeatureConfiguration {
    public static SimpleBlockConfiguration fromJson(JsonObject json) { return new SimpleBlockConfiguration(BlockStateProvider.fromJson(json.get("to_place"))); }

    @Override
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.add("to_place", toPlace.toJson());
        return json;
    }
}
