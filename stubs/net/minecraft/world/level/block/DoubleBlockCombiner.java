// Stand-in for Minecraft's DoubleBlockCombiner: the shape of a "single, double or no block" result and the combiner that reads it.
package net.minecraft.world.level.block;

public class DoubleBlockCombiner {
    public interface Combiner<S, T> {
        T acceptDouble(S first, S second);
        T acceptSingle(S single);
        T acceptNone();
    }

    public interface NeighborCombineResult<S> {
        <T> T apply(Combiner<? super S, T> combiner);
    }
}
