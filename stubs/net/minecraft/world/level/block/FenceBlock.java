// Stand-in for Minecraft's FenceBlock: four side connections, to fences, fence gates and full opaque blocks, kept up to date as neighbours change.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.phys.shapes.Shapes;

public class FenceBlock extends Block {
    public static final BooleanProperty NORTH = BlockStateProperties.NORTH;
    public static final BooleanProperty EAST = BlockStateProperties.EAST;
    public static final BooleanProperty SOUTH = BlockStateProperties.SOUTH;
    public static final BooleanProperty WEST = BlockStateProperties.WEST;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;

    public FenceBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(NORTH, false).setValue(EAST, false).setValue(SOUTH, false)
                .setValue(WEST, false).setValue(WATERLOGGED, false));
    }

    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(NORTH, EAST, WEST, SOUTH, WATERLOGGED); }

    private static BooleanProperty side(Direction d) {
        return switch (d) { case NORTH -> NORTH; case EAST -> EAST; case SOUTH -> SOUTH; case WEST -> WEST; default -> null; };
    }

    private boolean connectsTo(BlockState neighbor, BlockGetter level, BlockPos neighborPos, Direction towards) {
        // Any fence joins any fence here, while Minecraft keeps nether brick fences apart from
        // wooden ones.
        if (neighbor.getBlock() instanceof FenceBlock) return true;
        if (neighbor.getBlock() instanceof FenceGateBlock) return neighbor.getValue(FenceGateBlock.FACING).getAxis() != towards.getAxis();
        // Minecraft checks for a sturdy face and excepts blocks such as melons; this stub wants an
        // opaque full cube.
        return neighbor.canOcclude() && neighbor.getShape(level, neighborPos) == Shapes.block();
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        BlockState state = defaultBlockState();
        for (Direction d : Direction.Plane.HORIZONTAL) {
            BlockPos n = context.getClickedPos().relative(d);
            state = state.setValue(side(d), connectsTo(context.getLevel().getBlockState(n), context.getLevel(), n, d));
        }
        return state;
    }

    @Override
    protected BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        BooleanProperty p = side(direction);
        return p == null ? state : state.setValue(p, connectsTo(neighborState, level, neighborPos, direction));
    }
}
