/*
 * Deferred register for this mod's three mob effects, attached to the mod bus by register.
 */
package com.belbetix.marvelousmaterials.init;

import com.belbetix.marvelousmaterials.potion.StickyEffect;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class MMEffects {

    /**
     * The namespace literal must match MarvelousMaterials.MOD_ID.
     */
    public static final DeferredRegister<MobEffect> MOB_EFFECTS =
            DeferredRegister.create(Registries.MOB_EFFECT, "marvelousmaterials");

    /**
     * The empty braces make an anonymous subclass because MobEffect's constructor is protected;
     * the effect carries only a category and an RGB colour.
     */
    public static final DeferredHolder<MobEffect, MobEffect> GATHERERS_GLEE_EFFECT = MOB_EFFECTS.register("gatherers_glee",
            () -> new MobEffect(MobEffectCategory.BENEFICIAL, 0x8B5A2B) {});

    public static final DeferredHolder<MobEffect, MobEffect> FLORAL_FORTUNE_EFFECT = MOB_EFFECTS.register("floral_fortune",
            () -> new MobEffect(MobEffectCategory.BENEFICIAL, 0xF48FB1) {});

    /**
     * Typed as StickyEffect so callers get that class without a cast.
     */
    public static final DeferredHolder<MobEffect, StickyEffect> STICKY_EFFECT = MOB_EFFECTS.register("sticky",
            () -> new StickyEffect(MobEffectCategory.HARMFUL, 0xFBB829));

    public static void register(IEventBus eventBus) {
        MOB_EFFECTS.register(eventBus);
    }
}
