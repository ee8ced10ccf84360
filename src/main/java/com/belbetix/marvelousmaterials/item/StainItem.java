/*
 * Recolors wooden blocks in the world into stained variants that match this item's dye color. On
 * the server, useOn first finds the stained wood type for the color. It then picks a replacement
 * by the clicked block's tag or class and copies the state properties that matter for that block
 * shape. Doors and trapdoors also need their style, found through MMRegistrationLookup, and doors
 * restain their other half too. Block entity data is saved before the swap and loaded into the new
 * entity, then a dye sound plays and the stack loses durability unless the player has instabuild.
 */
package com.belbetix.marvelousmaterials.item;

import com.belbetix.marvelousmaterials.init.MMTags;
import com.belbetix.marvelousmaterials.init.MMWoodTypes;
import com.belbetix.marvelousmaterials.registration.MMStainedWoodRegistrations;
import com.belbetix.marvelousmaterials.util.DyeColorProperties;
import com.belbetix.marvelousmaterials.util.MMRegistrationLookup;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.CeilingHangingSignBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.StandingSignBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.WallHangingSignBlock;
import net.minecraft.world.level.block.WallSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoorHingeSide;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.block.state.properties.StairsShape;
import net.neoforged.neoforge.registries.DeferredHolder;

public class StainItem extends Item {

    /**
     * Color this stain applies; both getColorProperties and getDyeColor return it, and useOn turns
     * it into a stained wood type.
     */
    private final DyeColorProperties colorProperties;

    public StainItem(DyeColorProperties colorProperties, Properties pProperties) {
        super(pProperties);
        this.colorProperties = colorProperties;
    }

    public DyeColorProperties getColorProperties() {
        return colorProperties;
    }

