// Stand-in for Minecraft's ConfiguredFeature: a feature with its configuration; written as {"type", "config"}, placed in a level.
package net.minecraft.world.level.levelgen.feature;

import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public final class ConfiguredFeature<FC extends FeatureConfiguration, F extends Feature<FC>> {
    public static final Codec<ConfiguredFeature<?, ?>> DIRECT_CODEC = Codec.of(cf -> {
        JsonObject json = new JsonObject();
        json.addProperty("type", Feature.REGISTRY.getKey(cf.feature()).toString());
        json.add("config", cf.config().toJson());
        return json;
    }, json -> {
        ResourceLocation type = ResourceLocation.parse(json.getAsJsonObject().get("type").getAsString());
        // An unknown feature type throws IllegalArgumentException here, while Minecraft's
        // registry-backed codec reports it as a failed decoding result.
        Feature<?> feature = Feature.REGISTRY.getOptional(type).orElseThrow(() -> new IllegalArgumentException("Unknown feature " + type));
        return decode(feature, json.getAsJsonObject().getAsJsonObject("config"));
    });

    private static <FC extends FeatureConfiguration> ConfiguredFeature<?, ?> decode(Feature<FC> feature, JsonObject config) {
        return new ConfiguredFeature<>(feature, feature.decodeConfig(config));
    }

    private final F feature;
    private final FC config;

    public ConfiguredFeature(F feature, FC config) {
        this.feature = feature;
        this.config = config;
    }

    public F feature() { return feature; }

    public FC config() { return config; }

    /** Places the feature at origin; the chunk generator is not used by the stand-in (may be null). */
    public boolean place(LevelAccessor level, ChunkGenerator chunkGenerator, RandomSource random, BlockPos origin) {
        return feature.place(config, level, random, origin);
    }
}
