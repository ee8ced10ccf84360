/*
 * Vanilla flower built with an empty suspicious stew effect list, so stew made from it grants no
 * effect.
 */
package com.belbetix.marvelousmaterials.block.vegetation.flower;

import net.minecraft.world.item.component.SuspiciousStewEffects;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class MMFlowerBlock extends FlowerBlock {
    public MMFlowerBlock(BlockBehaviour.Properties properties) {
        super(SuspiciousStewEffects.EMPTY, properties);
    }
}
