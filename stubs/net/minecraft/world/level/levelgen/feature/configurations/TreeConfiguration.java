// Stand-in for Minecraft's TreeConfiguration: trunk and foliage providers and placers, size, dirt and decorators.
package net.minecraft.world.level.levelgen.feature.configurations;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.feature.featuresize.TwoLayersFeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.BlobFoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecorator;
import net.minecraft.world.level.levelgen.feature.trunkplacers.StraightTrunkPlacer;

public class TreeConfiguration implements FeatureConfiguration {
    public final BlockStateProvider trunkProvider, foliageProvider, dirtProvider;
    /**
     * These fields fit only straight trunks, blob foliage and two-layer sizes, while the game's
     * configuration takes any trunk placer, foliage placer and feature size, plus an optional root
     * placer.
     */
    public final StraightTrunkPlacer trunkPlacer;
    public final BlobFoliagePlacer foliagePlacer;
    public final TwoLayersFeatureSize minimumSize;
    public final List<TreeDecorator> decorators;
    public final boolean ignoreVines, forceDirt;

    private TreeConfiguration(TreeConfigurationBuilder b) {
        trunkProvider = b.trunkProvider;
        trunkPlacer = b.trunkPlacer;
        foliageProvider = b.foliageProvider;
        foliagePlacer = b.foliagePlacer;
        minimumSize = b.minimumSize;
        dirtProvider = b.dirtProvider;
        decorators = b.decorators;
        ignoreVines = b.ignoreVines;
        forceDirt = b.forceDirt;
    }

    @Override
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        JsonArray list = new JsonArray();
        decorators.forEach(d -> list.add(TreeDecorator.CODEC.encode(d)));
        json.add("decorators", list);
        json.add("dirt_provider", dirtProvider.toJson());
        json.add("foliage_placer", foliagePlacer.toJson());
        json.add("foliage_provider", foliageProvider.toJson());
        json.addProperty("force_dirt", forceDirt);
        json.addProperty("ignore_vines", ignoreVines);
        json.add("minimum_size", minimumSize.toJson());
        json.add("trunk_placer", trunkPlacer.toJson());
        json.add("trunk_provider", trunkProvider.toJson());
        return json;
    }

    public static TreeConfiguration fromJson(JsonObject json) {
        TreeConfigurationBuilder b = new TreeConfigurationBuilder(BlockStateProvider.fromJson(json.get("trunk_provider")),
                StraightTrunkPlacer.fromJson(json.get("trunk_placer")), BlockStateProvider.fromJson(json.get("foliage_provider")),
                BlobFoliagePlacer.fromJson(json.get("foliage_placer")), TwoLayersFeatureSize.fromJson(json.get("minimum_size")));
        List<TreeDecorator> decorators = new ArrayList<>();
        json.getAsJsonArray("decorators").forEach(d -> decorators.add(TreeDecorator.CODEC.decode(d)));
        b.decorators = List.copyOf(decorators);
        b.dirtProvider = BlockStateProvider.fromJson(json.get("dirt_provider"));
        b.ignoreVines = json.has("ignore_vines") && json.get("ignore_vines").getAsBoolean();
        b.forceDirt = json.has("force_dirt") && json.get("force_dirt").getAsBoolean();
        return b.build();
    }

    public static class TreeConfigurationBuilder {
        private final BlockStateProvider trunkProvider, foliageProvider;
        private final StraightTrunkPlacer trunkPlacer;
        private final BlobFoliagePlacer foliagePlacer;
        private final TwoLayersFeatureSize minimumSize;
        private BlockStateProvider dirtProvider = BlockStateProvider.simple(Blocks.DIRT);
        private List<TreeDecorator> decorators = List.of();
        private boolean ignoreVines, forceDirt;

        public TreeConfigurationBuilder(BlockStateProvider trunkProvider, StraightTrunkPlacer trunkPlacer, BlockStateProvider foliageProvider,
                                        BlobFoliagePlacer foliagePlacer, TwoLayersFeatureSize minimumSize) {
            this.trunkProvider = trunkProvider;
            this.trunkPlacer = trunkPlacer;
            this.foliageProvider = foliageProvider;
            this.foliagePlacer = foliagePlacer;
            this.minimumSize = minimumSize;
        }

        public TreeConfigurationBuilder decorators(List<TreeDecorator> decorators) { this.decorators = decorators; return this; }

        public TreeConfiguration build() { return new TreeConfiguration(this); }
    }
}
