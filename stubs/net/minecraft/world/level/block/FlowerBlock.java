// Stand-in for Minecraft's FlowerBlock: a flower that survives on #minecraft:dirt (farmland is not modelled; suspicious stew
// is not modelled, so its effects are not kept).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.component.SuspiciousStewEffects;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

public class FlowerBlock extends Block {
    public FlowerBlock(SuspiciousStewEffects suspiciousStewEffects, Properties properties) { super(properties); }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) { return level.getBlockState(pos.below()).is(BlockTags.DIRT); }
}
