/*
 * Hangs short vine columns off tree leaves during tree generation. The codec reads a probability
 * in [0, 1] and a block id. place walks every leaf and rolls once per horizontal side. For each
 * success next to an air cell it calls addHangingVine, which resolves the block through
 * getVineBlock and writes a column whose face property points back at the leaf. Nothing is placed
 * when the id resolves to air.
 */
package com.belbetix.marvelousmaterials.world.feature.tree.decorator.leaf;

import com.belbetix.marvelousmaterials.block.tree.foliage.MMVineBlock;
import com.belbetix.marvelousmaterials.init.MMTreeDecoratorTypes;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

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

public class MMLeafVineDecorator extends TreeDecorator {
    /**
     * Decodes probability, limited to 0.0–1.0, and vine_block as a resource location, and encodes
     * them back through the getters. These two values are enough to rebuild a decorator.
     */
    public static final MapCodec<MMLeafVineDecorator> CODEC;

    static {
        System.out.println("[MMLeafVineDecorator] Attempting to initialize CODEC...");
        // Any failure while building the codec is printed and rethrown, so class initialization
        // fails instead of leaving CODEC unassigned.
        try {
            CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
                    Codec.floatRange(0.0f, 1.0f).fieldOf("probability").forGetter(decorator -> {
                        System.out.println("[MMLeafVineDecorator.CODEC] forGetter(probability) called. Decorator: " + decorator);
                        return decorator.probability;
                    }),
                    ResourceLocation.CODEC.fieldOf("vine_block").forGetter(decorator -> {
                        System.out.println("[MMLeafVineDecorator.CODEC] forGetter(vine_block) called. Decorator: " + decorator + ", vineBlockId: " + decorator.vineBlockId);
                        return decorator.vineBlockId;
                    })
            ).apply(instance, (probability, vineBlockId) -> {
                System.out.println("[MMLeafVineDecorator.CODEC] apply method called with probability: " + probability + ", vineBlockId: " + vineBlockId);
                return new MMLeafVineDecorator(probability, vineBlockId);
            }));
            System.out.println("[MMLeafVineDecorator] CODEC initialized successfully.");
        } catch (Exception e) {
            System.err.println("!!!!!!!!!!!!!!!!!! [MMLeafVineDecorator] ERROR Initializing CODEC !!!!!!!!!!!!!!!!!!");
            System.err.println("Error message: " + e.getMessage());
            e.printStackTrace();
            throw new RuntimeException("Failed to initialize MMLeafVineDecorator.CODEC", e);
        }
    }

    @Override
    protected TreeDecoratorType<?> type() {
        System.out.println("[MMLeafVineDecorator] type() called. Returning MM_LEAF_VINES.");
        // Ties this decorator to its registered type, which serialization dispatches on.
        return MMTreeDecoratorTypes.MM_LEAF_VINES.get();
    }

    private final float probability;
    private final ResourceLocation vineBlockId;
    /**
     * Created on first use by getVineBlock and kept per instance. It is outside the codec, and the
     * constructor leaves it null.
     */
    private transient Supplier<Block> vineBlockSupplier;

    public MMLeafVineDecorator(float probability, ResourceLocation vineBlockId) {
        System.out.println("[MMLeafVineDecorator] Constructor called with probability: " + probability + ", vineBlockId: " + vineBlockId);
        this.probability = probability;
        this.vineBlockId = vineBlockId;
    }

    /**
     * Only the supplier is cached, so each call still asks the block registry for vineBlockId. An
     * unknown id comes back as air from the defaulted block registry. That triggers the warning
     * unless the id really is minecraft:air, and addHangingVine then skips placement.
     */
    private Block getVineBlock() {
        System.out.println("[MMLeafVineDecorator] getVineBlock() called. Current vineBlockSupplier: " + (vineBlockSupplier != null ? "initialized" : "null"));
        if (this.vineBlockSupplier == null) {
            System.out.println("[MMLeafVineDecorator] Initializing vineBlockSupplier for ID: " + this.vineBlockId);
            this.vineBlockSupplier = () -> {
                Block resolvedBlock = BuiltInRegistries.BLOCK.get(this.vineBlockId);
                System.out.println("[MMLeafVineDecorator] Resolved foliage block for ID " + this.vineBlockId + " to: " + resolvedBlock.getName());
                return resolvedBlock;
            };
        }
        Block block = this.vineBlockSupplier.get();
        if (block == Blocks.AIR && !this.vineBlockId.equals(ResourceLocation.fromNamespaceAndPath("minecraft", "air"))) {
            System.err.println("[MMLeafVineDecorator] WARNING: Vine block '" + this.vineBlockId + "' resolved to AIR. Check block ID and registration!");
        }
        System.out.println("[MMLeafVineDecorator] getVineBlock() returning: " + (block != null ? block.getName() : "null"));
        return block;
    }

    @Override
    public void place(Context context) {
        System.out.println("[MMLeafVineDecorator] apply(Context) called for decorator with probability: " + this.probability + ", vineBlockId: " + this.vineBlockId);
        RandomSource random = context.random();
        // Each leaf gets four independent rolls, one per side, so with probability 0.25 a leaf
        // with air on all four sides starts one vine on average. Each roll is drawn before the air
        // check, so every leaf consumes four random values whatever its surroundings.
        context.leaves().forEach(pos -> {
            if (random.nextFloat() < this.probability) {
                BlockPos west = pos.west();
                if (context.isAir(west)) {
                    // The vine sits west of the leaf, so its EAST face is set to attach it to the
                    // leaf; the other three sides mirror this.
                    addHangingVine(west, MMVineBlock.EAST, context);
                }
            }
            if (random.nextFloat() < this.probability) {
                BlockPos east = pos.east();
                if (context.isAir(east)) {
                    addHangingVine(east, MMVineBlock.WEST, context);
                }
            }
            if (random.nextFloat() < this.probability) {
                BlockPos north = pos.north();
                if (context.isAir(north)) {
                    addHangingVine(north, MMVineBlock.SOUTH, context);
                }
            }
            if (random.nextFloat() < this.probability) {
                BlockPos south = pos.south();
                if (context.isAir(south)) {
                    addHangingVine(south, MMVineBlock.NORTH, context);
                }
            }
        });
    }

    /**
     * Places the start block and then up to four more straight down, stopping at the first non-air
     * cell. Every block gets the same face set to true, which requires the vine block's state to
     * define that property. Example: starting at y 70 with air down to y 60 fills y 70 through 66,
     * while a solid block at y 68 limits it to 70 and 69.
     */
    private void addHangingVine(BlockPos pos, BooleanProperty face, Context context) {
        System.out.println("[MMLeafVineDecorator] addHangingVine called for pos: " + pos);
        Block actualVineBlock = getVineBlock();
        if (actualVineBlock != null && actualVineBlock != Blocks.AIR) {
            System.out.println("[MMLeafVineDecorator] Placing foliage block at " + pos + " with state: " + actualVineBlock.defaultBlockState().setValue(face, true));
            context.setBlock(pos, actualVineBlock.defaultBlockState().setValue(face, true));
            int length = 4;
            BlockPos currentPos = pos.below();
            while (context.isAir(currentPos) && length > 0) {
                System.out.println("[MMLeafVineDecorator] Extending foliage to " + currentPos);
                context.setBlock(currentPos, actualVineBlock.defaultBlockState().setValue(face, true));
                currentPos = currentPos.below();
                length--;
            }
        } else {
            System.err.println("[MMLeafVineDecorator] Skipping foliage placement: Actual foliage block for ID " + this.vineBlockId + " was null or AIR.");
        }
    }
}
