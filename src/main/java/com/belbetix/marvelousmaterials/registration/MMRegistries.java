/*
 * Collects three deferred registers under the marvelousmaterials namespace and subscribes them to
 * the mod event bus in one call. Entries added to them are then created when the registry events
 * fire.
 */
package com.belbetix.marvelousmaterials.registration;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class MMRegistries {
    // Block Registry
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, "marvelousmaterials");

    // Item Registry (For BlockItems and standalone Items)
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, "marvelousmaterials");

    // Block Entity Type Registry
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "marvelousmaterials");

    /**
     * Registers all DeferredRegisters to the given Mod Event Bus.
     */
    public static void registerAll(IEventBus eventBus) {
        BLOCKS.register(eventBus);
        ITEMS.register(eventBus);
        BLOCK_ENTITY_TYPES.register(eventBus);
        System.out.println("MMRegistries: All DeferredRegisters subscribed to Event Bus.");
    }
}
