/*
 * Short-lived flower block that deletes itself on its first scheduled tick.
 */
package com.belbetix.marvelousmaterials.block.vegetation.flower;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class FlowerGrassBlock extends Block {
    public FlowerGrassBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    // Walk flowers placed by Floral Feet are removed by the tick it schedules
    @Override
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Any scheduled tick, whatever queued it, replaces the block with air and updates
        // neighbours; nothing in this class schedules one.
        level.setBlockAndUpdate(pos, Blocks.AIR.defaultBlockState());
    }
}
