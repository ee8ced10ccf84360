/*
 * Acts exactly as vanilla VineBlock with the given properties; the subclass gives these vines a
 * block type of their own.
 */
package com.belbetix.marvelousmaterials.block.tree.foliage;

import net.minecraft.world.level.block.VineBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class MMVineBlock extends VineBlock {
    public MMVineBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
