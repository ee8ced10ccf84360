/*
 * Names the biome modifiers that add vegetation to the ornamental forest biome and defines each
 * one in a bootstrap context. The static fields only create resource keys through registerKey;
 * nothing exists under those keys until bootstrap registers a modifier for each. There are eleven
 * keys and eleven register calls, paired one to one. Every modifier resolves the ornamental forest
 * biome and one or more placed features from the context's registries and wraps them in an
 * AddFeaturesBiomeModifier at the vegetal decoration step. Ten modifiers each add a tree, vines
 * and bush trio for one species; the last adds only flowers.
 */
package com.belbetix.marvelousmaterials.init;

import com.belbetix.marvelousmaterials.MarvelousMaterials;
import com.belbetix.marvelousmaterials.world.biome.MMBiomes;

import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.common.world.BiomeModifiers;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Holds only static members: the key constants and the bootstrap and helper methods.
 */
public class MMBiomeModifiers {
    // ornamental forest vegetation
    public static final ResourceKey<BiomeModifier> ADD_CRABAPPLE_VEGETATION =
            registerKey("add_crabapple_vegetation");
    /**
     * Each constant is built once, when the class initializes, by calling registerKey with a
     * lowercase name that becomes the path of the key's location.
     */
    public static final ResourceKey<BiomeModifier> ADD_POINCIANA_VEGETATION =
            registerKey("add_poinciana_vegetation");
    public static final ResourceKey<BiomeModifier> ADD_LABURNUM_VEGETATION =
            registerKey("add_laburnum_vegetation");
    public static final ResourceKey<BiomeModifier> ADD_JADE_VEGETATION =
            registerKey("add_jade_vegetation");
    public static final ResourceKey<BiomeModifier> ADD_PAULOWNIA_VEGETATION =
            registerKey("add_paulownia_vegetation");
    /**
     * A key's name is independent of the placed features it ends up holding; bootstrap decides
     * that pairing, so renaming a key does not change what generates.
     */
    public static final ResourceKey<BiomeModifier> ADD_WISTERIA_VEGETATION =
            registerKey("add_wisteria_vegetation");
    public static final ResourceKey<BiomeModifier> ADD_JACARANDA_VEGETATION =
            registerKey("add_jacaranda_vegetation");
    public static final ResourceKey<BiomeModifier> ADD_DOGWOOD_VEGETATION =
            registerKey("add_dogwood_vegetation");
    public static final ResourceKey<BiomeModifier> ADD_SILVERBELL_VEGETATION =
            registerKey("add_silverbell_vegetation");
    /**
     * Every key must have a matching context.register call in bootstrap, or it names an entry that
     * is never defined.
     */
    public static final ResourceKey<BiomeModifier> ADD_CEDAR_VEGETATION =
            registerKey("add_cedar_vegetation");
    /**
     * The only key whose modifier adds a single feature rather than a species trio.
     */
    public static final ResourceKey<BiomeModifier> ADD_ORNAMENTAL_FLOWERS =
            registerKey("add_ornamental_flowers");

