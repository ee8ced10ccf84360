// Stand-in for Minecraft's CeilingHangingSignBlock: a sign hanging from a ceiling, turned to face the placer in sixteenths.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class CeilingHangingSignBlock extends SignBlock {
    public static final IntegerProperty ROTATION = BlockStateProperties.ROTATION_16;
    public static final BooleanProperty ATTACHED = BlockStateProperties.ATTACHED;

    public CeilingHangingSignBlock(WoodType type, Properties properties) {
        super(type, properties);
        registerDefaultState(defaultBlockState().setValue(ROTATION, 0).setValue(ATTACHED, false).setValue(WATERLOGGED, false));
    }

    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(ROTATION, ATTACHED, WATERLOGGED); }

    /**
     * Always gives an unattached, dry state turned from the placer's rotation; Minecraft sets
     * ATTACHED and WATERLOGGED from the placement.
     */
    @Nullable
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) { return defaultBlockState().setValue(ROTATION, rotationSegment(context.getRotation() + 180.0F)); }
}
