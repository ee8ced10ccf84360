/*
 * Hangs vine columns off the sides of a tree's trunk during tree generation. The codec carries a
 * probability in [0, 1] and a block id, as the leaf decorator does. place walks the logs from the
 * last list entry to the first and skips every log at the Y of the first entry. For each remaining
 * log it rolls once per horizontal side through tryPlaceVineOnSide, then makes one weaker roll for
 * a column under the log. Both paths end in an addHangingVine overload that resolves the block
 * through getVineBlock and fills downwards.
 */
package com.belbetix.marvelousmaterials.world.feature.tree.decorator.trunk;

import com.belbetix.marvelousmaterials.block.tree.foliage.MMVineBlock;
import com.belbetix.marvelousmaterials.init.MMTreeDecoratorTypes;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecorator;
import net.minecraft.world.level.levelgen.feature.treedecorators.TreeDecoratorType;

public class MMTrunkVineDecorator extends TreeDecorator {
    /**
     * Decodes probability, limited to 0.0–1.0, and vine_block as a resource location; encoding
     * reads them back from the getters.
     */
    public static final MapCodec<MMTrunkVineDecorator> CODEC;

    static {
        System.out.println("[MMTrunkVineDecorator] Attempting to initialize CODEC...");
        // A failure here is printed and rethrown, so class initialization fails rather than
        // leaving CODEC unassigned.
        try {
            CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
                    Codec.floatRange(0.0f, 1.0f).fieldOf("probability").forGetter(decorator -> {
                        System.out.println("[MMTrunkVineDecorator.CODEC] forGetter(probability) called. Decorator: " + decorator);
                        return decorator.probability;
                    }),
                    ResourceLocation.CODEC.fieldOf("vine_block").forGetter(decorator -> {
                        System.out.println("[MMTrunkVineDecorator.CODEC] forGetter(vine_block) called. Decorator: " + decorator + ", vineBlockId: " + decorator.vineBlockId);
                        return decorator.vineBlockId;
                    })
            ).apply(instance, (probability, vineBlockId) -> {
                System.out.println("[MMTrunkVineDecorator.CODEC] apply method called with probability: " + probability + ", vineBlockId: " + vineBlockId);
                return new MMTrunkVineDecorator(probability, vineBlockId);
            }));
            System.out.println("[MMTrunkVineDecorator] CODEC initialized successfully.");
        } catch (Exception e) {
            System.err.println("!!!!!!!!!!!!!!!!!! [MMTrunkVineDecorator] ERROR Initializing CODEC !!!!!!!!!!!!!!!!!!");
            System.err.println("Error message: " + e.getMessage());
            e.printStackTrace();
            throw new RuntimeException("Failed to initialize MMTrunkVineDecorator.CODEC", e);
        }
    }

    @Override
    protected TreeDecoratorType<?> type() {
        System.out.println("[MMTrunkVineDecorator] type() called. Returning MM_TRUNK_VINES.");
        // Links this decorator to its registered type, which serialization dispatches on.
        return MMTreeDecoratorTypes.MM_TRUNK_VINES.get();
    }

    private final float probability;
    private final ResourceLocation vineBlockId;
    /**
     * Created once by getVineBlock and kept per instance. It is outside the codec, and the
     * constructor leaves it null.
     */
    private transient Supplier<Block> vineBlockSupplier;

    public MMTrunkVineDecorator(float probability, ResourceLocation vineBlockId) {
        System.out.println("[MMTrunkVineDecorator] Constructor called with probability: " + probability + ", vineBlockId: " + vineBlockId);
        this.probability = probability;
        this.vineBlockId = vineBlockId;
    }

    /**
     * Each call queries the block registry again through the cached supplier. An unknown id
     * resolves to air in the defaulted block registry. That draws a warning unless the id is
     * minecraft:air, and both addHangingVine overloads then place nothing.
     */
    private Block getVineBlock() {
        System.out.println("[MMTrunkVineDecorator] getVineBlock() called. Current vineBlockSupplier: " + (vineBlockSupplier != null ? "initialized" : "null"));
        if (this.vineBlockSupplier == null) {
            System.out.println("[MMTrunkVineDecorator] Initializing vineBlockSupplier for ID: " + this.vineBlockId);
            this.vineBlockSupplier = () -> {
                Block resolvedBlock = BuiltInRegistries.BLOCK.get(this.vineBlockId);
                System.out.println("[MMTrunkVineDecorator] Resolved foliage block for ID " + this.vineBlockId + " to: " + (resolvedBlock != null ? resolvedBlock.getName() : "null"));
                return resolvedBlock;
            };
        }
        Block block = this.vineBlockSupplier.get();
        if (block == Blocks.AIR && !this.vineBlockId.equals(ResourceLocation.fromNamespaceAndPath("minecraft", "air"))) {
            System.err.println("[MMTrunkVineDecorator] WARNING: Trunk foliage block '" + this.vineBlockId + "' resolved to AIR. Check block ID and registration!");
        }
        System.out.println("[MMTrunkVineDecorator] getVineBlock() returning: " + (block != null ? block.getName() : "null"));
        return block;
    }

    @Override
    public void place(Context context) {
        System.out.println("[MMTrunkVineDecorator] place(Context) called for decorator with probability: " + this.probability + ", vineBlockId: " + this.vineBlockId);
        RandomSource random = context.random();
        // The logs list is the only input walked here. An empty list ends the method before the
        // first entry is read.
        List<BlockPos> trunkPositions = context.logs();

        System.out.println("[MMTrunkVineDecorator] Trunk positions found: " + trunkPositions.size());
        if (trunkPositions.isEmpty()) {
            System.out.println("[MMTrunkVineDecorator] No trunk positions found, skipping foliage placement.");
            return;
        }

        // Every log sharing this Y is skipped below, not just a single block. For a single-column
        // trunk whose first entry is its bottom log, that leaves the bottom block bare.
        int baseTrunkY = trunkPositions.get(0).getY();
        System.out.println("[MMTrunkVineDecorator] Base trunk Y position: " + baseTrunkY);

        // Logs are visited from the last entry back to the first. A column hung beside one log can
        // occupy the side or below cells of logs visited later, which then fail their air checks,
        // so changing this order changes the result.
        for (int i = trunkPositions.size() - 1; i >= 0; i--) {
            BlockPos trunkPos = trunkPositions.get(i);
            System.out.println("[MMTrunkVineDecorator] Processing trunk position: " + trunkPos);
            if (trunkPos.getY() == baseTrunkY) {
                System.out.println("[MMTrunkVineDecorator] Skipping lowest trunk block at " + trunkPos);
                continue;
            }

            // Only attempt to place foliage on the N, S, E, W sides
            tryPlaceVineOnSide(random, trunkPos.west(), MMVineBlock.EAST, context); // The vine's EAST face touches the trunk
            tryPlaceVineOnSide(random, trunkPos.east(), MMVineBlock.WEST, context);
            tryPlaceVineOnSide(random, trunkPos.north(), MMVineBlock.SOUTH, context);
            tryPlaceVineOnSide(random, trunkPos.south(), MMVineBlock.NORTH, context);

            // Slight chance for hanging foliage below the trunk block if air is below
            if (random.nextFloat() < (this.probability / 2.0f)) { // Make it half as likely as the main side attempts
                BlockPos belowTrunkPos = trunkPos.below();
                if (context.isAir(belowTrunkPos)) {
                    System.out.println("[MMTrunkVineDecorator] Attempting to place hanging foliage below trunk at " + belowTrunkPos);
                    addHangingVine(belowTrunkPos, context); // Default hanging placement
                }
            }
        }
    }

    /**
     * The roll is drawn before the air check, so a blocked side still consumes one random value.
     */
    private void tryPlaceVineOnSide(RandomSource random, BlockPos sidePos, BooleanProperty face, Context context) {
        System.out.println("[MMTrunkVineDecorator] tryPlaceVineOnSide called for targetPos: " + sidePos + ", faceProperty: " + face.getName());
        if (random.nextFloat() < this.probability && context.isAir(sidePos)) { // Use the main decorator probability for side vines
            System.out.println("[MMTrunkVineDecorator] Placing foliage on side at " + sidePos);
            addHangingVine(sidePos, face, context);
        } else {
            System.out.println("[MMTrunkVineDecorator] Skipping side foliage placement at " + sidePos + " (probability/not air).");
        }
    }

    /**
     * Sets face on the start block and on up to four air blocks beneath it, stopping at the first
     * non-air cell, so a column is one to five blocks tall. The vine block's state must define
     * face for setValue to succeed. Example: starting at y 80 with stone at y 77 fills y 80, 79
     * and 78.
     */
    private void addHangingVine(BlockPos startPos, BooleanProperty face, Context context) {
        System.out.println("[MMTrunkVineDecorator] addHangingVine (with faceProperty) called for startPos: " + startPos);
        Block actualVineBlock = getVineBlock();
        if (actualVineBlock != null && actualVineBlock != Blocks.AIR) {
            System.out.println("[MMTrunkVineDecorator] Placing foliage block at " + startPos + " with state: " + actualVineBlock.defaultBlockState().setValue(face, true));
            context.setBlock(startPos, actualVineBlock.defaultBlockState().setValue(face, true));
            int length = 4;
            BlockPos currentPos = startPos.below();
            while (context.isAir(currentPos) && length > 0) {
                System.out.println("[MMTrunkVineDecorator] Extending foliage downwards to " + currentPos);
                context.setBlock(currentPos, actualVineBlock.defaultBlockState().setValue(face, true));
                currentPos = currentPos.below();
                length--;
            }
        } else {
            System.err.println("[MMTrunkVineDecorator] Skipping trunk foliage placement (with faceProperty): Actual foliage block for ID " + this.vineBlockId + " was null or AIR.");
        }
    }

    /**
     * Follows the same column rule as the other overload, but uses the block's default state with
     * no face set. It serves the cell directly under a log.
     */
    private void addHangingVine(BlockPos startPos, Context context) {
        System.out.println("[MMTrunkVineDecorator] addHangingVine (without faceProperty) called for startPos: " + startPos);
        Block actualVineBlock = getVineBlock();
        if (actualVineBlock != null && actualVineBlock != Blocks.AIR) {
            System.out.println("[MMTrunkVineDecorator] Placing hanging foliage at " + startPos);
            context.setBlock(startPos, actualVineBlock.defaultBlockState()); // No BooleanProperty, just place the block
            // The column extends up to four blocks beyond the start, so one hung under a log at y
            // 64 reaches at most y 59.
            int length = 4;
            BlockPos currentPos = startPos.below();
            while (context.isAir(currentPos) && length > 0) {
                System.out.println("[MMTrunkVineDecorator] Extending hanging foliage downwards to " + currentPos);
                context.setBlock(currentPos, actualVineBlock.defaultBlockState());
                currentPos = currentPos.below();
                length--;
            }
        } else {
            System.err.println("[MMTrunkVineDecorator] Skipping trunk foliage placement (hanging, no face): Actual foliage block for ID " + this.vineBlockId + " was null or AIR.");
        }
    }
}