    /**
     * Each getOrThrow throws if the key is missing from the looked-up registry, so the biome and
     * every referenced placed feature must be present in the same registry set; one missing key
     * stops bootstrap instead of skipping that modifier.
     */
    public static void bootstrap(BootstrapContext<BiomeModifier> context) {
        // placed features registry
        var placedFeatures = context.lookup(Registries.PLACED_FEATURE);
        // biomes registry
        var biomes = context.lookup(Registries.BIOME);
        // register keys for vegetation
        context.register(ADD_CRABAPPLE_VEGETATION, new BiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.direct(biomes.getOrThrow(MMBiomes.ORNAMENTAL_FOREST)),
                // add tree and flowers
                HolderSet.direct(placedFeatures.getOrThrow(MMPlacedFeatures.CRABAPPLE_PLACEMENT),
                        placedFeatures.getOrThrow(MMPlacedFeatures.CRABAPPLE_VINES_PLACEMENT),
                        placedFeatures.getOrThrow(MMPlacedFeatures.CRABAPPLE_BUSH_PLACEMENT)),
                GenerationStep.Decoration.VEGETAL_DECORATION));
        // Targets a direct set holding one biome, so these features appear only in the ornamental
        // forest; adding them elsewhere means extending this set.
        context.register(ADD_POINCIANA_VEGETATION, new BiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.direct(biomes.getOrThrow(MMBiomes.ORNAMENTAL_FOREST)),
                // add tree and flowers
                HolderSet.direct(placedFeatures.getOrThrow(MMPlacedFeatures.POINCIANA_PLACEMENT),
                        placedFeatures.getOrThrow(MMPlacedFeatures.POINCIANA_VINES_PLACEMENT),
                        placedFeatures.getOrThrow(MMPlacedFeatures.POINCIANA_BUSH_PLACEMENT)),
                GenerationStep.Decoration.VEGETAL_DECORATION));
        // Same shape as the blocks above: one species, three placed features whose keys come from
        // MMPlacedFeatures, one biome, one step.
        context.register(ADD_LABURNUM_VEGETATION, new BiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.direct(biomes.getOrThrow(MMBiomes.ORNAMENTAL_FOREST)),
                // add tree and flowers
                HolderSet.direct(placedFeatures.getOrThrow(MMPlacedFeatures.LABURNUM_PLACEMENT),
                        placedFeatures.getOrThrow(MMPlacedFeatures.LABURNUM_VINES_PLACEMENT),
                        placedFeatures.getOrThrow(MMPlacedFeatures.LABURNUM_BUSH_PLACEMENT)),
                GenerationStep.Decoration.VEGETAL_DECORATION));
        // VEGETAL_DECORATION is the generation step vanilla uses for trees and flowers, so these
        // features are placed alongside other plant life in that step.
        context.register(ADD_JADE_VEGETATION, new BiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.direct(biomes.getOrThrow(MMBiomes.ORNAMENTAL_FOREST)),
                // add tree and flowers
                HolderSet.direct(placedFeatures.getOrThrow(MMPlacedFeatures.JADE_PLACEMENT),
                        placedFeatures.getOrThrow(MMPlacedFeatures.JADE_VINES_PLACEMENT),
                        placedFeatures.getOrThrow(MMPlacedFeatures.JADE_BUSH_PLACEMENT)),
                GenerationStep.Decoration.VEGETAL_DECORATION));
        // Splitting the species into separate modifiers gives each trio its own key, so one
        // species can be changed or dropped without touching the rest.
        context.register(ADD_PAULOWNIA_VEGETATION, new BiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.direct(biomes.getOrThrow(MMBiomes.ORNAMENTAL_FOREST)),
                // add tree and flowers
                HolderSet.direct(placedFeatures.getOrThrow(MMPlacedFeatures.PAULOWNIA_PLACEMENT),
                        placedFeatures.getOrThrow(MMPlacedFeatures.PAULOWNIA_VINES_PLACEMENT),
                        placedFeatures.getOrThrow(MMPlacedFeatures.PAULOWNIA_BUSH_PLACEMENT)),
                GenerationStep.Decoration.VEGETAL_DECORATION));
        // All ten species modifiers target the same biome and step, so the ornamental forest gets
        // the trees, vines and bushes of every species together.
        context.register(ADD_WISTERIA_VEGETATION, new BiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.direct(biomes.getOrThrow(MMBiomes.ORNAMENTAL_FOREST)),
                // add tree and flowers
                HolderSet.direct(placedFeatures.getOrThrow(MMPlacedFeatures.WISTERIA_PLACEMENT),
                        placedFeatures.getOrThrow(MMPlacedFeatures.WISTERIA_VINES_PLACEMENT),
                        placedFeatures.getOrThrow(MMPlacedFeatures.WISTERIA_BUSH_PLACEMENT)),
                GenerationStep.Decoration.VEGETAL_DECORATION));
        // The three placed features go into one direct set, and adding or removing a feature only
        // changes this list, not the key.
        context.register(ADD_JACARANDA_VEGETATION, new BiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.direct(biomes.getOrThrow(MMBiomes.ORNAMENTAL_FOREST)),
                // add tree and flowers
                HolderSet.direct(placedFeatures.getOrThrow(MMPlacedFeatures.JACARANDA_PLACEMENT),
                        placedFeatures.getOrThrow(MMPlacedFeatures.JACARANDA_VINES_PLACEMENT),
                        placedFeatures.getOrThrow(MMPlacedFeatures.JACARANDA_BUSH_PLACEMENT)),
                GenerationStep.Decoration.VEGETAL_DECORATION));
        // A typo in any placement constant name fails to compile, but a constant whose feature was
        // never registered fails only at getOrThrow.
        context.register(ADD_DOGWOOD_VEGETATION, new BiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.direct(biomes.getOrThrow(MMBiomes.ORNAMENTAL_FOREST)),
                // add tree and flowers
                HolderSet.direct(placedFeatures.getOrThrow(MMPlacedFeatures.DOGWOOD_PLACEMENT),
                        placedFeatures.getOrThrow(MMPlacedFeatures.DOGWOOD_VINES_PLACEMENT),
                        placedFeatures.getOrThrow(MMPlacedFeatures.DOGWOOD_BUSH_PLACEMENT)),
                GenerationStep.Decoration.VEGETAL_DECORATION));
        // Follows the same tree, vines and bush pattern as the other species.
        context.register(ADD_SILVERBELL_VEGETATION, new BiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.direct(biomes.getOrThrow(MMBiomes.ORNAMENTAL_FOREST)),
                // add tree and flowers
                HolderSet.direct(placedFeatures.getOrThrow(MMPlacedFeatures.SILVERBELL_PLACEMENT),
                        placedFeatures.getOrThrow(MMPlacedFeatures.SILVERBELL_VINES_PLACEMENT),
                        placedFeatures.getOrThrow(MMPlacedFeatures.SILVERBELL_BUSH_PLACEMENT)),
                GenerationStep.Decoration.VEGETAL_DECORATION));
        // The last species modifier; the one below it carries no tree.
        context.register(ADD_CEDAR_VEGETATION, new BiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.direct(biomes.getOrThrow(MMBiomes.ORNAMENTAL_FOREST)),
                // add tree and flowers
                HolderSet.direct(placedFeatures.getOrThrow(MMPlacedFeatures.CEDAR_PLACEMENT),
                        placedFeatures.getOrThrow(MMPlacedFeatures.CEDAR_VINES_PLACEMENT),
                        placedFeatures.getOrThrow(MMPlacedFeatures.CEDAR_BUSH_PLACEMENT)),
                GenerationStep.Decoration.VEGETAL_DECORATION));
        // Adds one shared flower feature to the biome, separate from the per-species bushes and
        // vines.
        context.register(ADD_ORNAMENTAL_FLOWERS, new BiomeModifiers.AddFeaturesBiomeModifier(
                HolderSet.direct(biomes.getOrThrow(MMBiomes.ORNAMENTAL_FOREST)),
                // add flowers
                HolderSet.direct(placedFeatures.getOrThrow(MMPlacedFeatures.ORNAMENTAL_FLOWERS_PLACEMENT)),
                GenerationStep.Decoration.VEGETAL_DECORATION));
    }

    /**
     * Creating a key registers nothing; it only names an entry in the biome modifier registry,
     * under the mod's namespace through MarvelousMaterials.prefix, for bootstrap to fill.
     */
    private static ResourceKey<BiomeModifier> registerKey(String name) {
        return ResourceKey.create(NeoForgeRegistries.Keys.BIOME_MODIFIERS, MarvelousMaterials.prefix(name));
    }

}
