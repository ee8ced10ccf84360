/*
 * Holds a five-slot item inventory that accepts a stack in a slot only when the stack carries the
 * tag assigned to that slot.
 */
package com.belbetix.marvelousmaterials.util;

import com.belbetix.marvelousmaterials.init.MMTags;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemStackHandler;

public class ItemStackValidator extends ItemStackHandler {
    public ItemStackValidator() {
        super(5); // Slot 0 blossoms, 1-2 pigments, 3-4 dark iron
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        // Any index outside 0 to 4, such as 5 or -1, falls through to the final false, so no stack
        // is valid there.
        if (slot == 0)
            return stack.is(MMTags.Items.BLOSSOMS);
        else if (slot == 1)
            return stack.is(MMTags.Items.PIGMENTS);
        else if (slot == 2)
            return stack.is(MMTags.Items.PIGMENTS);
        else if (slot == 3)
            return stack.is(MMTags.Items.DARK_IRON);
        else if (slot == 4)
            return stack.is(MMTags.Items.DARK_IRON);
        return false;
    }
}
