/*
 * A plain item with no behavior beyond Item's defaults.
 */
package com.belbetix.marvelousmaterials.item;

import net.minecraft.world.item.Item;

public class PigmentItem extends Item {
    public PigmentItem(Properties pProperties) {
        super(pProperties);

    }
}
