/*
 * A base dye particle colored by a packed ARGB int: it drifts on its starting velocity, slows by
 * 2% each tick and disappears after a few ticks. Subclasses reuse its color handling, size and
 * velocity setters, and they may replace tick. This tick applies no gravity, while
 * DyeBathSurfaceSplashParticle's tick uses the gravity field as a multiplier.
 */
package com.belbetix.marvelousmaterials.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;

public class DyeBathParticle extends TextureSheetParticle {

    protected final int originalColor; // Store original ARGB color if needed later for fading or other effects

    public DyeBathParticle(ClientLevel level, double x, double y, double z,
                           double xd, double yd, double zd,
                           SpriteSet spriteSet, int color) { // color is ARGB
        super(level, x, y, z, xd, yd, zd);
        this.originalColor = color;

        // Decompose color for rendering
        float red = (color >> 16 & 255) / 255.0F;
        float green = (color >> 8 & 255) / 255.0F;
        float blue = (color & 255) / 255.0F;
        float alpha = (color >> 24 & 255) / 255.0F;
        this.setColor(red, green, blue);
        this.setAlpha(alpha);

        this.setSpriteFromAge(spriteSet);
        this.setSize(0.02F, 0.02F);
        // A random r in [0,1) makes the divisor 0.2..0.4, so the lifetime runs from 1.5/0.2 = 7.5,
        // truncated to 7, down to 1.5/0.4 = 3.75, truncated to 3 ticks.
        this.lifetime = (int)(1.5D / (this.random.nextDouble() * 0.2D + 0.2D));
        this.gravity = 1.0F;
    }

    public void setGravity(float gravity) {
        this.gravity = gravity;
    }

    public float getGravity() {
        return this.gravity;
    }

    @Override
    public void setSize(float width, float height) {
        super.setSize(width, height);
    }

    public void setDeltaMovementX(double xd) {
        this.xd = xd;
    }

    public double getDeltaMovementX() {
        return this.xd;
    }
    public void setDeltaMovementY(double yd) {
        this.yd = yd;
    }

    public double getDeltaMovementY() {
        return this.yd;
    }
    public void setDeltaMovementZ(double zd) {
        this.zd = zd;
    }

    public double getDeltaMovementZ() {
        return this.zd;
    }

    public ParticleRenderType getRenderType() {
        return ParticleRenderType.PARTICLE_SHEET_OPAQUE;
    }

    @Override
    public void tick() {
        this.xo = this.x;
        this.yo = this.y;
        this.zo = this.z;

        // The age is compared before it increments, so removal comes on the call where age already
        // equals lifetime.
        if (this.age++ >= this.lifetime) {
            this.remove();
        }

        if (!this.removed) {
            // Velocity is applied without any gravity term.
            this.move(this.xd, this.yd, this.zd);

            // No onGround check; it keeps moving until its lifetime ends

            // Keep drag applied
            if (!this.removed) {
                this.xd *= 0.98F; // Drag
                this.yd *= 0.98F;
                this.zd *= 0.98F;
            }
        }
    }
}
