// Stand-in for Minecraft's Inventory: a player's 36 main slots (0-8 the hotbar, selected one held), 4 armour and 1 offhand.
package net.minecraft.world.entity.player;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public static final int INVENTORY_SIZE = 36;
    public final NonNullList<ItemStack> items = NonNullList.withSize(INVENTORY_SIZE, ItemStack.EMPTY);
    public final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.EMPTY);
    public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
    private final List<NonNullList<ItemStack>> compartments = List.of(items, armor, offhand);
    public int selected;
    public final Player player;

    public Inventory(Player player) { this.player = player; }

    public ItemStack getSelected() { return selected >= 0 && selected < 9 ? items.get(selected) : ItemStack.EMPTY; }

    // Merges into matching stacks (held, offhand, then the rest), then fills empty main slots; true if any of it went in
    public boolean add(ItemStack stack) {
        if (stack.isEmpty()) return false;
        int before = stack.getCount();
        if (stack.isStackable()) {
            mergeInto(getSelected(), stack);
            mergeInto(offhand.get(0), stack);
            for (ItemStack slot : items) mergeInto(slot, stack);
        }
        for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
            if (items.get(i).isEmpty()) {
                items.set(i, stack.copyWithCount(Math.min(stack.getCount(), stack.getMaxStackSize())));
                stack.shrink(items.get(i).getCount());
            }
        }
        if (!stack.isEmpty() && player.hasInfiniteMaterials()) stack.setCount(0);
        return stack.getCount() < before;
    }

    private void mergeInto(ItemStack slot, ItemStack stack) {
        if (stack.isEmpty() || slot.isEmpty() || !ItemStack.isSameItemSameComponents(slot, stack)) return;
        int moved = Math.min(stack.getCount(), Math.min(slot.getMaxStackSize(), getMaxStackSize()) - slot.getCount());
        if (moved <= 0) return;
        slot.grow(moved);
        stack.shrink(moved);
    }

    public int countItem(Item item) {
        int n = 0;
        for (NonNullList<ItemStack> list : compartments) for (ItemStack s : list) if (s.is(item)) n += s.getCount();
        return n;
    }

    private NonNullList<ItemStack> compartment(int slot) { return slot < 36 ? items : slot < 40 ? armor : offhand; }
    private int index(int slot) { return slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40; }

    @Override public int getContainerSize() { return 41; }
    @Override public boolean isEmpty() { return compartments.stream().allMatch(l -> l.stream().allMatch(ItemStack::isEmpty)); }
    /**
     * A slot past 40 indexes the one-slot offhand list and throws, where Minecraft's getItem gives
     * EMPTY.
     */
    @Override public ItemStack getItem(int slot) { return compartment(slot).get(index(slot)); }
    @Override public ItemStack removeItem(int slot, int count) { return ContainerHelper.removeItem(compartment(slot), index(slot), count); }
    @Override public ItemStack removeItemNoUpdate(int slot) { return ContainerHelper.takeItem(compartment(slot), index(slot)); }
    @Override public void setItem(int slot, ItemStack stack) { compartment(slot).set(index(slot), stack); }
    /**
     * Minecraft counts each change here; this stub records nothing.
     */
    @Override public void setChanged() {}
    @Override public boolean stillValid(Player player) { return !this.player.isRemoved(); }
    @Override public void clearContent() { compartments.forEach(NonNullList::clear); }
}
