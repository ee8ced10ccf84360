/*
 * Gives the mod's chest block a chest block entity by reusing vanilla chest behaviour unchanged,
 * only binding it to the mod's own registered chest block entity type.
 */
package com.belbetix.marvelousmaterials.block.entity.chest;

import com.belbetix.marvelousmaterials.init.MMBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class MMChestBlockEntity extends ChestBlockEntity {
    public MMChestBlockEntity(BlockPos pos, BlockState state) {
        super(MMBlockEntities.MM_CHEST.get(), pos, state);
    }
}
