/*
 * Builds resource keys for regular and vine tree features, one set per custom wood type, and wraps
 * those keys in TreeGrower objects. The static block fills four maps from
 * MMWoodTypes.getCustomWoodTypes(). The two factory methods then read the configured-feature maps,
 * so they work only after class initialization has run that block. The ten TreeGrower constants
 * are built by the regular factory during that same initialization.
 */
package com.belbetix.marvelousmaterials.world.feature.tree.grower;

import com.belbetix.marvelousmaterials.MarvelousMaterials;
import com.belbetix.marvelousmaterials.init.MMWoodTypes;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.grower.TreeGrower;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class MMTreeGrowers {

    /**
     * Each map holds one key per custom wood type, all under the marvelousmaterials namespace; the
     * regular and vine maps differ only in the path suffix.
     */
    public static final Map<MMWoodTypes, ResourceKey<ConfiguredFeature<?, ?>>> REGULAR_CONFIGURED_FEATURE_KEYS;
    public static final Map<MMWoodTypes, ResourceKey<PlacedFeature>> REGULAR_PLACED_FEATURE_KEYS;
    public static final Map<MMWoodTypes, ResourceKey<ConfiguredFeature<?, ?>>> VINE_CONFIGURED_FEATURE_KEYS;
    public static final Map<MMWoodTypes, ResourceKey<PlacedFeature>> VINE_PLACED_FEATURE_KEYS;

    static {
        REGULAR_CONFIGURED_FEATURE_KEYS = new HashMap<>();
        REGULAR_PLACED_FEATURE_KEYS = new HashMap<>();
        VINE_CONFIGURED_FEATURE_KEYS = new HashMap<>();
        VINE_PLACED_FEATURE_KEYS = new HashMap<>();

        // For a type whose serialized name is x, the four keys get the paths x_tree_configured,
        // x_tree_placed, x_vine_tree_configured and x_vine_tree_placed, with the configured ones
        // in the configured-feature registry and the placed ones in the placed-feature registry.
        for (MMWoodTypes type : MMWoodTypes.getCustomWoodTypes()) {
            String name = type.getSerializedName();

            REGULAR_CONFIGURED_FEATURE_KEYS.put(type, ResourceKey.create(Registries.CONFIGURED_FEATURE,
                    ResourceLocation.fromNamespaceAndPath("marvelousmaterials", name + "_tree_configured")));
            REGULAR_PLACED_FEATURE_KEYS.put(type, ResourceKey.create(Registries.PLACED_FEATURE,
                    ResourceLocation.fromNamespaceAndPath("marvelousmaterials", name + "_tree_placed")));

            VINE_CONFIGURED_FEATURE_KEYS.put(type, ResourceKey.create(Registries.CONFIGURED_FEATURE,
                    ResourceLocation.fromNamespaceAndPath("marvelousmaterials", name + "_vine_tree_configured")));
            VINE_PLACED_FEATURE_KEYS.put(type, ResourceKey.create(Registries.PLACED_FEATURE,
                    ResourceLocation.fromNamespaceAndPath("marvelousmaterials", name + "_vine_tree_placed")));
        }
        MarvelousMaterials.LOGGER.info("MMTreeGrowers: All custom regular and vine tree feature ResourceKeys initialized.");
    }

    /**
     * These fields must stay below the static block: static initializers run in source order, so
     * moving them above it would call getRegularTreeGrower while the maps are still null.
     */
    public static final TreeGrower CRABAPPLE = getRegularTreeGrower(MMWoodTypes.CRABAPPLE);
    public static final TreeGrower POINCIANA = getRegularTreeGrower(MMWoodTypes.POINCIANA);
    public static final TreeGrower LABURNUM = getRegularTreeGrower(MMWoodTypes.LABURNUM);
    public static final TreeGrower JADE = getRegularTreeGrower(MMWoodTypes.JADE);
    public static final TreeGrower PAULOWNIA = getRegularTreeGrower(MMWoodTypes.PAULOWNIA);
    public static final TreeGrower WISTERIA = getRegularTreeGrower(MMWoodTypes.WISTERIA);
    public static final TreeGrower JACARANDA = getRegularTreeGrower(MMWoodTypes.JACARANDA);
    public static final TreeGrower DOGWOOD = getRegularTreeGrower(MMWoodTypes.DOGWOOD);
    public static final TreeGrower SILVERBELL = getRegularTreeGrower(MMWoodTypes.SILVERBELL);
    public static final TreeGrower CEDAR = getRegularTreeGrower(MMWoodTypes.CEDAR);

    /**
     * Returns a new grower on every call, and the type's regular configured-feature key is the
     * only non-empty feature slot it fills.
     */
    public static TreeGrower getRegularTreeGrower(MMWoodTypes type) {
        ResourceKey<ConfiguredFeature<?, ?>> regularKey = REGULAR_CONFIGURED_FEATURE_KEYS.get(type);

        // A null here means the type was not among getCustomWoodTypes() when the maps were filled.
        if (regularKey == null) {
            throw new IllegalArgumentException("Missing regular tree feature keys for wood type: " + type.getSerializedName());
        }

        return new TreeGrower(
                type.name(),
                0.5f,
                Optional.empty(),
                Optional.empty(),
                Optional.of(regularKey),
                Optional.empty(),
                Optional.empty(),
                Optional.empty()
        );
    }

    /**
     * Works like getRegularTreeGrower but uses the vine key; the _VINE suffix keeps its name
     * distinct from the regular grower of the same type.
     */
    public static TreeGrower getVineTreeGrower(MMWoodTypes type) {
        ResourceKey<ConfiguredFeature<?, ?>> vinesKey = VINE_CONFIGURED_FEATURE_KEYS.get(type);

        if (vinesKey == null) {
            throw new IllegalArgumentException("Missing vine tree feature keys for wood type: " + type.getSerializedName());
        }

        return new TreeGrower(
                type.name() + "_VINE",
                0.5f,
                Optional.empty(),
                Optional.empty(),
                Optional.of(vinesKey),
                Optional.empty(),
                Optional.empty(),
                Optional.empty()
        );
    }
}
