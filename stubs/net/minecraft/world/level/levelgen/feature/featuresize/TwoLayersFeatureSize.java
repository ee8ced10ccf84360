// Stand-in for Minecraft's TwoLayersFeatureSize: the free space a tree needs around its trunk (written to JSON only).
package net.minecraft.world.level.levelgen.feature.featuresize;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.world.level.levelgen.DatapackRegistries;

public class TwoLayersFeatureSize {
    /**
     * Minecraft's two-layer size also has an optional min_clipped_height, which this stub neither
     * keeps nor reads.
     */
    private final int limit, lowerSize, upperSize;

    public TwoLayersFeatureSize(int limit, int lowerSize, int upperSize) {
        this.limit = limit;
        this.lowerSize = lowerSize;
        this.upperSize = upperSize;
    }

    public static TwoLayersFeatureSize fromJson(JsonElement json) {
        JsonObject o = DatapackRegistries.expect(json, "minecraft:two_layers_feature_size");
        return new TwoLayersFeatureSize(o.get("limit").getAsInt(), o.get("lower_size").getAsInt(), o.get("upper_size").getAsInt());
    }

    public JsonObject toJson() {
        JsonObject json = DatapackRegistries.typed("minecraft:two_layers_feature_size");
        json.addProperty("limit", limit);
        json.addProperty("lower_size", lowerSize);
        json.addProperty("upper_size", upperSize);
        return json;
    }
}
