/*
 * A chest block whose block entity type comes from the mod's registered chest entry, and which
 * creates the mod's own chest block entity when placed.
 */
package com.belbetix.marvelousmaterials.block.wood;

import com.belbetix.marvelousmaterials.block.entity.chest.MMChestBlockEntity;
import com.belbetix.marvelousmaterials.init.MMBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class MMChestBlock extends ChestBlock {
    public MMChestBlock(BlockBehaviour.Properties pProperties) {
        // The method reference defers looking up the registry entry until the chest asks for its
        // type, rather than resolving it at construction.
        super(pProperties, MMBlockEntities.MM_CHEST::get);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pPos, BlockState pState) {
        return new MMChestBlockEntity(pPos, pState);
    }
}
