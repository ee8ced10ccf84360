/*
 * Registers the codecs of two entity enchantment effects through a NeoForge DeferredRegister. When
 * bootstrap is run with a BootstrapContext, it also writes two boots enchantments that use those
 * effects. Each enchantment's LOCATION_CHANGED effect is an instance of one of the effect classes
 * and is serialized through its registered codec. So register(IEventBus) must have put the codecs
 * in place before such definitions are encoded or loaded.
 */
package com.belbetix.marvelousmaterials.init;

import com.belbetix.marvelousmaterials.MarvelousMaterials;
import com.belbetix.marvelousmaterials.enchant.FloralFeetEnchantmentEffect;
import com.belbetix.marvelousmaterials.enchant.FlowerPowerEnchantmentEffect;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.item.enchantment.effects.EnchantmentEntityEffect;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class MMEnchantments {

    /**
     * Holds the effect codecs until registration fires on the event bus. The two ids below become
     * marvelousmaterials:floral_feet and marvelousmaterials:flower_power in the effect type
     * registry, a different registry from the enchantment keys that share those names.
     */
    public static final DeferredRegister<MapCodec<? extends EnchantmentEntityEffect>> ENTITY_ENCHANTMENT_EFFECTS =
            DeferredRegister.create(Registries.ENCHANTMENT_ENTITY_EFFECT_TYPE, "marvelousmaterials");

    public static final DeferredHolder<MapCodec<? extends EnchantmentEntityEffect>, MapCodec<FloralFeetEnchantmentEffect>> FLORAL_FEET_EFFECT =
            ENTITY_ENCHANTMENT_EFFECTS.register("floral_feet", () -> FloralFeetEnchantmentEffect.CODEC);

    public static final DeferredHolder<MapCodec<? extends EnchantmentEntityEffect>, MapCodec<FlowerPowerEnchantmentEffect>> FLOWER_POWER_EFFECT =
            ENTITY_ENCHANTMENT_EFFECTS.register("flower_power", () -> FlowerPowerEnchantmentEffect.CODEC);

    /**
     * Only names the enchantment; the enchantment itself exists once bootstrap registers a
     * definition under this key.
     */
    public static final ResourceKey<Enchantment> FLORAL_FEET =
            ResourceKey.create(Registries.ENCHANTMENT, MarvelousMaterials.prefix("floral_feet"));
    public static final ResourceKey<Enchantment> FLOWER_POWER =
            ResourceKey.create(Registries.ENCHANTMENT, MarvelousMaterials.prefix("flower_power"));

    public static void bootstrap(BootstrapContext<Enchantment> context) {
        // In each definition, weight 2 sets how often the enchantment is offered and max level 1
        // means only level 1 exists. dynamicCost(base, perLevel) gives base + perLevel × (level −
        // 1), so level 1 fits enchanting power 10 to 25. The 4 is the anvil cost.
        var items = context.lookup(Registries.ITEM);

        // walking on grass places walk flowers, the way frost walker freezes water
        context.register(FLORAL_FEET, Enchantment.enchantment(Enchantment.definition(
                        items.getOrThrow(ItemTags.FOOT_ARMOR_ENCHANTABLE),
                        2, 1,
                        Enchantment.dynamicCost(10, 10),
                        Enchantment.dynamicCost(25, 10),
                        4,
                        EquipmentSlotGroup.FEET))
                .withEffect(EnchantmentEffectComponents.LOCATION_CHANGED, new FloralFeetEnchantmentEffect(1))
                .build(FLORAL_FEET.location()));

        // Uses the same definition as floral feet; no exclusive set is given, so nothing here
        // keeps the two off the same foot armour.
        context.register(FLOWER_POWER, Enchantment.enchantment(Enchantment.definition(
                        items.getOrThrow(ItemTags.FOOT_ARMOR_ENCHANTABLE),
                        2, 1,
                        Enchantment.dynamicCost(10, 10),
                        Enchantment.dynamicCost(25, 10),
                        4,
                        EquipmentSlotGroup.FEET))
                .withEffect(EnchantmentEffectComponents.LOCATION_CHANGED, new FlowerPowerEnchantmentEffect(1))
                .build(FLOWER_POWER.location()));
    }

    /**
     * Must be handed the mod event bus before registration events fire, or the two effect codecs
     * are never registered.
     */
    public static void register(IEventBus eventBus) {
        ENTITY_ENCHANTMENT_EFFECTS.register(eventBus);
    }
}
