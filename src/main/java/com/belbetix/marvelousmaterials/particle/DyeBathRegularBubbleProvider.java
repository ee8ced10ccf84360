/*
 * A client particle factory that builds a DyeBathRegularBubbleParticle for each spawn, passing on
 * the position and velocity it is given together with the sprite set supplied at construction.
 */
package com.belbetix.marvelousmaterials.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;

public class DyeBathRegularBubbleProvider implements ParticleProvider<SimpleParticleType> {

    /**
     * The provider keeps this one set and hands it to every particle it creates.
     */
    private final SpriteSet spriteSet;

    public DyeBathRegularBubbleProvider(SpriteSet pSprites) {
        this.spriteSet = pSprites;
    }

    @Override
    public Particle createParticle(SimpleParticleType pType, ClientLevel pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
        return new DyeBathRegularBubbleParticle(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed, this.spriteSet);
    }
}
