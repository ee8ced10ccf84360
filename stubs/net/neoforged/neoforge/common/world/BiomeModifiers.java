// Stand-in for NeoForge's BiomeModifiers: the built-in biome modifier that adds placed features to biomes.
package net.neoforged.neoforge.common.world;

import com.google.gson.JsonObject;

import net.minecraft.core.HolderSet;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.DatapackRegistries;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public final class BiomeModifiers {
    /**
     * This stub only serializes, unlike NeoForge's record, which also adds the features to
     * matching biomes when modifiers run.
     */
    public record AddFeaturesBiomeModifier(HolderSet<Biome> biomes, HolderSet<PlacedFeature> features, GenerationStep.Decoration step)
            implements BiomeModifier {
        @Override
        public JsonObject toJson() {
            JsonObject json = DatapackRegistries.typed("neoforge:add_features");
            json.add("biomes", DatapackRegistries.holderSet(biomes));
            json.add("features", DatapackRegistries.holderSet(features));
            json.addProperty("step", step.getSerializedName());
            return json;
        }
    }
}
