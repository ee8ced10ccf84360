// Stand-in for Minecraft's Feature: a registered kind of world feature. The tree, flower (random patch) and simple block
// features place blocks in the stand-in (see TreeFeature, RandomPatchFeature, SimpleBlockFeature).
package net.minecraft.world.level.levelgen.feature;

import java.util.function.Function;

import com.google.gson.JsonObject;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;

public class Feature<FC extends FeatureConfiguration> {
    public static final Registry<Feature<?>> REGISTRY = BuiltInRegistries.create(
            ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("worldgen/feature")), null);
    public static final Feature<TreeConfiguration> TREE = register("tree", new TreeFeature());
    public static final Feature<RandomPatchConfiguration> FLOWER = register("flower", new RandomPatchFeature());
    public static final Feature<SimpleBlockConfiguration> SIMPLE_BLOCK = register("simple_block", new SimpleBlockFeature());
    private final Function<JsonObject, FC> configDecoder;

    public Feature(Function<JsonObject, FC> configDecoder) { this.configDecoder = configDecoder; }

    public FC decodeConfig(JsonObject json) { return configDecoder.apply(json); }

    private static <C extends FeatureConfiguration, F extends Feature<C>> F register(String name, F feature) {
        return Registry.register(REGISTRY, ResourceLocation.withDefaultNamespace(name), feature);
    }

    /**
     * Any kind without an override throws here, while in the game every registered feature has its
     * own placement.
     */
    public boolean place(FC config, LevelAccessor level, RandomSource random, BlockPos origin) {
        throw new UnsupportedOperationException("The stand-in does not place " + REGISTRY.getKey(this) + " features");
    }
}
