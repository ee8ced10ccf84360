// Stand-in for Minecraft's BrightnessCombiner: the light of a (double) chest; the stand-in has no lighting, so the light handed in passes through.
package net.minecraft.client.renderer.blockentity;

import it.unimi.dsi.fastutil.ints.Int2IntFunction;

import net.minecraft.world.level.block.DoubleBlockCombiner;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.LidBlockEntity;

public class BrightnessCombiner<S extends BlockEntity & LidBlockEntity> implements DoubleBlockCombiner.Combiner<S, Int2IntFunction> {
    /**
     * Both halves pass the light through here, while Minecraft's combines the world light of the
     * two positions.
     */
    @Override public Int2IntFunction acceptDouble(S first, S second) { return light -> light; }

    @Override public Int2IntFunction acceptSingle(S single) { return light -> light; }

    @Override public Int2IntFunction acceptNone() { return light -> light; }
}
