/*
 * Gathers the mod's enchantments, configured and placed features, biomes and biome modifiers into
 * one registry set and hands it to NeoForge's datapack entries provider, which writes those
 * entries out as datapack JSON.
 */
package com.belbetix.marvelousmaterials.data.other;

import com.belbetix.marvelousmaterials.init.MMBiomeModifiers;
import com.belbetix.marvelousmaterials.init.MMConfiguredFeatures;
import com.belbetix.marvelousmaterials.init.MMEnchantments;
import com.belbetix.marvelousmaterials.init.MMPlacedFeatures;
import com.belbetix.marvelousmaterials.world.biome.MMBiomes;

import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class MMDataEntriesProvider extends DatapackBuiltinEntriesProvider {

    /**
     * Each add pairs a registry key with a bootstrap method that registers that registry's
     * entries; all bootstraps run against the same set, so entries can refer to entries from the
     * other registries added here.
     */
    public static final RegistrySetBuilder BUILDER = new RegistrySetBuilder()

            // Enchantments
            .add(Registries.ENCHANTMENT, MMEnchantments::bootstrap)
            .add(Registries.CONFIGURED_FEATURE, MMConfiguredFeatures::bootstrap)
            .add(Registries.PLACED_FEATURE, MMPlacedFeatures::bootstrap)
            .add(Registries.BIOME, MMBiomes::bootstrap)
            .add(NeoForgeRegistries.Keys.BIOME_MODIFIERS, MMBiomeModifiers::bootstrap);

    public MMDataEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        // Only entries in the marvelousmaterials namespace are written; vanilla entries reachable
        // through the lookup are not output.
        super(output, registries, BUILDER, Set.of("marvelousmaterials"));
    }

}
