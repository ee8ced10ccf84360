/*
 * Defines the ornamental forest biome key and, in bootstrap, the biome's climate, colours and
 * empty spawn and generation lists.
 */
package com.belbetix.marvelousmaterials.world.biome;

import com.belbetix.marvelousmaterials.MarvelousMaterials;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.BiomeSpecialEffects;
import net.minecraft.world.level.biome.MobSpawnSettings;

public class MMBiomes {
    /**
     * Ties the biome's registry id to the mod's namespace; references to this biome go through
     * this key.
     */
    public static final ResourceKey<Biome> ORNAMENTAL_FOREST =
            ResourceKey.create(Registries.BIOME, MarvelousMaterials.prefix("ornamental_forest"));

    /**
     * Temperature 0.8 is well above the snow threshold, so precipitation falls as rain at ordinary
     * heights. MobSpawnSettings.EMPTY gives the biome no natural spawn list of its own, and
     * BiomeGenerationSettings.EMPTY gives it no carvers or features. Colours are RGB hex values.
     */
    public static void bootstrap(BootstrapContext<Biome> context) {
        // a warm, humid forest; its trees and flowers come from MMBiomeModifiers
        context.register(ORNAMENTAL_FOREST, new Biome.BiomeBuilder()
                .hasPrecipitation(true)
                .temperature(0.8f)
                .downfall(0.8f)
                .specialEffects(new BiomeSpecialEffects.Builder()
                        .waterColor(0x3F76E4)
                        .waterFogColor(0x050533)
                        .fogColor(0xC0D8FF)
                        .skyColor(0x78A7FF)
                        .build())
                .mobSpawnSettings(MobSpawnSettings.EMPTY)
                .generationSettings(BiomeGenerationSettings.EMPTY)
                .build());
    }
}
