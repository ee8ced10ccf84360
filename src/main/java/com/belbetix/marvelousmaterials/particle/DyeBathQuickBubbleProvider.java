/*
 * Client particle factory that makes a DyeBathParticle with the sprite set given at registration,
 * passing position and speed straight through under a fixed white tint.
 */
package com.belbetix.marvelousmaterials.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;

public class DyeBathQuickBubbleProvider implements ParticleProvider<SimpleParticleType> {

    private final SpriteSet spriteSet;

    /**
     * The sprite set is shared by every particle this provider creates.
     */
    public DyeBathQuickBubbleProvider(SpriteSet pSprites) {
        this.spriteSet = pSprites;
    }

    // Untinted, as DyeBathRegularBubbleParticle is; a plain DyeBathParticle lives only a few ticks
    @Override
    public Particle createParticle(SimpleParticleType pType, ClientLevel pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
        // pType is ignored; each call yields the same white-tinted particle kind.
        return new DyeBathParticle(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed, this.spriteSet, 0xFFFFFFFF); // 0xFFFFFFFF for white ARGB
    }
}
