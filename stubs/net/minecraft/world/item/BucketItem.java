// Stand-in for Minecraft's BucketItem: an item holding a fluid (or none, for the empty bucket); used, it takes up the
// source fluid looked at, or pours its own fluid's source block there.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class BucketItem extends Item {
    public final Fluid content;

    public BucketItem(Fluid content, Properties properties) {
        super(properties);
        this.content = content;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        BlockHitResult hit = getPlayerPOVHitResult(level, player, content == Fluids.EMPTY ? ClipContext.Fluid.SOURCE_ONLY : ClipContext.Fluid.NONE);
        if (hit.getType() != HitResult.Type.BLOCK) return InteractionResultHolder.pass(stack);
        BlockPos pos = hit.getBlockPos();
        if (content == Fluids.EMPTY) {
            FluidState fluid = level.getFluidState(pos);
            // Reads only the source fluid, whereas Minecraft picks up through the block's bucket
            // pickup, so waterlogged blocks and powder snow also fill it.
            Item filled = fluid.isSource() ? fluid.getType().getBucket() : Items.AIR;
            if (filled == Items.AIR) return InteractionResultHolder.fail(stack);
            level.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL | Block.UPDATE_IMMEDIATE);
            return InteractionResultHolder.sidedSuccess(fill(stack, player, new ItemStack(filled)), level.isClientSide);
        }
        BlockPlaceContext context = new BlockPlaceContext(player, hand, stack, hit);
        BlockState clicked = level.getBlockState(pos);
        BlockPos target = clicked.isAir() || clicked.canBeReplaced(context) ? pos : pos.relative(hit.getDirection());
        BlockState there = level.getBlockState(target);
        if (!there.isAir() && !there.canBeReplaced(context)) return InteractionResultHolder.fail(stack);
        // Sets the fluid block outright; Minecraft fills waterloggable blocks, boils water away in
        // ultrawarm dimensions and plays a sound.
        level.setBlock(target, content.defaultFluidState().createLegacyBlock(), Block.UPDATE_ALL | Block.UPDATE_IMMEDIATE);
        return InteractionResultHolder.sidedSuccess(player.hasInfiniteMaterials() ? stack : new ItemStack(Items.BUCKET), level.isClientSide);
    }

    // The empty stack gives up one item for the filled one (kept aside in creative)
    private static ItemStack fill(ItemStack empty, Player player, ItemStack filled) {
        if (player.hasInfiniteMaterials()) {
            if (player.getInventory().countItem(filled.getItem()) == 0) player.getInventory().add(filled);
            return empty;
        }
        empty.shrink(1);
        if (empty.isEmpty()) return filled;
        if (!player.getInventory().add(filled)) player.drop(filled, false);
        return empty;
    }
}
