/*
 * Leaves block that, when used on the server with the main hand, drops one blossom item matched to
 * that leaves block, plus a 5% chance of a floral essence item. The leaves-to-blossom table is
 * built once by initMap from the custom wood registrations and read by getBlossomForLeaves. Until
 * initMap has run, every lookup returns null and no blossom drops. There are two drop paths:
 * pruning shears without the Floral Fortune effect, which cost durability and play a sound, and
 * Floral Fortune while on the ground, which needs no item. The block is also flammable at fixed
 * rates.
 */
package com.belbetix.marvelousmaterials.block.tree.foliage;

import com.google.common.collect.ImmutableMap;
import com.belbetix.marvelousmaterials.init.MMEffects;
import com.belbetix.marvelousmaterials.init.MMWoodTypes;
import com.belbetix.marvelousmaterials.registration.MMCoreRegistrations;
import com.belbetix.marvelousmaterials.registration.MMCustomWoodRegistrations;
import com.mojang.logging.LogUtils;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.slf4j.Logger;

public class MMLeafBlock extends LeavesBlock {
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Full 16×16×16 cube, exposed through getSHAPE.
     */
    private static final VoxelShape SHAPE = Block.box(0, 0, 0, 16, 16, 16);

    /**
     * Stays null until initMap runs, then holds an immutable table.
     */
    private static Map<Block, Block> LEAVES_TO_BLOSSOM_MAP;

    public static void initMap() {
        // Later calls change nothing, so the table reflects the registrations present at the first
        // call.
        if (LEAVES_TO_BLOSSOM_MAP != null) {
            LOGGER.warn("LEAVES_TO_BLOSSOM_MAP already initialized. Skipping re-initialization.");
            return;
        }
        ImmutableMap.Builder<Block, Block> builder = ImmutableMap.builder();
        for (MMWoodTypes type : MMWoodTypes.getCustomWoodTypes()) {
            // Each custom wood type needs an entry in both LEAVES_MAP and BLOSSOMS_MAP, and their
            // suppliers are resolved here, so registration must be finished before this runs.
            Block leavesBlock = MMCustomWoodRegistrations.LEAVES_MAP.get(type).get();
            Block blossomBlock = MMCustomWoodRegistrations.BLOSSOMS_MAP.get(type).get();
            // Pairs with a null or air side are left out, and getBlossomForLeaves then returns
            // null for those leaves.
            if (leavesBlock != null && leavesBlock != Blocks.AIR && blossomBlock != null && blossomBlock != Blocks.AIR) {
                builder.put(leavesBlock, blossomBlock);
                LOGGER.debug("Added to LEAVES_TO_BLOSSOM_MAP: Leaves={} -> Blossom={}", leavesBlock.getName().getString(), blossomBlock.getName().getString());
            } else {
                LOGGER.warn("Skipping map entry for MMWoodType {}: Leaves block is {} or Blossom block is {}. This might indicate a registration issue.",
                        type.name(),
                        (leavesBlock != null ? "present" : "null/AIR"),
                        (blossomBlock != null ? "present" : "null/AIR"));
            }
        }
        // Guava's builder throws on duplicate keys, so two wood types sharing one leaves block
        // would make build fail.
        LEAVES_TO_BLOSSOM_MAP = builder.build();
        LOGGER.info("LEAVES_TO_BLOSSOM_MAP initialized with {} entries.", LEAVES_TO_BLOSSOM_MAP.size());
    }

    public static Block getBlossomForLeaves(Block leaves){
        // Callers get null both before initialization and for unmapped leaves; only the log line
        // tells the two cases apart.
        if (LEAVES_TO_BLOSSOM_MAP == null) {
            LOGGER.error("Attempted to access LEAVES_TO_BLOSSOM_MAP before it was initialized! Returning null.");
            return null;
        }
        return LEAVES_TO_BLOSSOM_MAP.get(leaves);
    }

    public MMLeafBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    public static VoxelShape getSHAPE() {
        return SHAPE;
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState leaves, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        Block leavesBlock = leaves.getBlock();
        // All drop logic runs on the server only; the client just takes the default behaviour.
        if (level.isClientSide()) {
            return super.useItemOn(stack, leaves, level, pos, player, hand, hitResult);
        }

        // An off-hand use never triggers a drop.
        if (hand != InteractionHand.MAIN_HAND) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }

        ItemStack heldItem = player.getItemInHand(hand);
        boolean hasFloralFortune = player.hasEffect(MMEffects.FLORAL_FORTUNE_EFFECT);

        // While Floral Fortune is active, this branch is skipped even with shears in hand, and the
        // use falls through to the effect branch below.
        if ((heldItem.is(MMCoreRegistrations.PRUNING_SHEARS.get())) && !hasFloralFortune) {
            // Durability is spent even when no blossom is mapped for these leaves.
            heldItem.hurtAndBreak(1, player, LivingEntity.getSlotForHand(hand));


            Block blossomBlock = getBlossomForLeaves(leavesBlock);
            if (blossomBlock != null && blossomBlock != Blocks.AIR) {
                Item blossomItem = Item.byBlock(blossomBlock);
                popResource(level, pos, new ItemStack(blossomItem, 1));
            } else {
                LOGGER.warn("MMLeafBlock: No valid blossom block found for leaves {} or map not initialized. Cannot drop blossom.", leavesBlock.getName().getString());
            }
            // nextInt(100) gives 0 to 99, and only 0 to 4 pass, which is 5 chances in 100.
            if (level.random.nextInt(100) < 5) {
                popResource(level, pos, new ItemStack(MMCoreRegistrations.FLORAL_ESSENCE.get(), 1));
            }
            // The pitch ranges from 0.8 to just under 1.2.
            level.playSound(null, pos, SoundEvents.AZALEA_HIT, SoundSource.BLOCKS, 1.0F, 0.8F + level.random.nextFloat() * 0.4F);
            return ItemInteractionResult.SUCCESS;
        }
        // This path needs no held item and costs no durability; with the effect active but the
        // player airborne, the use goes to the default handling below.
        if (player.onGround() && hasFloralFortune) {
            Block blossomBlock = getBlossomForLeaves(leavesBlock);
            if (blossomBlock != null && blossomBlock != Blocks.AIR) {
                Item blossomItem = Item.byBlock(blossomBlock);
                popResource(level, pos, new ItemStack(blossomItem, 1));
            } else {
                LOGGER.warn("MMLeafBlock: No valid blossom block found for leaves {} or map not initialized. Cannot drop blossom with Floral Fortune.", leavesBlock.getName().getString());
            }
            if (level.random.nextInt(100) < 5) {
                popResource(level, pos, new ItemStack(MMCoreRegistrations.FLORAL_ESSENCE.get(), 1));
            }
            return ItemInteractionResult.SUCCESS;
        }
        // Any other item, or shears used in the air with the effect active, gets the vanilla
        // leaves behaviour.
        return super.useItemOn(stack, leaves, level, pos, player, hand, hitResult);
    }

    @Override
    public boolean isFlammable(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // True for every state, position and face.
        return true;
    }

    @Override
    public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // Same fixed value for every state, position and face.
        return 5;
    }

    @Override
    public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        // Fixed value for every state, position and face, equal to the flammability above.
        return 5;
    }
}
