package com.belbetix.marvelousmaterials.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.material.FluidState;
import net.neoforged.neoforge.client.extensions.common.IClientFluidTypeExtensions;

/**
 * Colours each drip from the nearest fluid at or above its spawn point.
 */
public class DyeBathDripstoneParticleProvider implements ParticleProvider<DyeBathDripstoneParticleOptions> {
    private final SpriteSet spriteSet;

    public DyeBathDripstoneParticleProvider(SpriteSet spriteSet) {
        this.spriteSet = spriteSet;
    }

    @Override
    public Particle createParticle(DyeBathDripstoneParticleOptions type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        BlockPos particleBlockPos = BlockPos.containing(x, y, z); // Use BlockPos#containing for double coords
        FluidState fluidState = null;
        BlockPos fluidSourcePos = null; // Store position relative to the fluid state found

        // Checks four blocks, the spawn block and the three above it, and stops at the first
        // non-empty fluid so the closest one wins.
        for (int i = 0; i <= 3; i++) { // Check current block and up to 3 blocks up
            BlockPos currentCheckPos = particleBlockPos.above(i);
            FluidState checkFluidState = level.getFluidState(currentCheckPos);
            if (!checkFluidState.isEmpty()) {
                fluidState = checkFluidState;
                fluidSourcePos = currentCheckPos; // This is the actual position of the fluid we found
                break;
            }
        }

        // Stays opaque white when no fluid is found or the tint lookup throws.
        int particleColor = 0xFFFFFFFF; // Default to full white, opaque if no fluid

        // fluidState is only non-null when the loop found a fluid, and fluidSourcePos was set at
        // the same moment.
        if (fluidState != null && !fluidState.isEmpty()) {
            // Use the NeoForge extension to get the tint color
            try {
                // Get the client-side fluid type extensions.
                // 'fluidState.getFluidType()' gets the FluidType instance from the FluidState.
                // 'IClientFluidTypeExtensions.of(fluidType)' retrieves the client extensions object.
                IClientFluidTypeExtensions fluidTypeExtensions = IClientFluidTypeExtensions.of(fluidState.getFluidType());

                // Call getTintColor on the extensions object.
                // Pass the FluidState, the ClientLevel, and the BlockPos where the fluid is.
                // 'fluidSourcePos' should be the precise BlockPos of the fluid block.
                particleColor = fluidTypeExtensions.getTintColor(fluidState, level, fluidSourcePos);
                fluidTypeExtensions.getTintColor();

            } catch (Exception e) {
                // Fallback if getTintColor fails or no extensions are found for this fluid type
            }
        }

        // The speeds passed here are discarded by the particle's constructor.
        DyeBathDripstoneParticle particle = new DyeBathDripstoneParticle(
                level,
                x, y, z, // Initial position for the dripstone particle
                xSpeed, ySpeed, zSpeed, // Use the provided base speeds
                this.spriteSet,
                particleColor // Pass the calculated ARGB color
        );

        // Starts with a slight upward drift of 0.005. Hang gravity of 0.001 plus drag turns it
        // downward within about five ticks.
        particle.setDeltaMovementY(0.005);
        particle.setDeltaMovementX(0.0);
        particle.setDeltaMovementZ(0.0);

        return particle;
    }
}
