/*
 * A mob effect that runs every tick while active. Each tick it scales horizontal motion down by a
 * factor based on the amplifier. Outside fluids it forces a slow, steady downward slide like a
 * honey block and clears fall distance. On the client it plays a honey-slide sound at intervals
 * while the entity still has horizontal speed.
 */
package com.belbetix.marvelousmaterials.potion;

import java.util.Random;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public class StickyEffect extends MobEffect {

    /**
     * The only use in the shown code is picking the sound interval once at class load.
     */
    public static Random random = new Random();

    private static final double MIN_MOVEMENT_THRESHOLD = 0.01;
    /**
     * Picked once per class load, from 10 to 19 ticks, and then shared by every affected entity.
     */
    private static final int GLOPPY_SOUND_COOLDOWN = StickyEffect.random.nextInt(10) + 10;

    public StickyEffect(MobEffectCategory category, int color) {
        super(category, color);
    }

    @Override
    public boolean applyEffectTick(LivingEntity livingEntity, int amplifier) {
        // The motion is read before it is changed, so the sound check below uses the speed the
        // entity had at the start of the tick.
        Vec3 currentMotion = livingEntity.getDeltaMovement();

        // Horizontal Speed Reduction
        // Amplifier 0 = 0.1x horizontal speed, 1 = 0.05x, 2 and above = 0.01x
        double horizontalReductionFactor = 0.1 - (amplifier * 0.05);
        // The factor is applied again every tick, so speed shrinks quickly. At amplifier 0 a
        // horizontal speed of 1.0 becomes 0.1 and then 0.01 over two ticks. At amplifier 2, 0.1 -
        // 0.1 gives 0, which is clamped to 0.01.
        if (horizontalReductionFactor < 0.01) horizontalReductionFactor = 0.01; // Prevent full immobilization

        Vec3 newMotion = new Vec3(
                currentMotion.x * horizontalReductionFactor,
                currentMotion.y,
                currentMotion.z * horizontalReductionFactor
        );

        // Enhanced Infinite Fall (Honey Block Style)
        if (!livingEntity.isUnderWater() && !livingEntity.isInFluidType()) {
            // Keep the vertical speed at or below -0.05 blocks/tick
            double honeyBlockVerticalCap = -0.05;
            // Math.min makes vertical speed at most -0.05. Upward motion such as 0.3 is replaced
            // by -0.05, so the entity cannot rise, while a faster fall such as -0.5 is kept as it
            // is.
            livingEntity.setDeltaMovement(newMotion.x, Math.min(newMotion.y, honeyBlockVerticalCap), newMotion.z);
            livingEntity.resetFallDistance(); // Still reset fall distance
        } else {
            // If in water/fluid, just apply horizontal reduction, let fluid physics deal with vertical
            livingEntity.setDeltaMovement(newMotion);
        }

        // Sticky Sound Effect (Client-Side Only)
        if (livingEntity.level().isClientSide) {
            // Only the x and z parts count, so falling alone never triggers the sound.
            double horizontalSpeed = new Vec3(currentMotion.x, 0, currentMotion.z).length();

            // The sound plays on ticks that are multiples of the interval; with an interval of 13
            // that means ticks 0, 13, 26 and so on. Volume is 0.5 and pitch varies from 0.8 to
            // 1.2.
            if (horizontalSpeed > MIN_MOVEMENT_THRESHOLD && livingEntity.tickCount % GLOPPY_SOUND_COOLDOWN == 0) {
                // The player lookup uses the entity's own UUID, so it finds a player only when the
                // affected entity is one, and gives null for any other mob.
                livingEntity.level().playSound(
                        livingEntity.level().getPlayerByUUID(livingEntity.getUUID()),
                        livingEntity.getX(), livingEntity.getY(), livingEntity.getZ(),
                        SoundEvents.HONEY_BLOCK_SLIDE, SoundSource.NEUTRAL,
                        0.5F, 0.8F + livingEntity.level().random.nextFloat() * 0.4F
                );
            }
        }
        // This runs after both branches, so fall distance is also cleared while in water or other
        // fluids.
        livingEntity.resetFallDistance();
        // Returning true keeps the effect active; false would end it early.
        return true;
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        // The tick logic runs every tick, whatever the remaining duration or the amplifier.
        return true;
    }
}
