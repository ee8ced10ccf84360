/*
 * Tree decorator that, for every log the tree placed, rolls once for each of the four horizontal
 * neighbours. It sets the fairy glow cup's default state on any rolled neighbour that is air. The
 * codec reads one probability limited to 0..1, and type() links the decorator to its registered
 * type so it can be serialized inside tree configurations.
 */
package com.belbetix.marvelousmaterials.world.feature.tree.decorator.trunk;

import com.belbetix.marvelousmaterials.init.MMTreeDecoratorTypes;
import com.belbetix.marvelousmaterials.registration.MMCoreRegistrations;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecorator;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecoratorType;

public class FairyGlowCupDecorator extends TreeDecorator {
    /**
     * Decoding rejects a probability outside 0 to 1.
     */
    public static final MapCodec<FairyGlowCupDecorator> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.floatRange(0.0f, 1.0f).fieldOf("probability").forGetter(decorator -> decorator.probability)
    ).apply(instance, FairyGlowCupDecorator::new));

    /**
     * Chance per side. For example, 0.25 on a five-log tree means 20 rolls and about 5 cups
     * expected, fewer where a side is not air.
     */
    private final float probability;

    public FairyGlowCupDecorator(float probability) {
        this.probability = probability;
    }

    @Override
    protected TreeDecoratorType<?> type() {
        // Works only after MMTreeDecoratorTypes has registered this type.
        return MMTreeDecoratorTypes.FAIRY_GLOW_CUP_DECORATOR.get();
    }

    @Override
    public void place(Context context) {
        RandomSource random = context.random();
        // logs() gives every log position the tree placed, not only the lowest column.
        for (BlockPos trunkPos : context.logs()) {
            // Only attempt to place fairy glow cups on the N, S, E, W sides of the trunk
            tryPlaceGlowCup(random, trunkPos.west(), context);
            tryPlaceGlowCup(random, trunkPos.east(), context);
            tryPlaceGlowCup(random, trunkPos.north(), context);
            tryPlaceGlowCup(random, trunkPos.south(), context);
        }
    }

    private void tryPlaceGlowCup(RandomSource random, BlockPos sidePos, Context context) {
        // nextFloat runs before the air check, so each side uses one random draw even when it is
        // blocked; swapping the order would change the layout a given seed produces.
        if (random.nextFloat() < this.probability && context.isAir(sidePos)) {
            context.setBlock(sidePos, MMCoreRegistrations.FAIRY_GLOW_CUP.get().defaultBlockState());
        }
    }
}
