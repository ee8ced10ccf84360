// Stand-in for Minecraft's TreeFeature: a plain trunk from the log provider, a blob of leaves from the foliage provider,
// then the configuration's decorators run over those positions.
package net.minecraft.world.level.levelgen.feature;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecorator;

public class TreeFeature extends Feature<TreeConfiguration> {
    public TreeFeature() { super(TreeConfiguration::fromJson); }

    @Override
    public boolean place(TreeConfiguration config, LevelAccessor level, RandomSource random, BlockPos origin) {
        int height = config.trunkPlacer.getTreeHeight(random);
        for (int y = 0; y < height; y++) if (y > 0 && !level.getBlockState(origin.above(y)).isAir()) return false;
        Set<BlockPos> logs = new LinkedHashSet<>(), leaves = new LinkedHashSet<>();
        for (int y = 0; y < height; y++) {
            BlockPos pos = origin.above(y);
            // No dirt is set under the trunk, so dirtProvider and forceDirt go unused here, while
            // the game's tree puts the dirt provider's block beneath its trunk.
            level.setBlock(pos, config.trunkProvider.getState(random, pos), Block.UPDATE_ALL);
            logs.add(pos);
        }
        for (BlockPos pos : config.foliagePlacer.foliage(random, origin.above(height))) {
            if (!level.getBlockState(pos).isAir()) continue;
            level.setBlock(pos, config.foliageProvider.getState(random, pos), Block.UPDATE_ALL);
            leaves.add(pos);
        }
        TreeDecorator.Context context = new TreeDecorator.Context(level,
                (pos, state) -> level.setBlock(pos, state, Block.UPDATE_ALL), random, logs, leaves);
        for (TreeDecorator decorator : config.decorators) decorator.place(context);
        return true;
    }
}
