// Stand-in for NeoForge's BiomeModifier: a datapack change to biomes; written as its type plus its codec's fields.
package net.neoforged.neoforge.common.world;

import java.util.Locale;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.DatapackRegistries;
import net.minecraft.world.level.levelgen.GenerationStep;

public interface BiomeModifier {
    Codec<BiomeModifier> DIRECT_CODEC = Codec.of(BiomeModifier::toJson, json -> {
        // This stub decodes only add_features, unlike NeoForge, whose codec dispatches on every
        // registered modifier type.
        JsonObject o = DatapackRegistries.expect(json, "neoforge:add_features");
        return new BiomeModifiers.AddFeaturesBiomeModifier(DatapackRegistries.holderSet(o.get("biomes"), Registries.BIOME),
                DatapackRegistries.holderSet(o.get("features"), Registries.PLACED_FEATURE),
                GenerationStep.Decoration.valueOf(o.get("step").getAsString().toUpperCase(Locale.ROOT)));
    });

    JsonObject toJson();
}
