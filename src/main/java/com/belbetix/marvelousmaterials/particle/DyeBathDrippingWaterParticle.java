/*
 * Simulates a colored drop on the client that hangs almost still for a short random delay, then
 * falls faster until it lands or its lifetime runs out. The constructor takes color and alpha from
 * a ColorParticleOption, rolls the hang delay and the total lifetime, and jitters the start
 * position. On each call, tick reads those fields to choose the gravity step. On landing, tick
 * removes the drop, spawns a surface-splash particle with the same packed ARGB color and plays a
 * drip sound at that spot. The nested Provider builds one drop per request from its sprite set.
 */
package com.belbetix.marvelousmaterials.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.ColorParticleOption;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;

public class DyeBathDrippingWaterParticle extends TextureSheetParticle {

    /**
     * Age in ticks at which tick stops using the tiny hang gravity and starts using normalGravity.
     */
    protected int fallDelayTicks;
    /**
     * Downward speed added each tick after the hang, far larger than the 0.001 used while hanging.
     */
    protected float normalGravity;

    protected DyeBathDrippingWaterParticle(ClientLevel pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed, ColorParticleOption pColorOption, SpriteSet pSprites) {
        super(pLevel, pX, pY, pZ);

        this.setSpriteFromAge(pSprites);

        this.setColor(pColorOption.getRed(), pColorOption.getGreen(), pColorOption.getBlue());
        this.setAlpha(pColorOption.getAlpha());

        this.setSize(0.01F, 0.01F);

        this.gravity = 0.001F;

        int minHangTicks = 10;
        int maxHangTicks = 20;
        // nextInt(max - min + 1) + min gives an inclusive range: nextInt(11) yields 0..10, so the
        // delay is 10..20 ticks.
        this.fallDelayTicks = this.random.nextInt(maxHangTicks - minHangTicks + 1) + minHangTicks;

        this.normalGravity = 0.08F;

        int minNormalFallDurationTicks = 70;
        int maxNormalFallDurationTicks = 80;

        int normalFallDuration = this.random.nextInt(maxNormalFallDurationTicks - minNormalFallDurationTicks + 1) + minNormalFallDurationTicks;
        // Lifetime covers both the hang and the fall, so it lies in 80..100 ticks; for example, a
        // 15-tick hang and a 75-tick fall give 90.
        this.lifetime = this.fallDelayTicks + normalFallDuration;

        // The overriding tick does not call the base tick and applies its own 0.98 drag instead.
        this.friction = 1.0F;

        this.setSpriteFromAge(pSprites);

        this.xd = pXSpeed;
        this.yd = pYSpeed;
        this.zd = pZSpeed;

        // Each axis shifts by the difference of two random floats times 0.05, which keeps the drop
        // within ±0.05 of the requested spot and spreads drops that share an emitter position.
        this.x += (this.random.nextFloat() - this.random.nextFloat()) * 0.05F;
        this.y += (this.random.nextFloat() - this.random.nextFloat()) * 0.05F;
        this.z += (this.random.nextFloat() - this.random.nextFloat()) * 0.05F;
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

    @Override
    public void tick() {
        // The previous position is saved before moving so the renderer can interpolate between the
        // last and current positions for partial ticks.
        this.xo = this.x;
        this.yo = this.y;
        this.zo = this.z;

        // The age is compared before it increments, so with lifetime 90 the drop is removed on the
        // call where age was already 90.
        if (this.age++ >= this.lifetime) {
            this.remove();
        }

        if (!this.removed) {
            float currentGravity = this.gravity;


            // Age has already been incremented here; with fallDelayTicks 15, the first tick that
            // uses 0.08 is the one where age becomes 15.
            if (this.age >= this.fallDelayTicks) {
                currentGravity = this.normalGravity;
            }

            this.yd -= currentGravity;

            // move can stop the drop against blocks and sets onGround when the drop lands on one.
            this.move(this.xd, this.yd, this.zd);

            if (this.onGround) {
                this.remove();

                if (this.level != null) {
                    // Packs the float channels back into ARGB; for example, rCol 0.5 gives
                    // (int)127.5 = 127 in bits 16..23, and full alpha sets the top byte.
                    int landingSplashColorARGB = ((int)(this.alpha * 255) << 24) |
                            ((int)(this.rCol * 255) << 16) |
                            ((int)(this.gCol * 255) << 8) |
                            (int)(this.bCol * 255);
                    this.level.addParticle(
                            ColorParticleOption.create(MMParticleTypes.DYE_BATH_SURFACE_SPLASH.get(), landingSplashColorARGB), // Using ColorParticleOption
                            this.x, this.y, this.z, // Position
                            (this.random.nextDouble() - 0.5D) * 0.05D,
                            0.1D + this.random.nextDouble() * 0.05D,
                            (this.random.nextDouble() - 0.5D) * 0.05D
                    );

                    // Random pitch between 0.8 and 1.2, played at half volume.
                    float soundPitch = Mth.randomBetween(this.random, 0.8F, 1.2F);
                    this.level.playLocalSound(
                            this.x, this.y, this.z,
                            SoundEvents.POINTED_DRIPSTONE_DRIP_WATER,
                            SoundSource.BLOCKS,
                            0.5F,
                            soundPitch,
                            false
                    );
                }
                // Returning skips the drag below, which only matters while the drop is still
                // alive.
                return;
            } else {
                // A drag of 0.98 per tick bounds the fall speed: with 0.08 gravity each tick, yd
                // approaches 0.0784 / 0.02 = -3.92.
                this.xd *= 0.98;
                this.yd *= 0.98;
                this.zd *= 0.98;
            }
        }
    }

    protected void preMoveUpdate() {
        if (this.lifetime-- <= 0) {
            this.remove();
        }
    }

    protected void postMoveUpdate() {
    }

    @Override
    public ParticleRenderType getRenderType() {
        return ParticleRenderType.PARTICLE_SHEET_OPAQUE;
    }

    public static class Provider implements ParticleProvider<ColorParticleOption> {
        private final SpriteSet sprites;
        public Provider(SpriteSet pSprites) {
            this.sprites = pSprites;
        }

        @Override
        public Particle createParticle(ColorParticleOption pType, ClientLevel pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed) {
            return new DyeBathDrippingWaterParticle(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed, pType, this.sprites);
        }
    }
}
