/*
 * Log-style pillar block that always burns like a vanilla log. When an axe strips it, it swaps to
 * the block MMStrippables pairs with it and keeps its axis.
 */
package com.belbetix.marvelousmaterials.block.wood;

import com.belbetix.marvelousmaterials.block.tree.log.MMStrippables;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.ItemAbilities;
import net.neoforged.neoforge.common.ItemAbility;

public class MMFlammableRotatedPillarBlock extends RotatedPillarBlock {

    public MMFlammableRotatedPillarBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public boolean isFlammable(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return true;
    }

    @Override
    public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // Flammability 5 and spread speed 5 are the pair vanilla gives oak logs, used here for
        // every face and state.
        return 5;
    }

    @Override
    public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return 5;
    }

    @Nullable
    @Override
    public BlockState getToolModifiedState(BlockState state, UseOnContext context, ItemAbility itemAbility, boolean simulate) {
        if (itemAbility == ItemAbilities.AXE_STRIP) {
            // Keyed by this block instance; a block with no entry gets null and falls through to
            // the default handling.
            Block stripped = MMStrippables.STRIPPABLES.get(this);
            if (stripped != null) {
                // Copying AXIS keeps a sideways log sideways once stripped; the stripped block
                // must have an AXIS property or setValue throws.
                return stripped.defaultBlockState().setValue(AXIS, state.getValue(AXIS));
            }
        }
        return super.getToolModifiedState(state, context, itemAbility, simulate);
    }
}
