/*
 * Creates a DyeBathDrippingWaterParticle for each ColorParticleOption request, passing the option
 * as the color source and using the sprite set captured at construction, just as
 * DyeBathDrippingWaterParticle.Provider does.
 */
package com.belbetix.marvelousmaterials.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.ColorParticleOption;

public class DyeBathDrippingWaterProvider implements ParticleProvider<ColorParticleOption> {

    private final SpriteSet spriteSet;

    public DyeBathDrippingWaterProvider(SpriteSet pSprites) {
        this.spriteSet = pSprites;
    }

    @Override
    public Particle createParticle(ColorParticleOption pType, ClientLevel pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
        return new DyeBathDrippingWaterParticle(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed, pType, this.spriteSet);
    }
}
