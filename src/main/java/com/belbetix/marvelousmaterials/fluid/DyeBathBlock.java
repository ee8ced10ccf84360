/*
 * Liquid block for a dye bath. When a falling entity is inside it on the server, it sends an
 * effect packet carrying this bath's colours.
 */
package com.belbetix.marvelousmaterials.fluid;

import com.belbetix.marvelousmaterials.network.ModPackets;
import com.belbetix.marvelousmaterials.util.DyeColorProperties;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FlowingFluid;
import net.neoforged.neoforge.network.PacketDistributor;

public class DyeBathBlock extends LiquidBlock {

    /**
     * Supplies the tint and particle tint sent in each packet.
     */
    private final DyeColorProperties colorProperties;

    public DyeBathBlock(FlowingFluid fluid, DyeColorProperties colorProperties, BlockBehaviour.Properties pProperties) {
        super(fluid, pProperties);
        this.colorProperties = colorProperties;
    }

    // An entity still falling has just entered the dye bath: the fluid's fallDistanceModifier of 0 clears its fall distance once it is in
    @Override
    protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Only the server sends; clients learn of the effect through the packet.
        if (!level.isClientSide && entity.fallDistance > 0) {
            // Reaches every player tracking the entity, plus the entity itself when it is a
            // player.
            PacketDistributor.sendToPlayersTrackingEntityAndSelf(entity, new ModPackets.DyeBathEffectPacket(
                    pos,
                    entity.fallDistance > 3.0F, // a fall that would hurt on land
                    colorProperties.getTintColor(),
                    colorProperties.getParticleTint(),
                    entity instanceof Boat));
        }
    }
}
