// Stand-in for Minecraft's RandomPatchConfiguration: a placed feature tried a number of times around a spot.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.google.gson.JsonObject;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.DatapackRegistries;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public record RandomPatchConfiguration(int tries, int xzSpread, int ySpread, Holder<PlacedFeature> feature) implements FeatureConfiguration {
    public static RandomPatchConfiguration fromJson(JsonObject json) {
        // Each number is required here, while the game fills a missing tries, xz_spread or
        // y_spread with 128, 7 or 3.
        return new RandomPatchConfiguration(json.get("tries").getAsInt(), json.get("xz_spread").getAsInt(), json.get("y_spread").getAsInt(),
                DatapackRegistries.holder(json.get("feature"), Registries.PLACED_FEATURE, PlacedFeature.DIRECT_CODEC));
    }

    @Override
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.add("feature", DatapackRegistries.holder(feature, PlacedFeature.DIRECT_CODEC));
        json.addProperty("tries", tries);
        json.addProperty("xz_spread", xzSpread);
        json.addProperty("y_spread", ySpread);
        return json;
    }
}
