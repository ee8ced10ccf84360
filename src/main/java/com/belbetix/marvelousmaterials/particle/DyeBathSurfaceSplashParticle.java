/*
 * A short-lived splash that arcs under gravity and fades as it ages, with the sprite frame chosen
 * from its age on each tick. The constructor routes the option's color through the parent's ARGB
 * path, then sets alpha to 1 and reapplies the exact float channels, so the option's alpha is not
 * used as the starting alpha. tick advances the age first and removes the particle before any
 * motion once the lifetime is reached. The nested Provider builds one splash per
 * ColorParticleOption request.
 */
package com.belbetix.marvelousmaterials.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.ColorParticleOption;
import net.minecraft.util.Mth;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class DyeBathSurfaceSplashParticle extends DyeBathParticle {

    private final SpriteSet sprites;

    protected DyeBathSurfaceSplashParticle(ClientLevel pLevel, double pX, double pY, double pZ, double pXSpeed, double pYSpeed, double pZSpeed, ColorParticleOption pColorOption, SpriteSet pSprites) {
        // Call super with the ARGB color derived from pColorOption
        super(pLevel, pX, pY, pZ, pXSpeed, pYSpeed, pZSpeed, pSprites,
                ((int)(pColorOption.getAlpha() * 255) << 24) |
                        ((int)(pColorOption.getRed() * 255) << 16) |
                        ((int)(pColorOption.getGreen() * 255) << 8) |
                        (int)(pColorOption.getBlue() * 255));

        this.sprites = pSprites;

        this.gravity = 1.0F;
        this.xd = pXSpeed;
        this.yd = pYSpeed;
        this.zd = pZSpeed;
        // 10 + nextInt(5) gives a lifetime of 10..14 ticks.
        this.lifetime = 10 + this.random.nextInt(5);
        // The render size of 0.1..0.2 is set directly on quadSize, independent of the collision
        // box set by setSize.
        this.quadSize = 0.1F + this.random.nextFloat() * 0.1F; // Randomize size slightly
        this.setAlpha(1F); // Ensure it's visible
        this.setColor(pColorOption.getRed(), pColorOption.getGreen(), pColorOption.getBlue());
    }

    @Override
    public ParticleRenderType getRenderType() {
        return ParticleRenderType.PARTICLE_SHEET_OPAQUE;
    }

    @Override
    public void tick() {
        // The old age is compared before it increments; the early return skips motion and fading
        // on the call that removes the particle.
        if (this.age++ >= this.lifetime) {
            this.remove();
            return;
        }

        // Apply gravity
        this.yd -= 0.04D * this.gravity;

        // Move the particle
        this.move(this.xd, this.yd, this.zd);

        // Apply air resistance
        this.xd *= 0.98;
        this.yd *= 0.98;
        this.zd *= 0.98;

        // Picks the sprite frame that matches age over lifetime, so the animation plays through
        // once over the splash's life.
        setSpriteFromAge(this.sprites);

        // The half-tick offset pushes progress slightly past the age ratio: with lifetime 10, age
        // 1 gives 0.15 and alpha 0.865, and the last tick, at age 10, gives 1.05 and alpha 0.055.
        float lifeProgress = (this.age + 0.5f) / this.lifetime;
        this.alpha = Mth.lerp(lifeProgress, 1.0F, 0.1F);
    }

    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<ColorParticleOption> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle createParticle(ColorParticleOption type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new DyeBathSurfaceSplashParticle(level, x, y, z, xSpeed, ySpeed, zSpeed, type, this.sprites);
        }
    }
}
