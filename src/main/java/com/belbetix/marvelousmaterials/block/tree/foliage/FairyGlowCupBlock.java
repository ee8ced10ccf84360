/*
 * Plain Block subclass with no overrides, so everything it does comes from the properties passed
 * in.
 */
package com.belbetix.marvelousmaterials.block.tree.foliage;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class FairyGlowCupBlock extends Block {
    public FairyGlowCupBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
