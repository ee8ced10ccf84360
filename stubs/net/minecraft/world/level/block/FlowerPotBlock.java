// Stand-in for Minecraft's (NeoForge-patched) FlowerPotBlock: the empty pot keeps the plant-id -> potted-block map; a plant used on it gives the potted block, and an empty hand takes the plant back out.
package net.minecraft.world.level.block;

import java.util.*;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.*;

public class FlowerPotBlock extends Block {
    private static final VoxelShape SHAPE = Block.box(5.0, 0.0, 5.0, 11.0, 6.0, 11.0);
    private final Map<ResourceLocation, Supplier<? extends Block>> fullPots;
    @Nullable private final Supplier<FlowerPotBlock> emptyPot;
    private final Supplier<? extends Block> potted;

    // The pot made while Blocks.FLOWER_POT is not yet set is the empty pot itself; any other adds its plant to the empty pot
    public FlowerPotBlock(Block content, Properties properties) {
        this(Blocks.FLOWER_POT == null ? null : () -> (FlowerPotBlock) Blocks.FLOWER_POT, () -> content, properties);
        if (Blocks.FLOWER_POT != null) ((FlowerPotBlock) Blocks.FLOWER_POT).addPlant(BuiltInRegistries.BLOCK.getKey(content), () -> this);
    }

    public FlowerPotBlock(@Nullable Supplier<FlowerPotBlock> emptyPot, Supplier<? extends Block> content, Properties properties) {
        super(properties);
        this.potted = content;
        this.emptyPot = emptyPot;
        this.fullPots = emptyPot == null ? new HashMap<>() : Collections.emptyMap();
    }

    public FlowerPotBlock getEmptyPot() { return emptyPot == null ? this : emptyPot.get(); }
    public Block getPotted() { return potted.get(); }
    private boolean isEmpty() { return potted.get() == Blocks.AIR; }

    public void addPlant(ResourceLocation flower, Supplier<? extends Block> fullPot) {
        if (getEmptyPot() != this) throw new IllegalArgumentException("Cannot add plant to non-empty pot: " + this);
        fullPots.put(flower, fullPot);
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return SHAPE; }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        Block plantPot = stack.getItem() instanceof BlockItem blockItem
                ? getEmptyPot().fullPots.getOrDefault(BuiltInRegistries.BLOCK.getKey(blockItem.getBlock()), () -> Blocks.AIR).get() : Blocks.AIR;
        BlockState pottedState = plantPot.defaultBlockState();
        if (pottedState.isAir()) return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        if (!isEmpty()) return ItemInteractionResult.CONSUME;
        level.setBlock(pos, pottedState, UPDATE_ALL);
        if (!player.getAbilities().instabuild) stack.shrink(1);
        return ItemInteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        if (isEmpty()) return InteractionResult.CONSUME;
        ItemStack plant = new ItemStack(potted.get());
        // When the inventory is full this stub spills the plant at the pot, whereas Minecraft has
        // the player drop it.
        if (!player.getInventory().add(plant)) Block.popResource(level, pos, plant);
        level.setBlock(pos, getEmptyPot().defaultBlockState(), UPDATE_ALL);
        return InteractionResult.sidedSuccess(level.isClientSide);
    }
}