    /**
     * Returns SUCCESS on the client without changing anything, FAIL when the color has no stained
     * wood type, CONSUME after a block was replaced, and PASS when no branch matched or a door or
     * trapdoor lookup came up empty.
     */
    @Override
    public InteractionResult useOn(UseOnContext pContext) {
        Level level = pContext.getLevel();
        BlockPos clickedPos = pContext.getClickedPos();
        BlockState clickedState = level.getBlockState(clickedPos);
        Player player = pContext.getPlayer();
        ItemStack heldStack = pContext.getItemInHand();

        // The client only reports success, while the block swap, sound and durability loss happen
        // on the server.
        if (level.isClientSide) {
            return InteractionResult.SUCCESS;
        }

        DyeColorProperties stainColor = getColorProperties();
        // Stays null unless a branch below builds a replacement; a null at the end means PASS with
        // no durability loss.
        BlockState newStainedBlockState = null;
        // Only the door branch raises this, to 2, once a stained door for the style is found.
        int durabilityCost = 1; // Default durability cost

        // Cache MMWoodTypes for the current dye color once
        MMWoodTypes stainedWoodType = null;
        // Looked up once before the branches; an IllegalArgumentException means the color has no
        // stained wood type, so the item fails instead of staining.
        try {
            stainedWoodType = MMWoodTypes.getStainedWoodTypeForDyeColor(stainColor);
        } catch (IllegalArgumentException e) {
            // Log this error, it means the stainColor is not recognized by MMWoodTypes
            System.err.println("Error: No stained MMWoodType found for DyeColorProperties: " + stainColor + " - " + e.getMessage());
            return InteractionResult.FAIL; // Cannot stain if wood type not found
        }


        // Branches are tried in order and the first match wins: tag checks come first, class
        // checks after. Planks carry no state worth copying, so the stained default state is used.
        if (clickedState.is(BlockTags.PLANKS)) {
            // The map is keyed by wood type, and the trailing get() resolves the registered entry
            // to a Block.
            Block stainedPlanks = MMStainedWoodRegistrations.BasicBlocks.PLANKS.get(stainedWoodType).get();
            newStainedBlockState = stainedPlanks.defaultBlockState();

        } else if (clickedState.is(BlockTags.WOODEN_STAIRS)) {
            Block stainedStairs = MMStainedWoodRegistrations.BasicBlocks.STAIRS.get(stainedWoodType).get();
            // Facing, half, shape and waterlogging are copied, so an upside-down outer-corner
            // stair stays an upside-down outer corner after staining.
            newStainedBlockState = stainedStairs.defaultBlockState()
                    .setValue(StairBlock.FACING, clickedState.getValue(StairBlock.FACING))
                    .setValue(StairBlock.HALF, clickedState.getValue(StairBlock.HALF))
                    .setValue(StairBlock.SHAPE, clickedState.getValue(StairBlock.SHAPE))
                    .setValue(StairBlock.WATERLOGGED, clickedState.getValue(StairBlock.WATERLOGGED));

        } else if (clickedState.is(BlockTags.WOODEN_SLABS)) {
            Block stainedSlab = MMStainedWoodRegistrations.BasicBlocks.SLABS.get(stainedWoodType).get();
            // Copying TYPE keeps a double slab double; the default state alone would leave a
            // single bottom slab.
            newStainedBlockState = stainedSlab.defaultBlockState()
                    .setValue(SlabBlock.TYPE, clickedState.getValue(SlabBlock.TYPE))
                    .setValue(SlabBlock.WATERLOGGED, clickedState.getValue(SlabBlock.WATERLOGGED));

        } else if (clickedState.is(BlockTags.WOODEN_FENCES)) {
            Block stainedFence = MMStainedWoodRegistrations.BasicBlocks.FENCES.get(stainedWoodType).get();
            // The four side connections and waterlogging come from the old fence, so the stained
            // fence keeps the same arms without recomputing them here.
            newStainedBlockState = stainedFence.defaultBlockState()
                    .setValue(FenceBlock.NORTH, clickedState.getValue(FenceBlock.NORTH))
                    .setValue(FenceBlock.EAST, clickedState.getValue(FenceBlock.EAST))
                    .setValue(FenceBlock.SOUTH, clickedState.getValue(FenceBlock.SOUTH))
                    .setValue(FenceBlock.WEST, clickedState.getValue(FenceBlock.WEST))
                    .setValue(FenceBlock.WATERLOGGED, clickedState.getValue(FenceBlock.WATERLOGGED));


        } else if (clickedState.is(BlockTags.WOODEN_BUTTONS)) {
            Block stainedButton = MMStainedWoodRegistrations.BasicBlocks.BUTTONS.get(stainedWoodType).get();
            // FACE and FACING keep the button on the same wall, floor or ceiling side; copying
            // POWERED keeps a pressed button pressed.
            newStainedBlockState = stainedButton.defaultBlockState()
                    .setValue(ButtonBlock.FACE, clickedState.getValue(ButtonBlock.FACE))
                    .setValue(ButtonBlock.FACING, clickedState.getValue(ButtonBlock.FACING))
                    .setValue(ButtonBlock.POWERED, clickedState.getValue(ButtonBlock.POWERED));

        } else if (clickedState.is(BlockTags.WOODEN_PRESSURE_PLATES)) {
            Block stainedPressurePlate = MMStainedWoodRegistrations.BasicBlocks.PRESSURE_PLATES.get(stainedWoodType).get();
            newStainedBlockState = stainedPressurePlate.defaultBlockState()
                    // Pressure plates might not need other special properties beyond POWERED if it's a visual color change.
                    .setValue(PressurePlateBlock.POWERED, clickedState.getValue(PressurePlateBlock.POWERED));

        } else if (clickedState.is(MMTags.Blocks.WOODEN_BOOKSHELVES)) { // Check if it's any type of wooden bookshelf
            // Bookshelves are matched by this mod's own tag and, like planks, take the stained
            // block's default state.
            Block stainedBookshelf = MMStainedWoodRegistrations.BasicBlocks.BOOKSHELVES.get(stainedWoodType).get();
            newStainedBlockState = stainedBookshelf.defaultBlockState();

        } else if (clickedState.getBlock() instanceof FenceGateBlock) {
            Block stainedFenceGate = MMStainedWoodRegistrations.BasicBlocks.FENCE_GATES.get(stainedWoodType).get();

            // Facing, open, in-wall and powered state carry over, so an open gate lowered beside a
            // wall stays that way.
            newStainedBlockState = stainedFenceGate.defaultBlockState()
                    .setValue(BlockStateProperties.HORIZONTAL_FACING, clickedState.getValue(BlockStateProperties.HORIZONTAL_FACING))
                    .setValue(BlockStateProperties.OPEN,              clickedState.getValue(BlockStateProperties.OPEN))
                    .setValue(BlockStateProperties.IN_WALL,           clickedState.getValue(BlockStateProperties.IN_WALL))
                    .setValue(BlockStateProperties.POWERED,           clickedState.getValue(BlockStateProperties.POWERED));

        } else if (clickedState.getBlock() instanceof StandingSignBlock) {
            // SIGNS maps a wood type to a map of sign types; STANDARD selects the standing form,
            // and the next branch uses WALL for the wall-mounted form.
            Block stainedStandingSign = MMStainedWoodRegistrations.BasicBlocks.SIGNS.get(stainedWoodType).get(MMStainedWoodRegistrations.MMSignType.STANDARD).get();
            // ROTATION_16 holds one of 16 standing directions, so a sign turned to 5 stays at 5
            // after staining.
            newStainedBlockState = stainedStandingSign.defaultBlockState()
                    .setValue(BlockStateProperties.ROTATION_16, clickedState.getValue(BlockStateProperties.ROTATION_16))
                    .setValue(BlockStateProperties.WATERLOGGED, clickedState.getValue(BlockStateProperties.WATERLOGGED));

        } else if (clickedState.getBlock() instanceof WallSignBlock) {
            Block stainedWallSign = MMStainedWoodRegistrations.BasicBlocks.SIGNS.get(stainedWoodType).get(MMStainedWoodRegistrations.MMSignType.WALL).get();
            newStainedBlockState = stainedWallSign.defaultBlockState()
                    .setValue(WallSignBlock.FACING, clickedState.getValue(WallSignBlock.FACING))
                    .setValue(WallSignBlock.WATERLOGGED, clickedState.getValue(WallSignBlock.WATERLOGGED));

        } else if (clickedState.getBlock() instanceof CeilingHangingSignBlock) {
            // Hanging signs come from a separate map with its own STANDARD and WALL keys; ceiling
            // signs keep their rotation and their ATTACHED flag.
            Block stainedHangingSign = MMStainedWoodRegistrations.BasicBlocks.HANGING_SIGNS.get(stainedWoodType).get(MMStainedWoodRegistrations.MMHangingSignType.STANDARD).get();
            newStainedBlockState = stainedHangingSign.defaultBlockState()
                    .setValue(CeilingHangingSignBlock.ROTATION, clickedState.getValue(CeilingHangingSignBlock.ROTATION))
                    .setValue(CeilingHangingSignBlock.ATTACHED, clickedState.getValue(CeilingHangingSignBlock.ATTACHED))
                    .setValue(CeilingHangingSignBlock.WATERLOGGED, clickedState.getValue(CeilingHangingSignBlock.WATERLOGGED));

        } else if (clickedState.getBlock() instanceof WallHangingSignBlock) {
            Block stainedWallHangingSign = MMStainedWoodRegistrations.BasicBlocks.HANGING_SIGNS.get(stainedWoodType).get(MMStainedWoodRegistrations.MMHangingSignType.WALL).get();
            newStainedBlockState = stainedWallHangingSign.defaultBlockState()
                    .setValue(WallHangingSignBlock.FACING, clickedState.getValue(WallHangingSignBlock.FACING))
                    .setValue(WallHangingSignBlock.WATERLOGGED, clickedState.getValue(WallHangingSignBlock.WATERLOGGED));

        } else if (clickedState.getBlock() instanceof TrapDoorBlock) {
            // Get the style of the original trapdoor block using a utility method
            MMStainedWoodRegistrations.MMStainedTrapdoorStyle originalTrapdoorStyle = MMRegistrationLookup.getTrapdoorStyleFromAnyRegisteredBlock(clickedState.getBlock());

            // Ensure a valid style was found
            if (originalTrapdoorStyle != null) {
                Map<MMStainedWoodRegistrations.MMStainedTrapdoorStyle, DeferredHolder<Block, TrapDoorBlock>> trapdoorsByStyle = MMStainedWoodRegistrations.BasicBlocks.TRAPDOORS.get(stainedWoodType);
                // A missing wood type or style entry leaves newStainedBlockState null, so after
                // the warning the click ends in PASS.
                if (trapdoorsByStyle != null && trapdoorsByStyle.containsKey(originalTrapdoorStyle)) {
                    Block stainedTrapdoor = trapdoorsByStyle.get(originalTrapdoorStyle).get();
                    newStainedBlockState = stainedTrapdoor.defaultBlockState()
                            .setValue(BlockStateProperties.HORIZONTAL_FACING, clickedState.getValue(BlockStateProperties.HORIZONTAL_FACING))
                            .setValue(BlockStateProperties.HALF, clickedState.getValue(BlockStateProperties.HALF))
                            .setValue(BlockStateProperties.OPEN, clickedState.getValue(BlockStateProperties.OPEN))
                            .setValue(BlockStateProperties.POWERED, clickedState.getValue(BlockStateProperties.POWERED))
                            .setValue(BlockStateProperties.WATERLOGGED, clickedState.getValue(BlockStateProperties.WATERLOGGED));
                } else {
                    System.err.println("Warning: Stained trapdoor block for wood type " + stainedWoodType + " and style " + originalTrapdoorStyle + " not found in registration map.");
                }
            } else {
                System.err.println("Warning: Could not determine style for original trapdoor block: " + clickedState.getBlock());
            }

        } else if (clickedState.getBlock() instanceof DoorBlock) {
            // Doors use the same style lookup as trapdoors, but they also have a second block that
            // gets restained.
            MMStainedWoodRegistrations.MMStainedDoorStyle originalDoorStyle = MMRegistrationLookup.getDoorStyleFromAnyRegisteredBlock(clickedState.getBlock());

            if (originalDoorStyle != null) {
                Map<MMStainedWoodRegistrations.MMStainedDoorStyle, DeferredHolder<Block, DoorBlock>> doorsByStyle = MMStainedWoodRegistrations.BasicBlocks.DOORS.get(stainedWoodType);
                if (doorsByStyle != null && doorsByStyle.containsKey(originalDoorStyle)) {
                    // One stained door block serves both halves; only DOUBLE_BLOCK_HALF differs
                    // between the two states built from it.
                    Block stainedDoor = doorsByStyle.get(originalDoorStyle).get();

                    // Stained state for the clicked half of the door
                    newStainedBlockState = stainedDoor.defaultBlockState()
                            .setValue(BlockStateProperties.HORIZONTAL_FACING, clickedState.getValue(BlockStateProperties.HORIZONTAL_FACING))
                            .setValue(BlockStateProperties.DOOR_HINGE, clickedState.getValue(BlockStateProperties.DOOR_HINGE))
                            .setValue(BlockStateProperties.DOUBLE_BLOCK_HALF, clickedState.getValue(BlockStateProperties.DOUBLE_BLOCK_HALF))
                            .setValue(BlockStateProperties.OPEN, clickedState.getValue(BlockStateProperties.OPEN))
                            .setValue(BlockStateProperties.POWERED, clickedState.getValue(BlockStateProperties.POWERED));

                    // Now, handle the other half for staining
                    // Get the other half's position
                    BlockPos otherDoorHalfPos = clickedPos.relative(clickedState.getValue(BlockStateProperties.DOUBLE_BLOCK_HALF).getDirectionToOther());
                    // getDirectionToOther gives UP for a lower half and DOWN for an upper half, so
                    // clicking a lower half at y=64 reads the block at y=65.
                    BlockState otherDoorHalfState = level.getBlockState(otherDoorHalfPos);


                    // If it exists and is the same door type, update it too
                    if (otherDoorHalfState.getBlock() instanceof DoorBlock &&
                            MMRegistrationLookup.getDoorStyleFromAnyRegisteredBlock(otherDoorHalfState.getBlock()) == originalDoorStyle && // Compare styles
                            otherDoorHalfState.getValue(BlockStateProperties.HORIZONTAL_FACING) == clickedState.getValue(BlockStateProperties.HORIZONTAL_FACING) &&
                            otherDoorHalfState.getValue(BlockStateProperties.DOOR_HINGE) == clickedState.getValue(BlockStateProperties.DOOR_HINGE) &&
                            // Also check OPEN and POWERED states to ensure they are consistent between halves
                            otherDoorHalfState.getValue(BlockStateProperties.OPEN) == clickedState.getValue(BlockStateProperties.OPEN) &&
                            otherDoorHalfState.getValue(BlockStateProperties.POWERED) == clickedState.getValue(BlockStateProperties.POWERED)
                    ) {
                        // Built from the other half's own values, so its DOUBLE_BLOCK_HALF stays
                        // opposite to that of the clicked half.
                        BlockState newOtherDoorHalfState = stainedDoor.defaultBlockState()
                                // Explicitly set properties for the other half, copying from the original block's corresponding half
                                .setValue(BlockStateProperties.HORIZONTAL_FACING, otherDoorHalfState.getValue(BlockStateProperties.HORIZONTAL_FACING))
                                .setValue(BlockStateProperties.DOOR_HINGE, otherDoorHalfState.getValue(BlockStateProperties.DOOR_HINGE))
                                .setValue(BlockStateProperties.DOUBLE_BLOCK_HALF, otherDoorHalfState.getValue(BlockStateProperties.DOUBLE_BLOCK_HALF))
                                .setValue(BlockStateProperties.OPEN, otherDoorHalfState.getValue(BlockStateProperties.OPEN))
                                .setValue(BlockStateProperties.POWERED, otherDoorHalfState.getValue(BlockStateProperties.POWERED));

                        // The other half is replaced here, and the clicked half is replaced later
                        // in the shared step; if the check above fails, only the clicked half
                        // changes.
                        level.setBlock(otherDoorHalfPos, newOtherDoorHalfState, Block.UPDATE_ALL); // Update the other half
                    } else {
                        System.err.println("Warning: Could not find or match other half of the door at " + otherDoorHalfPos + " for staining. Or it was not the same original door type/style.");
                    }
                    // Set once a stained door is found, whether or not the other half matched.
                    durabilityCost = 2; // Doors cost more durability

                } else {
                    System.err.println("Warning: Stained door block for wood type " + stainedWoodType + " and style " + originalDoorStyle + " not found in registration map.");
                }
            } else {
                System.err.println("Warning: Could not determine style for original door block: " + clickedState.getBlock());
            }
        }

        // Shared by every branch: the old block entity is saved first because setBlock replaces
        // it, and the data is loaded into the new block's entity afterward.
        if (newStainedBlockState != null) {
            BlockEntity oldBlockEntity = level.getBlockEntity(clickedPos); // A sign's text goes on to the stained sign
            // saveWithoutMetadata leaves out the entity's id and position, so the data can load
            // into a different entity type at the same spot.
            CompoundTag blockEntityData = oldBlockEntity == null ? null : oldBlockEntity.saveWithoutMetadata(level.registryAccess());
            level.setBlock(clickedPos, newStainedBlockState, Block.UPDATE_ALL);
            BlockEntity newBlockEntity = level.getBlockEntity(clickedPos);
            // Loading happens only when both the old and the new block have an entity; planks,
            // stairs and other plain blocks skip it.
            if (blockEntityData != null && newBlockEntity != null) {
                newBlockEntity.loadWithComponents(blockEntityData, level.registryAccess());
            }
            // With a null player, the server plays the sound to everyone nearby, the user
            // included.
            level.playSound(null, clickedPos, SoundEvents.DYE_USE, SoundSource.BLOCKS, 1.0F, 1.0F);

            // Durability is spent only by a real player without instabuild: a door costs 2, a slab
            // 1, and hurtAndBreak removes the stack once it runs out.
            if (player != null && !player.getAbilities().instabuild) {
                InteractionHand hand = pContext.getHand();
                heldStack.hurtAndBreak(durabilityCost, player, LivingEntity.getSlotForHand(hand));
            }
            return InteractionResult.CONSUME;
        }

        // Reached for blocks no branch matched and for failed door or trapdoor lookups; nothing
        // changed and no durability was used.
        return InteractionResult.PASS;
    }


    /**
     * Returns the same field as getColorProperties.
     */
    public DyeColorProperties getDyeColor() {
        return colorProperties;
    }
}
