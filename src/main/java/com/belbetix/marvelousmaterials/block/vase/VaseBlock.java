/*
 * A block that holds at most one plant in its block entity, with the HAS_PLANT state property set
 * to match. On the server, a main-hand use on an empty vase with a tagged block item stores that
 * block's default state and sets HAS_PLANT. Unless the player is in creative mode, it also uses up
 * one item. A sneaking main-hand use on a filled vase returns the plant item and empties the vase.
 * When the block is replaced by a different block, onRemove drops the stored plant. The outline
 * shape is fixed and is the same whether or not a plant is held.
 */
package com.belbetix.marvelousmaterials.block.vase;

import com.belbetix.marvelousmaterials.block.entity.vase.VaseBlockEntity;
import com.belbetix.marvelousmaterials.init.MMTags;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class VaseBlock extends Block implements EntityBlock {
    /**
     * Set to true or false in the same step as each setPlantState call in useItemOn. This lets the
     * block state show a plant without reading the block entity.
     */
    public static final BooleanProperty HAS_PLANT = BooleanProperty.create("has_plant");
    public VaseBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // A newly placed vase starts out empty.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(HAS_PLANT, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.add(HAS_PLANT);
    }

    /**
     * Builds ten boxes on every call, in units of 1/16 of a block. For example, the floor runs
     * from 6 to 10 on x and z and is half a pixel high. The walls are one pixel thick, at x 5–6
     * and 10–11. The rim sits at y 5–6, so the whole shape is 6/16 tall. The shape ignores pState.
     */
    @Override
    public VoxelShape getShape(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // Define the Neck shape
        VoxelShape NECK_SHAPE = Block.box(6, 4, 6, 10, 5, 10);

        // Define the Base shape
        VoxelShape BASE_SHAPE = Block.box(6, 0, 6, 10, .5, 10);

        // Define the Middle and Top parts - build the vase form here
        VoxelShape MIDDLE_E_SHAPE = Block.box(10, 1, 6, 11, 4, 10);
        VoxelShape MIDDLE_W_SHAPE = Block.box(5, 1, 6, 6, 4, 10);
        VoxelShape TOP_E_SHAPE = Block.box(10, 5, 6, 11, 6, 10);
        VoxelShape TOP_W_SHAPE = Block.box(5, 5, 6, 6, 6, 10);
        VoxelShape TOP_S_SHAPE = Block.box(6, 5, 10, 10, 6, 11);
        VoxelShape TOP_N_SHAPE = Block.box(6, 5, 5, 10, 6, 6);
        VoxelShape MIDDLE_N_SHAPE = Block.box(6, 1, 5, 10, 4, 6);
        VoxelShape MIDDLE_S_SHAPE = Block.box(6, 1, 10, 10, 4, 11);


        // Combine shapes using Shapes.or()
        VoxelShape combinedShape = Shapes.or(
                NECK_SHAPE,
                BASE_SHAPE,
                MIDDLE_E_SHAPE,
                MIDDLE_W_SHAPE,
                TOP_E_SHAPE,
                TOP_W_SHAPE,
                TOP_S_SHAPE,
                TOP_N_SHAPE,
                MIDDLE_N_SHAPE,
                MIDDLE_S_SHAPE
        );

        // Merges the touching boxes into a simpler shape before returning it.
        return combinedShape.optimize();
    }

    @Override
    public RenderShape getRenderShape(BlockState pState) {
        return RenderShape.MODEL;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pPos, BlockState pState) {
        // Each vase gets its own entity, which stores the plant state that useItemOn and onRemove
        // read.
        return new VaseBlockEntity(pPos, pState);
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // Off-hand uses on the server skip this block and reach the final PASS. This way, one
        // click is handled only through the main hand.
        if (!level.isClientSide && hand == InteractionHand.MAIN_HAND) { // Process interaction on server side
            BlockEntity blockEntity = level.getBlockEntity(pos);
            if (blockEntity instanceof VaseBlockEntity vaseBlockEntity) {
                ItemStack heldStack = player.getItemInHand(hand);
                // A stored AIR block marks an empty vase, and that chooses between placing and
                // removing.
                Block currentPlantBlock = vaseBlockEntity.getPlantState().getBlock(); // Get current plant block

                if (currentPlantBlock == Blocks.AIR) {
                    // --- Trying to PLACE a plant ---
                    if (!heldStack.isEmpty() && heldStack.getItem() instanceof BlockItem) {
                        Block placedBlock = ((BlockItem) heldStack.getItem()).getBlock();
                        if (isValidPlant(placedBlock)) {
                            // Stores the block's default state, so properties from the held item
                            // are not kept.
                            vaseBlockEntity.setPlantState(placedBlock.defaultBlockState());
                            // UPDATE_ALL notifies neighbours and sends the HAS_PLANT change to
                            // clients.
                            level.setBlock(pos, state.setValue(VaseBlock.HAS_PLANT, true), Block.UPDATE_ALL);
                            level.playSound(null, pos, SoundEvents.GRASS_PLACE, SoundSource.BLOCKS, 1.0F, 1.0F); // Place sound
                            // Creative players keep the item they used.
                            if (!player.getAbilities().instabuild) {
                                heldStack.shrink(1); // Consume item
                            }
                            return ItemInteractionResult.SUCCESS;
                        }
                    }
                } else {
                    // --- Trying to REMOVE the plant ---
                    if (player.isShiftKeyDown()) { // Use Shift + Click for removal
                        // If the plant block has no item form, this stack is empty. In that case
                        // nothing is given back, the plant stays, and the call passes through.
                        ItemStack plantStack = new ItemStack(currentPlantBlock.asItem());
                        if (!plantStack.isEmpty()) {
                            // Give item back or drop it
                            if (!player.getInventory().add(plantStack)) { // Try adding to inventory
                                // The item is dropped at the vase only when the inventory could
                                // not take it.
                                Block.popResource(level, pos, plantStack); // Drop if inventory full
                            }
                            // The entity is cleared before the state update, so both agree by the
                            // time clients are notified.
                            vaseBlockEntity.setPlantState(Blocks.AIR.defaultBlockState());
                            level.setBlock(pos, state.setValue(VaseBlock.HAS_PLANT, false), Block.UPDATE_ALL);
                            level.playSound(null, pos, SoundEvents.MOSS_PLACE, SoundSource.BLOCKS, 1.0F, 1.0F);
                            return ItemInteractionResult.SUCCESS;
                        }
                    }
                }
            }
            // If none of the above conditions were met, pass through to default interaction
        } else if (level.isClientSide) {
            // The client never acts and always defers to the default interaction. Only the server
            // changes the vase.
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }

        // Pass interaction to the default behaviour if nothing specific happened
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    private boolean isValidPlant(Block block) {
        // The tag is checked on the block's default state, so only the block type matters.
        return block.defaultBlockState().is(MMTags.Blocks.VASE_PLANTS);
    }

    @Override
    public void onRemove(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // Changes within this block, such as switching HAS_PLANT through setBlock, keep the block,
        // so they drop nothing. Only real replacement drops the plant.
        if (!pState.is(pNewState.getBlock())) { // If block is actually being removed
            BlockEntity blockEntity = pLevel.getBlockEntity(pPos);
            if (blockEntity instanceof VaseBlockEntity vaseBlockEntity) {
                Block storedPlant = vaseBlockEntity.getPlantState().getBlock();
                if (storedPlant != Blocks.AIR) {
                    // Drop the plant item
                    Block.popResource(pLevel, pPos, new ItemStack(storedPlant.asItem()));
                }
            }
        }
        // The base call comes last because it can remove the block entity that the drop above
        // reads.
        super.onRemove(pState, pLevel, pPos, pNewState, pIsMoving);
    }
}
