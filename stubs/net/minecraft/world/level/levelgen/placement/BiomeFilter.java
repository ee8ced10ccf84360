// Stand-in for Minecraft's BiomeFilter: keeps positions whose biome lists the feature.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.world.level.levelgen.DatapackRegistries;

public final class BiomeFilter {
    public static PlacementModifier biome() { return PlacementModifier.of(DatapackRegistries.typed("minecraft:biome")); }
}
