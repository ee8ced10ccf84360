// Stand-in for Minecraft's DoorBlock: a two-block door; placing it sets the upper half too, and each half follows the other.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;

import net.minecraft.core.*;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.*;

public class DoorBlock extends Block {
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
    public static final BooleanProperty OPEN = BlockStateProperties.OPEN;
    public static final EnumProperty<DoorHingeSide> HINGE = BlockStateProperties.DOOR_HINGE;
    public static final BooleanProperty POWERED = BlockStateProperties.POWERED;
    public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.DOUBLE_BLOCK_HALF;
    private final BlockSetType type;

    public DoorBlock(BlockSetType type, Properties properties) {
        super(properties);
        this.type = type;
        registerDefaultState(defaultBlockState().setValue(FACING, Direction.NORTH).setValue(OPEN, false).setValue(HINGE, DoorHingeSide.LEFT)
                .setValue(POWERED, false).setValue(HALF, DoubleBlockHalf.LOWER));
    }

    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(HALF, FACING, OPEN, HINGE, POWERED); }

    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        BlockPos pos = context.getClickedPos();
        // Minecraft also refuses a door whose top would pass the build limit; this stub only
        // checks that the space above is replaceable.
        if (!context.getLevel().getBlockState(pos.above()).canBeReplaced(context)) return null;
        // OPEN and POWERED stay false here, while Minecraft sets them from redstone.
        return defaultBlockState().setValue(FACING, context.getHorizontalDirection()).setValue(HINGE, hinge(context)).setValue(HALF, DoubleBlockHalf.LOWER);
    }

    // Beside another door the hinge goes on the far side; otherwise on the side of the door the player clicked away from
    private DoorHingeSide hinge(BlockPlaceContext context) {
        BlockPos pos = context.getClickedPos();
        Direction facing = context.getHorizontalDirection();
        BlockState left = context.getLevel().getBlockState(pos.relative(facing.getCounterClockWise()));
        BlockState right = context.getLevel().getBlockState(pos.relative(facing.getClockWise()));
        boolean leftDoor = left.is(this) && left.getValue(HALF) == DoubleBlockHalf.LOWER;
        boolean rightDoor = right.is(this) && right.getValue(HALF) == DoubleBlockHalf.LOWER;
        // Minecraft also weighs solid blocks on each side before using the click point; this stub
        // looks only at doors.
        if (leftDoor != rightDoor) return leftDoor ? DoorHingeSide.RIGHT : DoorHingeSide.LEFT;
        Vec3 at = context.getClickLocation();
        double dx = at.x - pos.getX(), dz = at.z - pos.getZ();
        int sx = facing.getStepX(), sz = facing.getStepZ();
        return (sx < 0 && dz < 0.5) || (sx > 0 && dz > 0.5) || (sz < 0 && dx > 0.5) || (sz > 0 && dx < 0.5) ? DoorHingeSide.RIGHT : DoorHingeSide.LEFT;
    }

    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        level.setBlock(pos.above(), state.setValue(HALF, DoubleBlockHalf.UPPER), UPDATE_ALL);
    }

    // The half that lost its partner goes; a half next to a door half takes that half's values
    @Override
    protected BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        DoubleBlockHalf half = state.getValue(HALF);
        // Minecraft also removes a lower half left without support below; here other directions
        // change nothing.
        if (direction != half.getDirectionToOther()) return state;
        return neighborState.getBlock() instanceof DoorBlock && neighborState.getValue(HALF) != half
                ? neighborState.setValue(HALF, half) : Blocks.AIR.defaultBlockState();
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        if (!type.canOpenByHand()) return InteractionResult.PASS;
        state = state.cycle(OPEN);
        level.setBlock(pos, state, 10);
        BlockPos otherPos = pos.relative(state.getValue(HALF).getDirectionToOther());
        BlockState other = level.getBlockState(otherPos);
        if (other.is(this) && other.getValue(HALF) != state.getValue(HALF)) level.setBlock(otherPos, other.setValue(OPEN, state.getValue(OPEN)), 10);
        return InteractionResult.sidedSuccess(level.isClientSide);
    }
}
