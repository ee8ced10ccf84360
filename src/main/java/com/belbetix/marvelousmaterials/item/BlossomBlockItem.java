/*
 * A block item whose placement never succeeds: place is overridden to return FAIL, so using it
 * against a block never puts its block into the world.
 */
package com.belbetix.marvelousmaterials.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;

public class BlossomBlockItem extends BlockItem {

    public BlossomBlockItem (Block block, Properties properties){
        super(block, properties);
    }

    @Override
    public InteractionResult place(BlockPlaceContext pContext) {
        return InteractionResult.FAIL;

    }


}
