/*
 * Keeps the state of a dye bath cauldron: its dye color, fill level from 0 to 3, heated flag and
 * stained flag, mirrored both in fields and in the block's state properties. The static tick runs
 * on the server, syncing the heated flag to any heat source below and slowly filling the cauldron
 * from dripping dye fluid. Player use through interact pours or takes buckets and changes the
 * fields. Each change is pushed through updateBlockStateAndSync, which writes the fields back into
 * the block state or turns an empty cauldron back into a vanilla cauldron. NBT and the update
 * packet carry the same four values to disk and to clients.
 */
package com.belbetix.marvelousmaterials.block.entity.crafting;

import com.belbetix.marvelousmaterials.block.crafting.DyeBathCauldronBlock;
import com.belbetix.marvelousmaterials.fluid.MMBaseFluidType;
import com.belbetix.marvelousmaterials.fluid.MMFluids;
import com.belbetix.marvelousmaterials.init.MMBlockEntities;
import com.belbetix.marvelousmaterials.item.DyeBathBucketItem;
import com.belbetix.marvelousmaterials.registration.MMColoredMaterialRegistrations;
import com.belbetix.marvelousmaterials.util.DyeColorProperties;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

import org.jetbrains.annotations.Nullable;

public class DyeBathCauldronBlockEntity extends BlockEntity {
    private static final String NBT_COLOR_ARGB = "ColorARGB";
    private static final String NBT_FILL_LEVEL = "fillLevel";
    private static final String NBT_HEATED = "isHeated";
    private static final String NBT_STAINED = "isStain";

    /**
     * Defaults are overwritten at once by the constructor from the block state, so the block state
     * is the source of truth when the entity is created.
     */
    private DyeColorProperties color = DyeColorProperties.WHITE;
    private int fillLevel = 0;
    private boolean heated = false;
    private boolean stained = false;
    /**
     * Ticks left until the next drip check; it is not written to NBT, so after a reload it
     * restarts from the constructor's value.
     */
    private int dripCooldown;

    private static final int DRIP_COLLECTION_INTERVAL = 100;

    public DyeBathCauldronBlockEntity(BlockPos pos, BlockState state) {
        super(MMBlockEntities.DYE_BATH_CAULDRON_BE.get(), pos, state);
        this.color = state.getValue(DyeBathCauldronBlock.COLOR);
        this.fillLevel = state.getValue(DyeBathCauldronBlock.FILL_LEVEL);
        this.heated = state.getValue(DyeBathCauldronBlock.HEATED);
        this.stained = state.getValue(DyeBathCauldronBlock.STAINED);
        // With liquid present, the first check is spread randomly over the interval when a level
        // is attached; with no level the cooldown is 0, so the first collectDrips call checks at
        // once. An empty cauldron waits the full 100 ticks.
        if (state.getValue(DyeBathCauldronBlock.FILL_LEVEL) > 0) {
            this.dripCooldown = (level != null) ? level.random.nextInt(DRIP_COLLECTION_INTERVAL) : 0;
        } else {
            this.dripCooldown = DRIP_COLLECTION_INTERVAL;
        }
    }

    public DyeColorProperties getDyeColorProperties() {
        return color;
    }

    public int getFillLevel() {
        return fillLevel;
    }

    public boolean isHeated() {
        return heated;
    }

    public boolean isStained() {
        return stained;
    }

    @Override
    protected void loadAdditional(CompoundTag pTag, HolderLookup.Provider registries) {
        super.loadAdditional(pTag, registries);
        // Color is stored as its ARGB tint and rebuilt from that tint, so two colors that share a
        // tint load as the same color.
        this.color = DyeColorProperties.fromARGB(pTag.getInt(NBT_COLOR_ARGB));
        this.fillLevel = pTag.getInt(NBT_FILL_LEVEL);
        this.heated = pTag.getBoolean(NBT_HEATED);
        this.stained = pTag.getBoolean(NBT_STAINED);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putInt(NBT_COLOR_ARGB, this.color.getTintColor());
        tag.putInt(NBT_FILL_LEVEL, this.fillLevel);
        tag.putBoolean(NBT_HEATED, this.heated);
        tag.putBoolean(NBT_STAINED, this.stained);
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        // The packet carries the tag from getUpdateTag, which is the full saved data, so clients
        // receive color, fill level, heated and stained.
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        return saveWithoutMetadata(registries);
    }

