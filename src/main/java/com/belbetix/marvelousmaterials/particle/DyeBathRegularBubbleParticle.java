/*
 * A white bubble built on DyeBathParticle that replaces the parent's short life and drift with a
 * long, slow rise. It keeps the inherited tick, so its upward start speed of 0.02..0.03 decays
 * only through the 0.98 drag.
 */
package com.belbetix.marvelousmaterials.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.SpriteSet;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class DyeBathRegularBubbleParticle extends DyeBathParticle {

    protected DyeBathRegularBubbleParticle(ClientLevel pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed, SpriteSet pSprites) {
        super(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed, pSprites, 0xFFFFFFFF); // 0xFFFFFFFF for white ARGB

        this.setGravity(0.01F);
        // The divisor runs over 0.2..1.0, which gives 400 down to 80 ticks.
        this.setLifetime((int)(80.0D / (this.random.nextDouble() * 0.8D + 0.2D)));
        // Width and height are rolled separately, each falling in 0.01..0.03.
        this.setSize(0.01F + this.random.nextFloat() * 0.02F, 0.01F + this.random.nextFloat() * 0.02F);

        // Override initial velocity
        this.setDeltaMovementY(0.02D + this.random.nextDouble() * 0.01D); // Rise up
    }

}
