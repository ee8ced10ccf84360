/*
 * Inherits all vanilla dirt path behaviour, including its lowered top, and overrides nothing; only
 * the properties differ.
 */
package com.belbetix.marvelousmaterials.block.vegetation.earth;

import net.minecraft.world.level.block.DirtPathBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class OrnamentalPathBlock extends DirtPathBlock {
    public OrnamentalPathBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
