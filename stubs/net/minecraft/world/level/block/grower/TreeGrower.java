// Stand-in for Minecraft's TreeGrower: which configured tree feature a sapling grows into, placed from the level's registries (mega trees are not modelled).
package net.minecraft.world.level.block.grower;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public final class TreeGrower {
    public static final TreeGrower OAK = new TreeGrower("oak", 0.1F, Optional.empty(), Optional.empty(),
            Optional.of(vanilla("oak")), Optional.of(vanilla("fancy_oak")), Optional.of(vanilla("oak_bees_005")), Optional.of(vanilla("fancy_oak_bees_005")));

    private final float secondaryChance;
    private final Optional<ResourceKey<ConfiguredFeature<?, ?>>> tree, secondaryTree, flowers, secondaryFlowers;

    /**
     * The name, megaTree and secondaryMegaTree arguments are dropped, so this stub keeps no
     * by-name table or codec of growers and never tries a 2x2 mega tree, both of which the game's
     * TreeGrower has.
     */
    public TreeGrower(String name, float secondaryChance,
                      Optional<ResourceKey<ConfiguredFeature<?, ?>>> megaTree, Optional<ResourceKey<ConfiguredFeature<?, ?>>> secondaryMegaTree,
                      Optional<ResourceKey<ConfiguredFeature<?, ?>>> tree, Optional<ResourceKey<ConfiguredFeature<?, ?>>> secondaryTree,
                      Optional<ResourceKey<ConfiguredFeature<?, ?>>> flowers, Optional<ResourceKey<ConfiguredFeature<?, ?>>> secondaryFlowers) {
        this.secondaryChance = secondaryChance;
        this.tree = tree;
        this.secondaryTree = secondaryTree;
        this.flowers = flowers;
        this.secondaryFlowers = secondaryFlowers;
    }

    private static ResourceKey<ConfiguredFeature<?, ?>> vanilla(String path) {
        return ResourceKey.create(Registries.CONFIGURED_FEATURE, ResourceLocation.withDefaultNamespace(path));
    }

    @Nullable
    private ResourceKey<ConfiguredFeature<?, ?>> getConfiguredFeature(RandomSource random, boolean nearFlowers) {
        if (random.nextFloat() < secondaryChance) {
            if (nearFlowers && secondaryFlowers.isPresent()) return secondaryFlowers.get();
            if (secondaryTree.isPresent()) return secondaryTree.get();
        }
        return nearFlowers && flowers.isPresent() ? flowers.get() : tree.orElse(null);
    }

    private static boolean hasFlowers(ServerLevel level, BlockPos pos) {
        for (int dx = -2; dx <= 2; dx++)
            for (int dy = -1; dy <= 1; dy++)
                for (int dz = -2; dz <= 2; dz++)
                    if (level.getBlockState(pos.offset(dx, dy, dz)).is(BlockTags.FLOWERS)) return true;
        return false;
    }

    // Takes the sapling out, places the tree feature at its position, and puts the sapling back if the feature could not be placed
    public boolean growTree(ServerLevel level, ChunkGenerator generator, BlockPos pos, BlockState state, RandomSource random) {
        ResourceKey<ConfiguredFeature<?, ?>> key = getConfiguredFeature(random, hasFlowers(level, pos));
        if (key == null) return false;
        Holder<ConfiguredFeature<?, ?>> holder = level.registryAccess().<ConfiguredFeature<?, ?>>lookup(Registries.CONFIGURED_FEATURE).flatMap(l -> l.get(key)).orElse(null);
        if (holder == null) return false;
        BlockState replacement = level.getFluidState(pos).createLegacyBlock();
        level.setBlock(pos, replacement, Block.UPDATE_INVISIBLE);
        if (holder.value().place(level, generator, random, pos)) {
            if (level.getBlockState(pos) == replacement) level.sendBlockUpdated(pos, state, replacement, Block.UPDATE_CLIENTS);
            return true;
        }
        level.setBlock(pos, state, Block.UPDATE_INVISIBLE);
        return false;
    }
}
