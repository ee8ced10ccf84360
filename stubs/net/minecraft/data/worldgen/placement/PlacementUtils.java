// Stand-in for Minecraft's PlacementUtils: common placement modifiers and inline placed features.
package net.minecraft.data.worldgen.placement;

import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.DatapackRegistries;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

public final class PlacementUtils {
    public static final PlacementModifier HEIGHTMAP = heightmap("MOTION_BLOCKING");
    public static final PlacementModifier HEIGHTMAP_OCEAN_FLOOR = heightmap("OCEAN_FLOOR");

    private static PlacementModifier heightmap(String type) {
        JsonObject json = DatapackRegistries.typed("minecraft:heightmap");
        json.addProperty("heightmap", type);
        return PlacementModifier.of(json);
    }

    /** count (+extra with the given chance), as a weighted list of two constants. */
    public static PlacementModifier countExtra(int count, float chance, int extra) {
        float inverse = 1.0F / chance;
        if (Math.abs(inverse - (int) inverse) > 1.0E-5F) throw new IllegalStateException("Chance data cannot be represented as list weight");
        JsonArray distribution = new JsonArray();
        distribution.add(weighted(count, (int) inverse - 1));
        distribution.add(weighted(count + extra, 1));
        JsonObject provider = DatapackRegistries.typed("minecraft:weighted_list");
        provider.add("distribution", distribution);
        JsonObject json = DatapackRegistries.typed("minecraft:count");
        json.add("count", provider);
        return PlacementModifier.of(json);
    }

    private static JsonObject weighted(int data, int weight) {
        JsonObject json = new JsonObject();
        json.addProperty("data", data);
        json.addProperty("weight", weight);
        return json;
    }

    /** The feature placed only where the block is air. */
    public static <FC extends FeatureConfiguration, F extends Feature<FC>> Holder<PlacedFeature> onlyWhenEmpty(F feature, FC config) {
        JsonObject predicate = DatapackRegistries.typed("minecraft:matching_blocks");
        predicate.addProperty("blocks", "minecraft:air");
        JsonObject filter = DatapackRegistries.typed("minecraft:block_predicate_filter");
        filter.add("predicate", predicate);
        return Holder.direct(new PlacedFeature(Holder.<ConfiguredFeature<?, ?>>direct(new ConfiguredFeature<>(feature, config)), List.of(PlacementModifier.of(filter))));
    }
}