    @Override
    public void handleUpdateTag(CompoundTag nbt, HolderLookup.Provider registries) {
        // Reuses the disk loader so client and server read the same four keys.
        this.loadAdditional(nbt, registries);
    }

    /**
     * Copies all four properties from a block state into the fields and marks the entity dirty; on
     * the server it also sends a block update so clients redraw with the new state.
     */
    public void updateStateFromBlock(BlockState newState) {
        this.color = newState.getValue(DyeBathCauldronBlock.COLOR);
        this.fillLevel = newState.getValue(DyeBathCauldronBlock.FILL_LEVEL);
        this.heated = newState.getValue(DyeBathCauldronBlock.HEATED);
        this.stained = newState.getValue(DyeBathCauldronBlock.STAINED);
        this.setChanged();

        if (this.level != null && !this.level.isClientSide()) {
            this.level.sendBlockUpdated(this.worldPosition, this.getBlockState(), newState, Block.UPDATE_ALL);
        }
    }

    /**
     * Called every server tick by tick; the cooldown only counts down while the cauldron is below
     * level 3 and not stained, so a full or stained cauldron pauses the timer.
     */
    protected void collectDrips(Level level, BlockPos pos) {
        if (this.fillLevel >= 3 || this.stained) {
            return; // Already full or stained, do nothing
        }

        this.dripCooldown--;
        // Runs the dripstone check once every 100 ticks, resetting the cooldown first so a failed
        // check still waits a full interval.
        if (this.dripCooldown <= 0) {
            this.dripCooldown = DRIP_COLLECTION_INTERVAL;

            BlockPos abovePos = pos.above();
            BlockState aboveState = level.getBlockState(abovePos);

            // Only a downward-pointing dripstone directly above counts; for a cauldron at y=64 the
            // dripstone is at y=65 and the fluid is read at y=67.
            if (aboveState.is(Blocks.POINTED_DRIPSTONE) &&
                    aboveState.getValue(BlockStateProperties.VERTICAL_DIRECTION) == Direction.DOWN) {

                // POINTED_DRIPSTONE FLUID CHECKING LOGIC
                BlockPos fluidSourcePos = abovePos.above(2); // Fluid source is 2 blocks above the dripstone
                FluidState fluidSourceState = level.getFluidState(fluidSourcePos);
                Fluid fluidToDrip = null;
                DyeColorProperties sourceDyeProperties = null; // Initialize

                // Check if fluid is one of the mod's MMBaseFluidType fluids
                if (fluidSourceState.getFluidType() instanceof MMBaseFluidType customFluidType) {
                    // Get ARGB directly from the client extensions of the fluid type
                    int argbTint = customFluidType.getClientFluidTypeExtensions().getTintColor();
                    sourceDyeProperties = DyeColorProperties.fromARGB(argbTint);

                    // Only tints that map to a registered dye bath fluid are accepted; other mod
                    // fluids, and vanilla fluids, leave fluidToDrip null and nothing happens.
                    if (sourceDyeProperties != null && MMFluids.DYE_BATH_FLUIDS_MAP.containsKey(sourceDyeProperties)) {
                        fluidToDrip = MMFluids.DYE_BATH_FLUIDS_MAP.get(sourceDyeProperties).get();
                    }
                }

                if (fluidToDrip != null) { // A valid, supported dye fluid was found
                    boolean canFill = false;
                    // An empty cauldron takes any dye color, while a partial one only grows when
                    // the dripped color equals its own, so colors never mix.
                    if (this.fillLevel == 0) { // Empty cauldron
                        canFill = true;
                    } else { // Partially filled cauldron, must match color
                        canFill = (this.color == sourceDyeProperties);
                    }

                    if (canFill) {
                        // Adds one level per successful check, so an empty cauldron needs three
                        // drips, at least about 200 ticks after the first, to become full.
                        this.fillLevel++;
                        this.color = sourceDyeProperties; // Set color to dripped color
                        this.stained = false; // Dripping liquid doesn't stain
                        level.playSound(null, pos, SoundEvents.POINTED_DRIPSTONE_DRIP_WATER_INTO_CAULDRON, SoundSource.BLOCKS, 0.1F, 1.0F + (level.random.nextFloat() - level.random.nextFloat()) * 0.2F);
                        // Pushes the new level and color into the block state and syncs clients.
                        updateBlockStateAndSync();
                    }
                }
            }
        }
    }

