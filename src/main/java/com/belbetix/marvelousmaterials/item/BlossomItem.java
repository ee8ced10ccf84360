/*
 * A plain item; the constructor takes a block but passes only the properties to Item.
 */
package com.belbetix.marvelousmaterials.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public class BlossomItem extends Item {

    public BlossomItem (Block block, Properties properties){
        super(properties);
    }

}
