/*
 * Inherits all vanilla grass block behaviour, such as bonemeal growth, and overrides nothing; only
 * the properties differ.
 */
package com.belbetix.marvelousmaterials.block.vegetation.earth;

import net.minecraft.world.level.block.GrassBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class OrnamentalGrassBlock extends GrassBlock {
    public OrnamentalGrassBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }
}
