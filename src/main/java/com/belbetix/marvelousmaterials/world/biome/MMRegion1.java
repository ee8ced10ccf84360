/*
 * Registers an overworld TerraBlender region with a caller-given weight that places the ornamental
 * forest biome in one band of climate parameters. addBiomes expands that band into parameter
 * points, collects each with the biome key in an overlay builder, and passes the built result to
 * the supplied mapper.
 */
package com.belbetix.marvelousmaterials.world.biome;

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

public class MMRegion1 extends Region {
    public MMRegion1(ResourceLocation name, int weight) {
        super(name, RegionType.OVERWORLD, weight);
    }

    @Override
    public void addBiomes(Registry<Biome> registry, Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper) {
        // maps the climate points below onto the ornamental forest biome
        VanillaParameterOverlayBuilder builder = new VanillaParameterOverlayBuilder();

        // The band is warm to hot temperature, neutral to humid humidity, inland continentalness,
        // erosion 0 to 6, surface to floor depth and valley weirdness; each combination becomes
        // its own point.
        new ParameterUtils.ParameterPointListBuilder()
                .temperature(ParameterUtils.Temperature.span(ParameterUtils.Temperature.WARM, ParameterUtils.Temperature.HOT))
                .humidity(ParameterUtils.Humidity.span(ParameterUtils.Humidity.NEUTRAL, ParameterUtils.Humidity.HUMID))
                .continentalness(ParameterUtils.Continentalness.INLAND)
                .erosion(ParameterUtils.Erosion.EROSION_0, ParameterUtils.Erosion.EROSION_6)
                .depth(ParameterUtils.Depth.SURFACE, ParameterUtils.Depth.FLOOR)
                .weirdness(ParameterUtils.Weirdness.VALLEY, ParameterUtils.Weirdness.VALLEY)
                .build().forEach(point -> builder.add(point, MMBiomes.ORNAMENTAL_FOREST));

        // Nothing reaches the mapper until build is called here, so points added to the builder
        // after this line would never be passed on.
        builder.build().forEach(mapper);
    }

}
