// Stand-in for Minecraft's AbstractChestBlock: a chest block that can combine with its neighbour half (its subclasses make
// their block entities, so the type it is given is not kept).
package net.minecraft.world.level.block;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public abstract class AbstractChestBlock<E extends BlockEntity> extends Block implements EntityBlock {
    protected AbstractChestBlock(Properties properties, Supplier<BlockEntityType<? extends E>> blockEntityType) { super(properties); }

    public abstract DoubleBlockCombiner.NeighborCombineResult<? extends ChestBlockEntity> combine(BlockState state, Level level, BlockPos pos, boolean override);
}
