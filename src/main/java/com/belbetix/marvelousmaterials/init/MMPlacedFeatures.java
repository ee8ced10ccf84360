/*
 * Names and builds the placed features for every custom wood type and for one flower patch. Bush
 * keys are made here, while tree and vine keys are read from MMTreeGrowers. bootstrap pairs each
 * key with its configured feature from MMTreeGrowers or MMConfiguredFeatures and adds placement
 * rules. The per-type constants only alias map entries, and the static block must fill the bush
 * map before they read it. Every configured feature looked up must already be registered when
 * bootstrap runs, or getOrThrow fails.
 */
package com.belbetix.marvelousmaterials.init;

import com.belbetix.marvelousmaterials.MarvelousMaterials;
import com.belbetix.marvelousmaterials.world.feature.tree.grower.MMTreeGrowers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.data.worldgen.placement.VegetationPlacements;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class MMPlacedFeatures {

    /**
     * Filled by the static block just below. Static initialisers run top to bottom, so the
     * per-type constants must stay after that block, or they would read null from the still-empty
     * map.
     */
    public static final Map<MMWoodTypes, ResourceKey<PlacedFeature>> BUSH_PLACED_FEATURE_KEYS = new HashMap<>();

    static {
        for (MMWoodTypes type : MMWoodTypes.getCustomWoodTypes()) {
            // The name comes from the type's serialized name: a type serializing as x gets the key
            // x_bush_placed under the mod's prefix.
            BUSH_PLACED_FEATURE_KEYS.put(type, registerKey(type.getSerializedName() + "_bush_placed"));
        }
    }

    /**
     * Reading MMTreeGrowers here starts its class initialisation. A wood type missing from
     * getCustomWoodTypes would leave its three constants null.
     */
    public static final ResourceKey<PlacedFeature> CRABAPPLE_PLACEMENT = MMTreeGrowers.REGULAR_PLACED_FEATURE_KEYS.get(MMWoodTypes.CRABAPPLE);
    public static final ResourceKey<PlacedFeature> CRABAPPLE_VINES_PLACEMENT = MMTreeGrowers.VINE_PLACED_FEATURE_KEYS.get(MMWoodTypes.CRABAPPLE);
    public static final ResourceKey<PlacedFeature> CRABAPPLE_BUSH_PLACEMENT = BUSH_PLACED_FEATURE_KEYS.get(MMWoodTypes.CRABAPPLE);

    public static final ResourceKey<PlacedFeature> POINCIANA_PLACEMENT = MMTreeGrowers.REGULAR_PLACED_FEATURE_KEYS.get(MMWoodTypes.POINCIANA);
    public static final ResourceKey<PlacedFeature> POINCIANA_VINES_PLACEMENT = MMTreeGrowers.VINE_PLACED_FEATURE_KEYS.get(MMWoodTypes.POINCIANA);
    public static final ResourceKey<PlacedFeature> POINCIANA_BUSH_PLACEMENT = BUSH_PLACED_FEATURE_KEYS.get(MMWoodTypes.POINCIANA);

    public static final ResourceKey<PlacedFeature> LABURNUM_PLACEMENT = MMTreeGrowers.REGULAR_PLACED_FEATURE_KEYS.get(MMWoodTypes.LABURNUM);
    public static final ResourceKey<PlacedFeature> LABURNUM_VINES_PLACEMENT = MMTreeGrowers.VINE_PLACED_FEATURE_KEYS.get(MMWoodTypes.LABURNUM);
    public static final ResourceKey<PlacedFeature> LABURNUM_BUSH_PLACEMENT = BUSH_PLACED_FEATURE_KEYS.get(MMWoodTypes.LABURNUM);

    public static final ResourceKey<PlacedFeature> JADE_PLACEMENT = MMTreeGrowers.REGULAR_PLACED_FEATURE_KEYS.get(MMWoodTypes.JADE);
    public static final ResourceKey<PlacedFeature> JADE_VINES_PLACEMENT = MMTreeGrowers.VINE_PLACED_FEATURE_KEYS.get(MMWoodTypes.JADE);
    public static final ResourceKey<PlacedFeature> JADE_BUSH_PLACEMENT = BUSH_PLACED_FEATURE_KEYS.get(MMWoodTypes.JADE);

    public static final ResourceKey<PlacedFeature> PAULOWNIA_PLACEMENT = MMTreeGrowers.REGULAR_PLACED_FEATURE_KEYS.get(MMWoodTypes.PAULOWNIA);
    public static final ResourceKey<PlacedFeature> PAULOWNIA_VINES_PLACEMENT = MMTreeGrowers.VINE_PLACED_FEATURE_KEYS.get(MMWoodTypes.PAULOWNIA);
    public static final ResourceKey<PlacedFeature> PAULOWNIA_BUSH_PLACEMENT = BUSH_PLACED_FEATURE_KEYS.get(MMWoodTypes.PAULOWNIA);

    public static final ResourceKey<PlacedFeature> WISTERIA_PLACEMENT = MMTreeGrowers.REGULAR_PLACED_FEATURE_KEYS.get(MMWoodTypes.WISTERIA);
    public static final ResourceKey<PlacedFeature> WISTERIA_VINES_PLACEMENT = MMTreeGrowers.VINE_PLACED_FEATURE_KEYS.get(MMWoodTypes.WISTERIA);
    public static final ResourceKey<PlacedFeature> WISTERIA_BUSH_PLACEMENT = BUSH_PLACED_FEATURE_KEYS.get(MMWoodTypes.WISTERIA);

    public static final ResourceKey<PlacedFeature> JACARANDA_PLACEMENT = MMTreeGrowers.REGULAR_PLACED_FEATURE_KEYS.get(MMWoodTypes.JACARANDA);
    public static final ResourceKey<PlacedFeature> JACARANDA_VINES_PLACEMENT = MMTreeGrowers.VINE_PLACED_FEATURE_KEYS.get(MMWoodTypes.JACARANDA);
    public static final ResourceKey<PlacedFeature> JACARANDA_BUSH_PLACEMENT = BUSH_PLACED_FEATURE_KEYS.get(MMWoodTypes.JACARANDA);

    public static final ResourceKey<PlacedFeature> DOGWOOD_PLACEMENT = MMTreeGrowers.REGULAR_PLACED_FEATURE_KEYS.get(MMWoodTypes.DOGWOOD);
    public static final ResourceKey<PlacedFeature> DOGWOOD_VINES_PLACEMENT = MMTreeGrowers.VINE_PLACED_FEATURE_KEYS.get(MMWoodTypes.DOGWOOD);
    public static final ResourceKey<PlacedFeature> DOGWOOD_BUSH_PLACEMENT = BUSH_PLACED_FEATURE_KEYS.get(MMWoodTypes.DOGWOOD);

    public static final ResourceKey<PlacedFeature> SILVERBELL_PLACEMENT = MMTreeGrowers.REGULAR_PLACED_FEATURE_KEYS.get(MMWoodTypes.SILVERBELL);
    public static final ResourceKey<PlacedFeature> SILVERBELL_VINES_PLACEMENT = MMTreeGrowers.VINE_PLACED_FEATURE_KEYS.get(MMWoodTypes.SILVERBELL);
    public static final ResourceKey<PlacedFeature> SILVERBELL_BUSH_PLACEMENT = BUSH_PLACED_FEATURE_KEYS.get(MMWoodTypes.SILVERBELL);

    public static final ResourceKey<PlacedFeature> CEDAR_PLACEMENT = MMTreeGrowers.REGULAR_PLACED_FEATURE_KEYS.get(MMWoodTypes.CEDAR);
    public static final ResourceKey<PlacedFeature> CEDAR_VINES_PLACEMENT = MMTreeGrowers.VINE_PLACED_FEATURE_KEYS.get(MMWoodTypes.CEDAR);
    public static final ResourceKey<PlacedFeature> CEDAR_BUSH_PLACEMENT = BUSH_PLACED_FEATURE_KEYS.get(MMWoodTypes.CEDAR);

    /**
     * Not tied to a wood type, so it is created on its own rather than in the loop.
     */
    public static final ResourceKey<PlacedFeature> ORNAMENTAL_FLOWERS_PLACEMENT = registerKey("ornamental_flowers_placed");

    public static void bootstrap(BootstrapContext<PlacedFeature> context) {
        // getOrThrow on this lookup throws if nothing is registered under the requested configured
        // feature key.
        var configuredFeatures = context.lookup(Registries.CONFIGURED_FEATURE);

        for (MMWoodTypes type : MMWoodTypes.getCustomWoodTypes()) {
            // countExtra(base, chance, added) yields base, or base + added with the given chance,
            // so regular trees get 1 attempt per chunk 90% of the time and 2 attempts 10% of the
            // time. The chance has to be 1/n for a whole n: 0.1 gives 10 and 0.5 gives 2, while
            // 0.3 would throw.
            context.register(MMTreeGrowers.REGULAR_PLACED_FEATURE_KEYS.get(type), new PlacedFeature(
                    configuredFeatures.getOrThrow(MMTreeGrowers.REGULAR_CONFIGURED_FEATURE_KEYS.get(type)),
                    VegetationPlacements.treePlacement(PlacementUtils.countExtra(1, 0.1f, 1))));
            // countExtra(0, 0.5f, 1) gives 0 or 1 attempt with equal odds, so vine trees try to
            // grow in about half the chunks that reach this feature.
            context.register(MMTreeGrowers.VINE_PLACED_FEATURE_KEYS.get(type), new PlacedFeature(
                    configuredFeatures.getOrThrow(MMTreeGrowers.VINE_CONFIGURED_FEATURE_KEYS.get(type)),
                    VegetationPlacements.treePlacement(PlacementUtils.countExtra(0, 0.5f, 1))));
            // Bushes use the same odds as the vine trees: none or one attempt per chunk, each half
            // the time.
            context.register(BUSH_PLACED_FEATURE_KEYS.get(type), new PlacedFeature(
                    configuredFeatures.getOrThrow(MMConfiguredFeatures.BUSH_CONFIGURED_FEATURE_KEYS.get(type)),
                    VegetationPlacements.treePlacement(PlacementUtils.countExtra(0, 0.5f, 1))));
        }

        // With no count modifier, this runs once per chunk: one random column in the chunk, at the
        // surface height, kept only if that biome lists this feature.
        context.register(ORNAMENTAL_FLOWERS_PLACEMENT, new PlacedFeature(
                configuredFeatures.getOrThrow(MMConfiguredFeatures.ORNAMENTAL_FLOWERS),
                List.of(InSquarePlacement.spread(), PlacementUtils.HEIGHTMAP, BiomeFilter.biome())));
    }

    /**
     * Puts the name under the mod's namespace in the placed feature registry.
     */
    private static ResourceKey<PlacedFeature> registerKey(String name) {
        return ResourceKey.create(Registries.PLACED_FEATURE, MarvelousMaterials.prefix(name));
    }
}
