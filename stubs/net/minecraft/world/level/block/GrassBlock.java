// Stand-in for Minecraft's GrassBlock: a grass block with its SNOWY state (spreading is not modelled).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class GrassBlock extends Block {
    public static final BooleanProperty SNOWY = BlockStateProperties.SNOWY;

    public GrassBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(SNOWY, false));
    }

    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(SNOWY); }
}
