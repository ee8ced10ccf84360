// Stand-in for Minecraft's ByIdMap: an id-to-value lookup over a continuous id range.
package net.minecraft.util;

import java.util.function.IntFunction;
import java.util.function.ToIntFunction;

public final class ByIdMap {
    public enum OutOfBoundsStrategy { ZERO }

    @SuppressWarnings("unchecked")
    public static <T> IntFunction<T> continuous(ToIntFunction<T> idGetter, T[] values, OutOfBoundsStrategy strategy) {
        T[] byId = (T[]) new Object[values.length];
        for (T v : values) byId[idGetter.applyAsInt(v)] = v;
        int n = byId.length;
        return id -> id >= 0 && id < n ? byId[id] : byId[0];
    }
}
