// Stand-in for Minecraft's SurfaceRules: the surface rule sources the mod builds (block states, sequences, conditioned
// rules; biome, floor and water-level conditions) and a plain evaluator: which block a rule gives at a surface position.
package net.minecraft.world.level.levelgen;

import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;

public class SurfaceRules {
    /** The topmost solid block of a column (stone depth from above of at most 1). */
    public static final ConditionSource ON_FLOOR = c -> c.stoneDepthAbove() <= 1;

    /** Where a block is: its biome, its height, its 1-based depth below the surface, the water surface height above it
     *  (Integer.MIN_VALUE for none) and the column's surface depth. */
    public record Context(ResourceKey<Biome> biome, int blockY, int stoneDepthAbove, int waterHeight, int surfaceDepth) {
    }

    public interface ConditionSource {
        boolean test(Context context);
    }

    public interface RuleSource {
        /** The block state this rule gives there, or null when it gives none. */
        @Nullable BlockState tryApply(Context context);
    }

    public static RuleSource state(BlockState state) { return c -> state; }

    public static RuleSource ifTrue(ConditionSource condition, RuleSource rule) { return c -> condition.test(c) ? rule.tryApply(c) : null; }

    public static RuleSource sequence(RuleSource... rules) {
        List<RuleSource> list = List.of(rules);
        return c -> {
            for (RuleSource rule : list) {
                BlockState state = rule.tryApply(c);
                if (state != null) return state;
            }
            return null;
        };
    }

    @SafeVarargs
    public static ConditionSource isBiome(ResourceKey<Biome>... biomes) {
        // Set.of throws on a repeated biome; Minecraft's isBiome accepts repeats.
        Set<ResourceKey<Biome>> set = Set.of(biomes);
        return c -> set.contains(c.biome());
    }

    /** At or above the water surface, the block moved by offset, the surface by surfaceDepthMultiplier times the surface depth. */
    public static ConditionSource waterBlockCheck(int offset, int surfaceDepthMultiplier) {
        return c -> c.waterHeight() == Integer.MIN_VALUE || c.blockY() + offset >= c.waterHeight() + c.surfaceDepth() * surfaceDepthMultiplier;
    }
}