    public static void tick(Level level, BlockPos pos, BlockState state, DyeBathCauldronBlockEntity blockEntity) {
        // All heating and drip logic runs only on the server; clients get the results through
        // block updates.
        if (level == null || level.isClientSide()) {
            return;
        }

        boolean currentHeatedState = state.getValue(DyeBathCauldronBlock.HEATED);
        // A lit campfire, a magma block or fire directly below counts as heat.
        boolean isHeatSourceBelow = CampfireBlock.isLitCampfire(level.getBlockState(pos.below())) || level.getBlockState(pos.below()).is(Blocks.MAGMA_BLOCK) || level.getBlockState(pos.below()).is(Blocks.FIRE);

        // Writes the block state only when the heat flag actually changes, avoiding a block update
        // every tick.
        if (currentHeatedState != isHeatSourceBelow) {
            blockEntity.heated = isHeatSourceBelow;
            level.setBlock(pos, state.setValue(DyeBathCauldronBlock.HEATED, isHeatSourceBelow), Block.UPDATE_ALL);
        }
        blockEntity.collectDrips(level, pos);
    }

    /**
     * Handles a player's use of the cauldron on the server with the main hand only; every other
     * case returns PASS_TO_DEFAULT_BLOCK_INTERACTION.
     */
    public ItemInteractionResult interact(Player player, InteractionHand hand) {
        if (this.level == null) return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        ItemStack heldStack = player.getItemInHand(hand);

        if (!this.level.isClientSide() && hand == InteractionHand.MAIN_HAND) {
            // The color is read before any changes, so the outputs and messages below use the
            // color the cauldron had at the start of the use.
            DyeColorProperties cauldronColorBeforeEmpty = this.color;

            // A stained cauldron gives a stain item of its color for an empty bucket, whatever its
            // fill level; with fillLevel set to 0 the sync turns the block back into a vanilla
            // cauldron.
            if (this.stained && heldStack.getItem() == Items.BUCKET) { // Empty Bucket with Stained Cauldron
                System.out.println("Cauldron is full of stain!");
                ItemStack stainItem = new ItemStack(MMColoredMaterialRegistrations.STAINS_MAP.get(cauldronColorBeforeEmpty));
                this.fillLevel = 0;
                if (!player.getInventory().add(stainItem)) {
                    Block.popResource(this.level, this.worldPosition, stainItem); // Drop if inventory full
                }
                heldStack.shrink(1);
                updateBlockStateAndSync();
                System.out.println("Used Empty bucket on FULL cauldron with " + cauldronColorBeforeEmpty + " stain. Gave player " + cauldronColorBeforeEmpty + " stain item");
                return ItemInteractionResult.CONSUME;
            }
            else if (heldStack.getItem() instanceof DyeBathBucketItem dyeBathBucketItem) { // Dye Bath Bucket
                DyeColorProperties bucketColor = dyeBathBucketItem.getColorProperties();
                System.out.println("Player is holding a " + bucketColor + " dye bath bucket item");

                if (!this.stained) { // Pour bucket NOT a stain into cauldron
                    System.out.println("Cauldron does not contain stain");

                    // Pouring a bucket fills an empty cauldron to level 3 in one step, takes its
                    // color and hands back an empty bucket.
                    if (this.fillLevel == 0) { // Fill an Empty Cauldron
                        this.color = bucketColor;
                        this.fillLevel = 3;
                        heldStack.shrink(1);
                        player.getInventory().add(new ItemStack(Items.BUCKET));
                        updateBlockStateAndSync();
                        System.out.println("Filled an empty cauldron with " + bucketColor + " dye bath, now it is a " + this.color + " cauldron");
                        return ItemInteractionResult.CONSUME;
                    }

                    else if (this.fillLevel > 0 && this.fillLevel < 3) { // Fill Partially Filled Cauldron
                        // A partial cauldron can only be topped up to 3 with a bucket of the same
                        // color; another color returns FAIL and leaves both unchanged.
                        if (cauldronColorBeforeEmpty == bucketColor){
                            this.fillLevel = 3;
                            heldStack.shrink(1);
                            player.getInventory().add(new ItemStack(Items.BUCKET));
                            updateBlockStateAndSync();
                            System.out.println("filled up a partially full " + this.color + " cauldron with " + bucketColor + " dye bath");
                            return ItemInteractionResult.CONSUME;
                        }
                        else {
                            return ItemInteractionResult.FAIL;
                        }
                    }

                    else if (this.fillLevel == 3) { // Cannot fill full cauldron with another bucket
                        System.out.println("Used fluid bucket on a full cauldron, this is not allowed");
                        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
                    }

                    else {
                        if (cauldronColorBeforeEmpty != bucketColor) {
                            System.out.println("Used wrong color dye bucket on cauldron, this is not allowed");
                            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
                        }
                    }


                }
            }
            // Reached for an empty bucket on an unstained cauldron, since the stained case
            // returned earlier, and also checked after a dye bath bucket that did not return.
            if (heldStack.getItem() == Items.BUCKET) { // Empty Bucket with Dye Cauldron
                System.out.println("Player is holding an empty bucket");
                // Taking dye bath only works at level 3, so a full cauldron becomes one filled
                // bucket and a partial one returns FAIL.
                if (this.fillLevel == 3){ // Only allow filling from full cauldron
                    ItemStack filledBucket = new ItemStack(MMFluids.getBucketItem(cauldronColorBeforeEmpty).get());
                    this.fillLevel = 0;
                    // The bucket goes to the inventory if there is room, otherwise it drops at the
                    // cauldron's position.
                    if (!player.getInventory().add(filledBucket)) {
                        Block.popResource(this.level, this.worldPosition, filledBucket); // Drop if inventory full
                    }
                    updateBlockStateAndSync();
                    System.out.println("Empty bucket used on FULL " + this.color + " cauldron. Gave " + cauldronColorBeforeEmpty + " dye bath bucket to player.");
                    heldStack.shrink(1);
                    return ItemInteractionResult.CONSUME;
                } else {
                    return ItemInteractionResult.FAIL; // Not allowed to interact with a partially filled cauldron
                }
            }
        }
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    /**
     * Writes the fields back into the world; every interact and drip change ends by calling it.
     */
    private void updateBlockStateAndSync() {
        if (this.level != null) {
            BlockState oldState = this.getBlockState();
            // Replacing the block also drops this entity, so after this no field of this object
            // should be relied on.
            if (fillLevel <= 0) { // An emptied cauldron reverts to a vanilla cauldron
                level.setBlock(getBlockPos(), Blocks.CAULDRON.defaultBlockState(), Block.UPDATE_ALL);
                level.removeBlockEntity(getBlockPos()); // Ensure BE is properly removed
            } else {
                BlockState newState = oldState
                        .setValue(DyeBathCauldronBlock.FILL_LEVEL, this.fillLevel)
                        .setValue(DyeBathCauldronBlock.COLOR, this.color)
                        .setValue(DyeBathCauldronBlock.HEATED, this.heated)
                        .setValue(DyeBathCauldronBlock.STAINED, this.stained);
                // Block states are shared instances, so identity comparison shows whether any
                // property changed; with no change nothing is written or sent.
                if (newState != oldState) {
                    this.level.setBlock(this.getBlockPos(), newState, Block.UPDATE_ALL);
                    this.setChanged();
                    this.level.sendBlockUpdated(this.getBlockPos(), oldState, newState, Block.UPDATE_ALL);
                }
            }
        }
    }

}
