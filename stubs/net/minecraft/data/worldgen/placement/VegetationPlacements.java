// Stand-in for Minecraft's VegetationPlacements: the usual placement of trees.
package net.minecraft.data.worldgen.placement;

import java.util.List;

import com.google.gson.JsonObject;

import net.minecraft.world.level.levelgen.DatapackRegistries;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

public final class VegetationPlacements {
    /** count, spread in the chunk, not under water, on the ocean floor heightmap, in a biome that has it. */
    public static List<PlacementModifier> treePlacement(PlacementModifier count) {
        JsonObject waterDepth = DatapackRegistries.typed("minecraft:surface_water_depth_filter");
        waterDepth.addProperty("max_water_depth", 0);
        return List.of(count, InSquarePlacement.spread(), PlacementModifier.of(waterDepth), PlacementUtils.HEIGHTMAP_OCEAN_FLOOR, BiomeFilter.biome());
    }
}
