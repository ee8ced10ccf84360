/*
 * A plain block with no behaviour beyond the properties handed to its constructor.
 */
package com.belbetix.marvelousmaterials.block.vegetation.flower;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class BlossomBlock extends Block {
    public BlossomBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
