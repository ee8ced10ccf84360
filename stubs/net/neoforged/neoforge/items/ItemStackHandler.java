// Stand-in for NeoForge's ItemStackHandler: an item handler of a number of slots, which accept any stack unless a subclass says otherwise.
package net.neoforged.neoforge.items;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class ItemStackHandler {
    protected NonNullList<ItemStack> stacks;

    public ItemStackHandler(int size) {
        stacks = NonNullList.withSize(size, ItemStack.EMPTY);
    }

    public boolean isItemValid(int slot, ItemStack stack) {
        return true;
    }
}
