/*
 * Defines a cauldron block whose block state holds the bath's colour, a fill level from 0 to 3,
 * and heated and stained flags, and which has a DyeBathCauldronBlockEntity at its position. Using
 * an item on the block is handed to that block entity's interact, and on the server the block
 * entity is ticked through DyeBathCauldronBlockEntity.tick. A random tick turns a heated bath that
 * is not yet stained into a stained one. It writes the new state to the world first and then
 * passes the same state to the block entity.
 */
package com.belbetix.marvelousmaterials.block.crafting;

import com.belbetix.marvelousmaterials.block.entity.crafting.DyeBathCauldronBlockEntity;
import com.belbetix.marvelousmaterials.util.DyeColorProperties;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

public class DyeBathCauldronBlock extends Block implements EntityBlock {
    /**
     * The colour takes its values from the DyeColorProperties constants, and the default state
     * sets WHITE.
     */
    public static final EnumProperty<DyeColorProperties> COLOR = EnumProperty.create("color", DyeColorProperties.class);
    /**
     * The range is 0 to 3 inclusive, so 3 is a full bath; DyeBathBucketItem places a bath at 3.
     */
    public static final IntegerProperty FILL_LEVEL = IntegerProperty.create("fill_level", 0, 3);
    public static final BooleanProperty HEATED = BooleanProperty.create("heated");
    public static final BooleanProperty STAINED = BooleanProperty.create("stained");

    public DyeBathCauldronBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // Any placement that sets no other values gets an empty, white, unheated, unstained bath.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(COLOR, DyeColorProperties.WHITE)
                .setValue(FILL_LEVEL, 0)
                .setValue(HEATED, false)
                .setValue(STAINED, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // All four properties must be added here, because setValue on a property the state
        // definition lacks throws IllegalArgumentException, and the constructor sets each of them.
        pBuilder.add(COLOR, FILL_LEVEL, HEATED, STAINED);
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pPos, BlockState pState) {
        return new DyeBathCauldronBlockEntity(pPos, pState);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Clients get a null ticker, so tick runs only on the server. The lambda casts the entity
        // to DyeBathCauldronBlockEntity, the type newBlockEntity creates, without comparing the
        // type argument.
        return level.isClientSide() ? null
                : (tickLevel, tickPos, tickState, blockEntity) -> DyeBathCauldronBlockEntity.tick(tickLevel, tickPos, tickState, (DyeBathCauldronBlockEntity) blockEntity);
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // With no block entity, or one of another class, the use falls through to default block
        // interaction instead of being handled here.
        if (level.getBlockEntity(pos) instanceof DyeBathCauldronBlockEntity dyeBathCauldronEntity) {
            return dyeBathCauldronEntity.interact(player, hand);
        }
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    // A heated bath turns to stain over time
    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // This fires at most once per bath: after STAINED is true the condition fails on every
        // later random tick, and an unheated bath never changes here.
        if (state.getValue(HEATED) && !state.getValue(STAINED)) {
            BlockState stainedState = state.setValue(STAINED, true);
            // UPDATE_ALL (flag 3) notifies neighbours and sends the change to clients.
            level.setBlock(pos, stainedState, Block.UPDATE_ALL);
            if (level.getBlockEntity(pos) instanceof DyeBathCauldronBlockEntity dyeBathCauldronEntity) {
                // The block entity is given the exact state just written, so it works from the
                // stained value rather than the state it held before.
                dyeBathCauldronEntity.updateStateFromBlock(stainedState);
            }
        }
    }
}
