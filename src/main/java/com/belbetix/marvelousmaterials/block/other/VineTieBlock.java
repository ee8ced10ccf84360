/*
 * Adds no behaviour to Block; the properties it is built with alone decide how it acts.
 */
package com.belbetix.marvelousmaterials.block.other;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class VineTieBlock extends Block {
    public VineTieBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
