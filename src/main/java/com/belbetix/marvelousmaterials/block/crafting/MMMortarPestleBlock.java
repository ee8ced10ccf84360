/*
 * Mortar and pestle block backed by a MMMortarPestleBlockEntity. Using it with an item moves one
 * of that item into the entity's two slots, and using it with an empty hand asks the entity to
 * grind. Breaking it drops whatever the slots still hold. All slot changes happen on the server.
 */
package com.belbetix.marvelousmaterials.block.crafting;

import com.belbetix.marvelousmaterials.block.entity.crafting.MMMortarPestleBlockEntity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class MMMortarPestleBlock extends Block implements EntityBlock {

    public MMMortarPestleBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pPos, BlockState pState) {
        return new MMMortarPestleBlockEntity(pPos, pState);
    }

    // An item in hand goes into the mortar, one at a time
    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        if (stack.isEmpty()) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION; // An empty hand grinds
        }
        if (level.isClientSide) {
            return ItemInteractionResult.SUCCESS; // The slots are kept on the server
        }
        // addItem splits one item off the held stack, so the player's stack shrinks by one on
        // success and is left unchanged when both slots are full.
        if (level.getBlockEntity(pos) instanceof MMMortarPestleBlockEntity mortarEntity && mortarEntity.addItem(stack)) {
            return ItemInteractionResult.SUCCESS;
        }
        // SKIP keeps the game from falling through to useWithoutItem, so holding an item never
        // grinds; this is also returned when no mortar block entity is found.
        return ItemInteractionResult.SKIP_DEFAULT_BLOCK_INTERACTION; // Both slots full
    }

    // An empty hand grinds what the mortar holds
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        if (!level.isClientSide && level.getBlockEntity(pos) instanceof MMMortarPestleBlockEntity mortarEntity) {
            mortarEntity.grind(player);
        }
        // sidedSuccess gives SUCCESS on the client, which swings the arm, and CONSUME on the
        // server.
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    public void onRemove(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        if (!pState.is(pNewState.getBlock())) { // If block is actually being removed
            if (pLevel.getBlockEntity(pPos) instanceof MMMortarPestleBlockEntity mortarEntity) {
                // getItems is the entity's live two-entry list, so empty slots are passed here
                // too.
                for (ItemStack heldItem : mortarEntity.getItems()) {
                    Block.popResource(pLevel, pPos, heldItem);
                }
            }
        }
        // Runs after the drops because the base onRemove takes the block entity away, after which
        // getBlockEntity would find nothing to drop.
        super.onRemove(pState, pLevel, pPos, pNewState, pIsMoving);
    }
}
