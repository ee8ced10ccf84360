package com.belbetix.marvelousmaterials.block.entity.crafting;

import com.belbetix.marvelousmaterials.init.MMBlockEntities;
import com.belbetix.marvelousmaterials.init.MMRecipes;
import com.belbetix.marvelousmaterials.recipe.MortarPestleRecipe;
import com.belbetix.marvelousmaterials.recipe.MortarPestleRecipeInput;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class MMMortarPestleBlockEntity extends BlockEntity {
    // Slot 0 and slot 1 of the recipe input, in that order
    private final NonNullList<ItemStack> items = NonNullList.withSize(2, ItemStack.EMPTY);

    public MMMortarPestleBlockEntity(BlockPos pPos, BlockState pState) {
        super(MMBlockEntities.MORTAR_PESTLE_BE.get(), pPos, pState);
    }

    public NonNullList<ItemStack> getItems() {
        return items;
    }

    /**
     * Puts one of the given stack into the first empty slot.
     * @return false if both slots are full
     */
    public boolean addItem(ItemStack stack) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isEmpty()) {
                items.set(i, stack.split(1));
                setChanged();
                return true;
            }
        }
        return false;
    }

    /**
     * Grinds the two slots by the matching mortar and pestle recipe: one of each ingredient the recipe uses is taken
     * and the player gets the result. With no matching recipe nothing is taken. Server side only.
     */
    public void grind(Player player) {
        MortarPestleRecipeInput input = new MortarPestleRecipeInput(items.get(0), items.get(1));
        Optional<RecipeHolder<MortarPestleRecipe>> recipeHolder = this.level.getRecipeManager().getRecipeFor(MMRecipes.MORTAR_PESTLE_TYPE.get(), input, this.level);
        if (recipeHolder.isEmpty()) {
            return;
        }
        MortarPestleRecipe recipe = recipeHolder.get().value();
        ItemStack result = recipe.assemble(input, this.level.registryAccess());

        items.get(0).shrink(1);
        if (recipe.inputItem2() != null) {
            items.get(1).shrink(1);
        }
        setChanged();

        if (!player.getInventory().add(result)) { // Try adding to inventory
            Block.popResource(this.level, this.worldPosition, result); // Drop if inventory full
        }
    }

    @Override
    protected void loadAdditional(CompoundTag pTag, HolderLookup.Provider registries) {
        super.loadAdditional(pTag, registries);
        ContainerHelper.loadAllItems(pTag, this.items, registries);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        ContainerHelper.saveAllItems(tag, this.items, registries);
    }
}
