/*
 * Keeps the block state of the plant sitting in a vase, saves it under the "PlantState" key and
 * mirrors it to clients. setPlantState marks the entity changed and, on the server, sends a block
 * update; the packet from getUpdatePacket carries the tag built by getUpdateTag. On the client,
 * onDataPacket hands that tag to handleUpdateTag, which reads the state back and asks for a
 * re-render only when it changed. Air stands for an empty vase throughout.
 */
package com.belbetix.marvelousmaterials.block.entity.vase;

import com.belbetix.marvelousmaterials.init.MMBlockEntities;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class VaseBlockEntity extends BlockEntity {
    /**
     * Air means "no plant"; hasPlant tests against it, and both readers fall back to it when the
     * key is absent.
     */
    private BlockState plantState = Blocks.AIR.defaultBlockState();


    public VaseBlockEntity(BlockPos pPos, BlockState pState) {
        super(MMBlockEntities.MM_VASE.get(), pPos, pState);
    }

    public boolean hasPlant() {
        return !plantState.is(Blocks.AIR);
    }

    public BlockState getPlantState() {
        return plantState;
    }

    public void setPlantState(BlockState newPlantState) {
        this.plantState = newPlantState;
        setChanged();
        // With a null level, as before the entity is placed, only the changed flag is set; clients
        // are notified only from the server side.
        if (this.level != null && !this.level.isClientSide()) {
            this.level.sendBlockUpdated(this.getBlockPos(), this.getBlockState(), this.getBlockState(), Block.UPDATE_ALL);
        }
    }

    @Override
    protected void saveAdditional(CompoundTag pCompound, HolderLookup.Provider pRegistries) {
        super.saveAdditional(pCompound, pRegistries);
        pCompound.put("PlantState", NbtUtils.writeBlockState(this.plantState));
    }

    @Override
    protected void loadAdditional(CompoundTag pCompound, HolderLookup.Provider pRegistries) {
        super.loadAdditional(pCompound, pRegistries);
        // A tag without the key resets the field to air, so a state from an earlier load never
        // lingers.
        if (pCompound.contains("PlantState")) {
             this.plantState = NbtUtils.readBlockState(pRegistries.lookupOrThrow(Registries.BLOCK), pCompound.getCompound("PlantState"));
        } else {
            this.plantState = Blocks.AIR.defaultBlockState();
        }
    }

    // --- Client-side sync methods ---
    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        // The packet is filled from getUpdateTag, so the plant state travels with every update
        // sent after setPlantState.
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider pRegistries) {
        CompoundTag tag = super.getUpdateTag(pRegistries);
        // Uses the same key as saveAdditional, so handleUpdateTag reads both the initial chunk tag
        // and later packets the same way.
        tag.put("PlantState", NbtUtils.writeBlockState(this.plantState));
        return tag;
    }

    @Override
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt, HolderLookup.Provider lookupProvider) {
        // Packets and the initial chunk data share one code path, so both get the same missing-key
        // and change checks.
        handleUpdateTag(pkt.getTag(), lookupProvider);
    }

    @Override
    public void handleUpdateTag(CompoundTag tag, HolderLookup.Provider pRegistries) {
        // Kept before overwriting so the change check below can compare old and new.
        BlockState oldPlantState = this.plantState;
        if (tag.contains("PlantState")) {
            this.plantState = NbtUtils.readBlockState(pRegistries.lookupOrThrow(Registries.BLOCK), tag.getCompound("PlantState"));
        } else {
            this.plantState = Blocks.AIR.defaultBlockState();
        }
        if (this.level != null && this.level.isClientSide()) {
            // Equal states skip setBlocksDirty, so a repeated update with the same plant causes no
            // re-render.
            if (!oldPlantState.equals(this.plantState)) {
                this.level.setBlocksDirty(this.getBlockPos(), this.getBlockState(), this.getBlockState());
            }
        }
    }
}
