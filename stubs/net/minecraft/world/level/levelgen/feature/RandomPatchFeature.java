// Stand-in for Minecraft's RandomPatchFeature: its placed feature tried the configured number of times, each at a random
// offset within the horizontal and vertical spread of the origin.
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;

public class RandomPatchFeature extends Feature<RandomPatchConfiguration> {
    public RandomPatchFeature() { super(RandomPatchConfiguration::fromJson); }

    @Override
    public boolean place(RandomPatchConfiguration config, LevelAccessor level, RandomSource random, BlockPos origin) {
        int placed = 0, xz = config.xzSpread() + 1, y = config.ySpread() + 1;
        for (int i = 0; i < config.tries(); i++) {
            BlockPos pos = origin.offset(random.nextInt(xz) - random.nextInt(xz), random.nextInt(y) - random.nextInt(y), random.nextInt(xz) - random.nextInt(xz));
            if (config.feature().value().place(level, random, pos)) placed++;
        }
        return placed > 0;
    }
}
