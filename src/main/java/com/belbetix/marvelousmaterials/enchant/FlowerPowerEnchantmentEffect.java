/*
 * Defines an enchantment entity effect that holds one integer level, read and written through its
 * codec; its apply method has an empty body, so nothing changes in the world when it runs.
 */
package com.belbetix.marvelousmaterials.enchant;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.enchantment.EnchantedItemInUse;
import net.minecraft.world.item.enchantment.effects.EnchantmentEntityEffect;
import net.minecraft.world.phys.Vec3;

public record FlowerPowerEnchantmentEffect(int level) implements EnchantmentEntityEffect {
    /**
     * Same one-field "level" map shape as the other effect, so data is written the same way for
     * both.
     */
    public static final MapCodec<FlowerPowerEnchantmentEffect> CODEC = RecordCodecBuilder.mapCodec(
            instance -> instance.group(
                    Codec.INT.fieldOf("level").forGetter(FlowerPowerEnchantmentEffect::level)
            ).apply(instance, FlowerPowerEnchantmentEffect::new)
    );

    @Override
    public MapCodec<? extends EnchantmentEntityEffect> codec() {
        return CODEC;
    }

    /**
     * No world or entity state is read or changed here.
     */
    @Override
    public void apply(ServerLevel serverLevel, int enchantmentLevel, EnchantedItemInUse enchantedItemInUse, Entity entity, Vec3 position) {

    }
}
