/*
 * Simulates a dye drop falling from a dripstone tip on the client. The drop starts at rest, creeps
 * down under tiny gravity for a random hang, then falls under stronger gravity until it lands or
 * expires. Color arrives as one packed ARGB int and is split into float channels. On landing, tick
 * removes the drop, plays a drip sound and, one time in twelve, launches a splash tinted with a
 * brightened copy of the drop's color.
 */
package com.belbetix.marvelousmaterials.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.ColorParticleOption;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;

public class DyeBathDripstoneParticle extends TextureSheetParticle {

    protected int fallDelayTicks;
    protected float normalGravity;

    /**
     * The xd, yd and zd arguments are not read; velocity starts at zero, and a caller can set it
     * afterward through the setters.
     */
    public DyeBathDripstoneParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet spriteSet, int color) {
        super(level, x, y, z);

        // Shifting and masking pull each 8-bit channel out of ARGB; for example, 0xFF3366CC gives
        // red 0x33/255 = 0.2 and alpha 1.0.
        float red = (color >> 16 & 255) / 255.0F;
        float green = (color >> 8 & 255) / 255.0F;
        float blue = (color & 255) / 255.0F;
        float alpha = (color >> 24 & 255) / 255.0F;
        this.setColor(red, green, blue);
        this.setAlpha(alpha);

        this.xd = 0.0;
        this.yd = 0.0;
        this.zd = 0.0;
        // This value of 100 is replaced below by the hang time plus the fall duration.
        this.lifetime = 100;
        this.setSize(0.01F, 0.01F);
        this.gravity = 0.001F;

        int minHangTicks = 5;
        int maxHangTicks = 20;
        // Inclusive range of 5..20 ticks of hang.
        this.fallDelayTicks = this.random.nextInt(maxHangTicks - minHangTicks + 1) + minHangTicks;

        int minNormalFallDurationTicks = 30;
        int maxNormalFallDurationTicks = 120;
        int normalFallDuration = this.random.nextInt(maxNormalFallDurationTicks - minNormalFallDurationTicks + 1) + minNormalFallDurationTicks;
        // Lifetime ranges over 35..140 ticks: 5..20 ticks of hang plus 30..120 ticks of fall.
        this.lifetime = this.fallDelayTicks + normalFallDuration;

        // Under the 0.98 drag, this gravity drives the fall speed toward 0.0392 / 0.02 = -1.96.
        this.normalGravity = 0.04F;

        this.setSpriteFromAge(spriteSet);
    }

    public void setGravity(float gravity) {
        this.gravity = gravity;
    }

    public float getGravity() {
        return this.gravity;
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

    @Override
    public void setSize(float width, float height) {
        super.setSize(width, height);
    }

    public ParticleRenderType getRenderType() {
        return ParticleRenderType.PARTICLE_SHEET_OPAQUE;
    }

    public void tick() {
        this.xo = this.x;
        this.yo = this.y;
        this.zo = this.z;

        // The age is compared before it increments, so removal happens on the call where age
        // already equals lifetime.
        if (this.age++ >= this.lifetime) {
            this.remove();
        }

        if (!this.removed) {
            float currentGravity = this.gravity;
            if (this.age >= this.fallDelayTicks) {
                currentGravity = this.normalGravity;
            }

            this.yd -= currentGravity;

            this.move(this.xd, this.yd, this.zd);

            if (this.onGround) {
                // Removing here makes the guard below skip drag, while the sound and splash still
                // run on this tick.
                this.remove();

                int numberOfSplashes = 5;

                for (int i = 0; i < numberOfSplashes; i++) {
                    double randomXSpeed = (this.random.nextDouble() * 2.0 - 1.0) * 0.05;
                    double randomZSpeed = (this.random.nextDouble() * 2.0 - 1.0) * 0.05;
                    double yVelocity = 0.1 + this.random.nextDouble() * 0.2;

                }
                int currentRed = (int)(this.rCol * 255);
                int currentGreen = (int)(this.gCol * 255);
                int currentBlue = (int)(this.bCol * 255);
                int currentAlpha = (int)(this.alpha * 255);

                float brighteningFactor = 0.6f;
                // Moves each channel 60% of the way toward 255; for example, red 100 becomes 100 +
                // 155 * 0.6 = 193, with the cast truncating.
                int brightenedRed = (int)(currentRed + (255 - currentRed) * brighteningFactor);
                int brightenedGreen = (int)(currentGreen + (255 - currentGreen) * brighteningFactor);
                int brightenedBlue = (int)(currentBlue + (255 - currentBlue) * brighteningFactor);

                brightenedRed = Math.min(255, brightenedRed);
                brightenedGreen = Math.min(255, brightenedGreen);
                brightenedBlue = Math.min(255, brightenedBlue);

                // Alpha is kept unchanged; only the RGB channels are brightened.
                int brightenedSplashColorARGB = (currentAlpha << 24) | (brightenedRed << 16) | (brightenedGreen << 8) | brightenedBlue;

                // nextInt(12) == 0 holds with a chance of 1 in 12, spawning a splash 0.2 above the
                // landing point with an upward speed of 0.8.
                if (this.random.nextInt(12) == 0) {
                    this.level.addParticle(
                            ColorParticleOption.create(MMParticleTypes.DYE_BATH_SPLASH.get(), brightenedSplashColorARGB),
                            this.x,
                            this.y+0.2,
                            this.z,
                            0.0,
                            0.8,
                            0.0
                    );
                }

                // The random 0.3..1.0 value is passed in the volume position and the pitch is
                // fixed at 1.0, so the drips vary in loudness.
                float soundPitch = Mth.randomBetween(this.random, 0.3F, 1.0F);
                this.level.playLocalSound(
                        this.x,
                        this.y,
                        this.z,
                        SoundEvents.POINTED_DRIPSTONE_DRIP_WATER,
                        SoundSource.BLOCKS,
                        soundPitch,
                        1.0F,
                        false
                );
            }

            // This guard keeps drag off a drop that was removed on this tick, whether by lifetime
            // or by landing.
            if (!this.removed) {
                this.xd *= 0.98F;
                this.yd *= 0.98F;
                this.zd *= 0.98F;
            }
        }
    }
}
