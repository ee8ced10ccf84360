// Stand-in for NeoForge's ItemStackHandler: an item handler whose slots accept any stack unless a subclass says otherwise.
package net.neoforged.neoforge.items;

import net.minecraft.world.item.ItemStack;

public class ItemStackHandler {
    public boolean isItemValid(int slot, ItemStack stack) {
        return true;
    }
}
