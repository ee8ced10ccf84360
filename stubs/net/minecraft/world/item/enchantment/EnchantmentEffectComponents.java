// Stand-in for Minecraft's EnchantmentEffectComponents: the effect components an enchantment can carry (the one the mod uses).
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.effects.EnchantmentEntityEffect;

public final class EnchantmentEffectComponents {
    /** Effects run when the wearer moves to another block. */
    public static final Type<EnchantmentEntityEffect> LOCATION_CHANGED = new Type<>(ResourceLocation.withDefaultNamespace("location_changed"));

    public record Type<E>(ResourceLocation id) {
    }
}
