// Stand-in for Minecraft's ChestBlock: a chest facing the placer that pairs LEFT/RIGHT with a like chest beside it, and opens its block entity's menu.
package net.minecraft.world.level.block;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.BlockHitResult;

public class ChestBlock extends AbstractChestBlock<ChestBlockEntity> {
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
    public static final EnumProperty<ChestType> TYPE = BlockStateProperties.CHEST_TYPE;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;

    public ChestBlock(Properties properties, Supplier<BlockEntityType<? extends ChestBlockEntity>> blockEntityType) {
        super(properties, blockEntityType);
        registerDefaultState(defaultBlockState().setValue(FACING, Direction.NORTH).setValue(TYPE, ChestType.SINGLE).setValue(WATERLOGGED, false));
    }

    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(FACING, TYPE, WATERLOGGED); }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new ChestBlockEntity(pos, state); }

    // The direction from a chest half to its other half
    public static Direction getConnectedDirection(BlockState state) {
        Direction facing = state.getValue(FACING);
        return state.getValue(TYPE) == ChestType.LEFT ? facing.getClockWise() : facing.getCounterClockWise();
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        ChestType type = ChestType.SINGLE;
        Direction facing = context.getHorizontalDirection().getOpposite();
        Direction clicked = context.getClickedFace();
        boolean sneaking = context.isSecondaryUseActive();
        if (clicked.getAxis().isHorizontal() && sneaking) {
            Direction partner = candidatePartnerFacing(context, clicked.getOpposite());
            if (partner != null && partner.getAxis() != clicked.getAxis()) {
                facing = partner;
                type = partner.getCounterClockWise() == clicked.getOpposite() ? ChestType.RIGHT : ChestType.LEFT;
            }
        }
        if (type == ChestType.SINGLE && !sneaking) {
            if (facing == candidatePartnerFacing(context, facing.getClockWise())) type = ChestType.LEFT;
            else if (facing == candidatePartnerFacing(context, facing.getCounterClockWise())) type = ChestType.RIGHT;
        }
        // Vanilla also sets WATERLOGGED from the fluid at the spot, but this stub always leaves it
        // false.
        return defaultBlockState().setValue(FACING, facing).setValue(TYPE, type);
    }

    @Nullable
    private Direction candidatePartnerFacing(BlockPlaceContext context, Direction direction) {
        BlockState state = context.getLevel().getBlockState(context.getClickedPos().relative(direction));
        return state.is(this) && state.getValue(TYPE) == ChestType.SINGLE ? state.getValue(FACING) : null;
    }

    // A single chest joins a chest half that points at it; a half whose partner went becomes single
    @Override
    protected BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        if (neighborState.is(this) && direction.getAxis().isHorizontal()) {
            ChestType neighborType = neighborState.getValue(TYPE);
            if (state.getValue(TYPE) == ChestType.SINGLE && neighborType != ChestType.SINGLE && state.getValue(FACING) == neighborState.getValue(FACING)
                    && getConnectedDirection(neighborState) == direction.getOpposite()) {
                return state.setValue(TYPE, neighborType.getOpposite());
            }
        } else if (state.getValue(TYPE) != ChestType.SINGLE && getConnectedDirection(state) == direction) {
            return state.setValue(TYPE, ChestType.SINGLE);
        }
        return state;
    }

    // The right half comes first in a double chest
    @Override
    public DoubleBlockCombiner.NeighborCombineResult<? extends ChestBlockEntity> combine(BlockState state, Level level, BlockPos pos, boolean override) {
        // The override argument is ignored. Vanilla uses it to skip its blocked-chest check, and
        // this stub never makes that check.
        if (!(level.getBlockEntity(pos) instanceof ChestBlockEntity chest)) return DoubleBlockCombiner.Combiner::acceptNone;
        ChestType type = state.getValue(TYPE);
        if (type != ChestType.SINGLE) {
            BlockPos otherPos = pos.relative(getConnectedDirection(state));
            BlockState other = level.getBlockState(otherPos);
            if (other.is(this) && other.getValue(TYPE) == type.getOpposite() && level.getBlockEntity(otherPos) instanceof ChestBlockEntity otherChest)
                return type == ChestType.RIGHT ? new Combined(chest, otherChest) : new Combined(otherChest, chest);
        }
        return new Combined(chest, null);
    }

    private record Combined(ChestBlockEntity first, @Nullable ChestBlockEntity second) implements DoubleBlockCombiner.NeighborCombineResult<ChestBlockEntity> {
        public <T> T apply(DoubleBlockCombiner.Combiner<? super ChestBlockEntity, T> c) { return second == null ? c.acceptSingle(first) : c.acceptDouble(first, second); }
    }

    @Override
    @Nullable
    protected MenuProvider getMenuProvider(BlockState state, Level level, BlockPos pos) {
        // Vanilla builds one menu over both halves of a double chest. This stub opens only this
        // block entity's own menu.
        return level.getBlockEntity(pos) instanceof MenuProvider provider ? provider : null;
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        if (level.isClientSide) return InteractionResult.SUCCESS;
        MenuProvider provider = getMenuProvider(state, level, pos);
        // Vanilla also awards the open-chest statistic and angers nearby piglins here. This stub
        // does neither.
        if (provider != null) player.openMenu(provider);
        return InteractionResult.CONSUME;
    }

    // The chest's items drop when it is removed
    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        if (!state.is(newState.getBlock()) && level.getBlockEntity(pos) instanceof Container container) {
            // Vanilla scatters the contents with random offsets and updates comparators. Here each
            // stack drops at the block centre.
            for (int i = 0; i < container.getContainerSize(); i++) Block.popResource(level, pos, container.removeItemNoUpdate(i));
        }
        super.onRemove(state, level, pos, newState, movedByPiston);
    }
}
