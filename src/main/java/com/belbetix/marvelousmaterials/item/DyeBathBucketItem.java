/*
 * A bucket of dye bath fluid that carries one DyeColorProperties colour. Used on a plain vanilla
 * cauldron, it replaces that block with a full dye bath cauldron of the bucket's colour and,
 * outside creative mode, leaves an empty bucket in the hand. Any other target gets ordinary
 * BucketItem behaviour.
 */
package com.belbetix.marvelousmaterials.item;

import com.belbetix.marvelousmaterials.block.crafting.DyeBathCauldronBlock;
import com.belbetix.marvelousmaterials.registration.MMCoreRegistrations;
import com.belbetix.marvelousmaterials.util.DyeColorProperties;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.FlowingFluid;

public class DyeBathBucketItem extends BucketItem {

    /**
     * This is copied into the cauldron's COLOR property when the bucket is poured.
     */
    private final DyeColorProperties colorProperties;

    public DyeBathBucketItem(FlowingFluid fluid, DyeColorProperties colorProperties, Item.Properties pProperties) {
        super(fluid, pProperties);
        this.colorProperties = colorProperties;
    }

    public DyeColorProperties getColorProperties() {
        return colorProperties;
    }

    // Poured into a vanilla cauldron, the bucket makes a full dye bath cauldron of its colour
    @Override
    public InteractionResult useOn(UseOnContext pContext) {
        Level level = pContext.getLevel();
        BlockPos clickedPos = pContext.getClickedPos();
        Player player = pContext.getPlayer();

        // Only Blocks.CAULDRON itself matches, so water, lava or dye bath cauldrons go to normal
        // bucket handling.
        if (!level.getBlockState(clickedPos).is(Blocks.CAULDRON)) {
            return super.useOn(pContext);
        }

        // The world change and the bucket swap happen on the server only, and the client just
        // reports the use.
        if (!level.isClientSide) {
            // FILL_LEVEL 3 is the top of the property's 0 to 3 range; HEATED and STAINED keep
            // their default false.
            level.setBlock(clickedPos, MMCoreRegistrations.DYE_BATH_CAULDRON.get().defaultBlockState()
                    .setValue(DyeBathCauldronBlock.COLOR, colorProperties)
                    .setValue(DyeBathCauldronBlock.FILL_LEVEL, 3), Block.UPDATE_ALL);
            // UseOnContext may carry no player, and then no hand is changed. Creative players
            // (instabuild) keep the full bucket.
            if (player != null && !player.getAbilities().instabuild) {
                player.setItemInHand(pContext.getHand(), new ItemStack(Items.BUCKET));
            }
        }
        // This gives SUCCESS on the client, which swings the arm, and CONSUME on the server.
        return InteractionResult.sidedSuccess(level.isClientSide);
    }
}
