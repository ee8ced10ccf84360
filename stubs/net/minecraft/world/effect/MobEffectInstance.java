// Stand-in for Minecraft's MobEffectInstance: an effect with its remaining duration (-1 = infinite) and amplifier.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
    public static final int INFINITE_DURATION = -1;
    private final Holder<MobEffect> effect;
    private int duration;
    private int amplifier;

    public MobEffectInstance(Holder<MobEffect> effect, int duration) { this(effect, duration, 0); }

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public Holder<MobEffect> getEffect() { return effect; }
    public boolean isInfiniteDuration() { return duration == INFINITE_DURATION; }
    public boolean hasRemainingDuration() { return isInfiniteDuration() || duration > 0; }

    // A stronger or longer instance of the same effect replaces this one's amplifier and duration
    public boolean update(MobEffectInstance other) {
        boolean changed = false;
        if (other.amplifier > amplifier) {
            amplifier = other.amplifier;
            duration = other.duration;
            changed = true;
        } else if (other.amplifier == amplifier && !isInfiniteDuration() && (other.isInfiniteDuration() || other.duration > duration)) {
            duration = other.duration;
            changed = true;
        }
        return changed;
    }

    // One tick: applies the effect when it asks to be applied this tick, then counts the duration down; false when it has run out
    public boolean tick(LivingEntity entity) {
        if (hasRemainingDuration()) {
            int tickValue = isInfiniteDuration() ? entity.tickCount : duration;
            if (effect.value().shouldApplyEffectTickThisTick(tickValue, amplifier) && !effect.value().applyEffectTick(entity, amplifier)) return false;
            if (!isInfiniteDuration()) duration--;
        }
        return hasRemainingDuration();
    }

    @Override public String toString() { return effect.getRegisteredName() + " x " + (amplifier + 1) + ", Duration: " + duration; }
}
