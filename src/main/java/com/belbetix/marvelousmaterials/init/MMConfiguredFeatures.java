/*
 * Defines configured feature keys and, in bootstrap, their contents. Each custom wood type gets a
 * plain tree, a vine-hung tree and a bush, and there is one patch of ornamental mushrooms. Bush
 * keys are built here when the class loads, while the two tree keys come from MMTreeGrowers.
 * Bootstrap therefore needs both key maps filled for every custom type. It reads blocks through
 * their deferred holders, so it can run only once blocks are registered.
 */
package com.belbetix.marvelousmaterials.init;

import com.belbetix.marvelousmaterials.MarvelousMaterials;
import com.belbetix.marvelousmaterials.registration.MMCoreRegistrations;
import com.belbetix.marvelousmaterials.registration.MMCustomWoodRegistrations;
import com.belbetix.marvelousmaterials.world.feature.tree.decorator.leaf.MMLeafVineDecorator;
import com.belbetix.marvelousmaterials.world.feature.tree.decorator.trunk.FairyGlowCupDecorator;
import com.belbetix.marvelousmaterials.world.feature.tree.decorator.trunk.MMTrunkVineDecorator;
import com.belbetix.marvelousmaterials.world.feature.tree.grower.MMTreeGrowers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.data.worldgen.features.FeatureUtils;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.featuresize.TwoLayersFeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.BlobFoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.trunkplacers.StraightTrunkPlacer;

public class MMConfiguredFeatures {

    /**
     * Filled once by the static block below; a wood type outside getCustomWoodTypes has no entry
     * and gets null.
     */
    public static final Map<MMWoodTypes, ResourceKey<ConfiguredFeature<?, ?>>> BUSH_CONFIGURED_FEATURE_KEYS = new HashMap<>();
    /**
     * Resolves to marvelousmaterials:ornamental_flowers_configured.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> ORNAMENTAL_FLOWERS = registerKey("ornamental_flowers_configured");

    static {
        for (MMWoodTypes type : MMWoodTypes.getCustomWoodTypes()) {
            // A type whose serialized name is ab gets the key
            // marvelousmaterials:ab_bush_configured.
            BUSH_CONFIGURED_FEATURE_KEYS.put(type, registerKey(type.getSerializedName() + "_bush_configured"));
        }
    }

    public static void bootstrap(BootstrapContext<ConfiguredFeature<?, ?>> context) {
        // The bush gives its trunk placer no random height, uses foliage of radius 2 that is two
        // layers tall, and asks for zero clearance at every height.
        for (MMWoodTypes type : MMWoodTypes.getCustomWoodTypes()) {
            // get() on the deferred holders needs the blocks already registered.
            Block log = MMCustomWoodRegistrations.BasicBlocks.LOGS.get(type).get();
            Block leaves = MMCustomWoodRegistrations.BasicBlocks.LEAVES.get(type).get();
            // The decorators receive the vine's id, not the block itself.
            ResourceLocation vine = MMCustomWoodRegistrations.BasicBlocks.VINES.get(type).getId();

            // plain tree of the wood's log and leaves
            context.register(MMTreeGrowers.REGULAR_CONFIGURED_FEATURE_KEYS.get(type),
                    new ConfiguredFeature<>(Feature.TREE, tree(log, leaves).build()));

            // the same tree, hung with the wood's vines and fairy glow cups
            context.register(MMTreeGrowers.VINE_CONFIGURED_FEATURE_KEYS.get(type),
                    new ConfiguredFeature<>(Feature.TREE, tree(log, leaves)
                            .decorators(List.of(
                                    new MMLeafVineDecorator(0.25f, vine),
                                    new MMTrunkVineDecorator(0.25f, vine),
                                    new FairyGlowCupDecorator(0.1f)))
                            .build()));

            // bush: a one-block trunk in a small blob of leaves
            context.register(BUSH_CONFIGURED_FEATURE_KEYS.get(type),
                    new ConfiguredFeature<>(Feature.TREE, new TreeConfiguration.TreeConfigurationBuilder(
                            BlockStateProvider.simple(log),
                            new StraightTrunkPlacer(1, 0, 0),
                            BlockStateProvider.simple(leaves),
                            new BlobFoliagePlacer(ConstantInt.of(2), ConstantInt.of(0), 2),
                            new TwoLayersFeatureSize(0, 0, 0)).build()));
        }

        // A Feature.FLOWER patch of 64 placement tries, each putting an ornamental mushroom only
        // where the spot is empty.
        context.register(ORNAMENTAL_FLOWERS, new ConfiguredFeature<>(Feature.FLOWER,
                FeatureUtils.simpleRandomPatchConfiguration(64, PlacementUtils.onlyWhenEmpty(Feature.SIMPLE_BLOCK,
                        new SimpleBlockConfiguration(BlockStateProvider.simple(MMCoreRegistrations.ORNAMENTAL_MUSHROOM.get()))))));
    }

    /**
     * Returns the builder, not the built config, so callers can add decorators before build().
     */
    private static TreeConfiguration.TreeConfigurationBuilder tree(Block log, Block leaves) {
        // Trunk height is 4 plus a random 0 to 2 plus 0, giving 4 to 6 blocks.
        // TwoLayersFeatureSize(1, 0, 1) asks for clearance radius 0 at the trunk base and 1 from
        // one block up. The foliage blob is three layers of radius 2.
        return new TreeConfiguration.TreeConfigurationBuilder(
                BlockStateProvider.simple(log),
                new StraightTrunkPlacer(4, 2, 0),
                BlockStateProvider.simple(leaves),
                new BlobFoliagePlacer(ConstantInt.of(2), ConstantInt.of(0), 3),
                new TwoLayersFeatureSize(1, 0, 1));
    }

    /**
     * Every key built here lives in the configured feature registry under this mod's namespace.
     */
    private static ResourceKey<ConfiguredFeature<?, ?>> registerKey(String name) {
        return ResourceKey.create(Registries.CONFIGURED_FEATURE, MarvelousMaterials.prefix(name));
    }
}
