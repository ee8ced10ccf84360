// Stand-in for Minecraft's MobEffect: a status effect, applied to its entity on the ticks it asks for.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffect {
    private final int color;

    /**
     * The category is dropped here; Minecraft keeps it for getCategory.
     */
    protected MobEffect(MobEffectCategory category, int color) { this.color = color; }

    // False removes the effect
    public boolean applyEffectTick(LivingEntity entity, int amplifier) { return true; }

    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) { return false; }

    public int getColor() { return color; }
}
