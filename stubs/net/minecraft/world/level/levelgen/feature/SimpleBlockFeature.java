// Stand-in for Minecraft's SimpleBlockFeature: its one block state, set where that state can survive.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;

public class SimpleBlockFeature extends Feature<SimpleBlockConfiguration> {
    public SimpleBlockFeature() { super(SimpleBlockConfiguration::fromJson); }

    @Override
    public boolean place(SimpleBlockConfiguration config, LevelAccessor level, RandomSource random, BlockPos origin) {
        BlockState state = config.toPlace().getState(random, origin);
        if (!state.canSurvive(level, origin)) return false;
        // This sets one block only, while the game's feature also places the upper half of a
        // double plant.
        level.setBlock(origin, state, Block.UPDATE_CLIENTS);
        return true;
    }
}
