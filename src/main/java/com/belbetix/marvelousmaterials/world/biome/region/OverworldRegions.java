/*
 * Adds a TerraBlender overworld region that claims a band of warm-to-hot, inland, surface climate
 * space for the ornamental forest biome. addBiomes lists the climate points, ties each one to that
 * biome in an overlay builder, and passes every resulting pair to the supplied mapper.
 */
package com.belbetix.marvelousmaterials.world.biome.region;

import com.belbetix.marvelousmaterials.world.biome.MMBiomes;
import com.mojang.datafixers.util.Pair;

import java.util.function.Consumer;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;

import terrablender.api.ParameterUtils;
import terrablender.api.Region;
import terrablender.api.RegionType;
import terrablender.api.VanillaParameterOverlayBuilder;

public class OverworldRegions extends Region {
    /**
     * weight goes straight to TerraBlender as this region's share among overworld regions.
     */
    public OverworldRegions(ResourceLocation name, int weight) {
        super(name, RegionType.OVERWORLD, weight);
    }

    @Override
    public void addBiomes(Registry<Biome> registry, Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper)
    {
        VanillaParameterOverlayBuilder builder = new VanillaParameterOverlayBuilder();

        // Each setter narrows one climate axis, and build() returns the points formed by combining
        // the chosen ranges. Every one of those points is mapped to the ornamental forest.
        new ParameterUtils.ParameterPointListBuilder()
                .temperature(ParameterUtils.Temperature.span(ParameterUtils.Temperature.WARM, ParameterUtils.Temperature.HOT))
                .humidity(ParameterUtils.Humidity.span(ParameterUtils.Humidity.FULL_RANGE, ParameterUtils.Humidity.HUMID))
                .continentalness(ParameterUtils.Continentalness.INLAND)
                .erosion(ParameterUtils.Erosion.EROSION_1, ParameterUtils.Erosion.EROSION_2)
                .depth(ParameterUtils.Depth.SURFACE, ParameterUtils.Depth.SURFACE)
                .weirdness(ParameterUtils.Weirdness.MID_SLICE_NORMAL_ASCENDING, ParameterUtils.Weirdness.MID_SLICE_NORMAL_DESCENDING)
                .build().forEach(point -> builder.add(point, MMBiomes.ORNAMENTAL_FOREST));

        // Nothing reaches the world generator until this call forwards the built pairs to mapper.
        builder.build().forEach(mapper);
    }
}
