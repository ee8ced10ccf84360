/*
 * A block that reports a fixed enchanting power bonus and otherwise behaves as a plain block built
 * from the given properties.
 */
package com.belbetix.marvelousmaterials.block.wood;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class MMBookshelfBlock extends Block
{

    public MMBookshelfBlock(BlockBehaviour.Properties settings)
    {
        super(settings);
    }

    /**
     * Gives 1.0 whatever the state, level or position.
     */
    public float getEnchantPowerBonus(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        return 1.0F;
    }
}
