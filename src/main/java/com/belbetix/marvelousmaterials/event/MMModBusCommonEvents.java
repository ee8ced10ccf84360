/*
 * Makes ten custom saplings plantable in the vanilla flower pot during common setup, so each one
 * placed in a pot shows as its matching potted block. The mod-bus handler receives the common
 * setup event, logs, and hands the pot mapping to work queued for the main thread. Because that
 * work is deferred, the closing log line can print before the saplings are mapped.
 */
package com.belbetix.marvelousmaterials.event;

import com.belbetix.marvelousmaterials.MarvelousMaterials;
import com.belbetix.marvelousmaterials.init.MMWoodTypes;
import com.belbetix.marvelousmaterials.registration.MMCustomWoodRegistrations;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

/**
 * No Dist is given here, so this handler runs on both client and dedicated server, and both sides
 * learn the sapling-to-pot mapping.
 */
@EventBusSubscriber(modid = "marvelousmaterials", bus = EventBusSubscriber.Bus.MOD)
public class MMModBusCommonEvents {

    // --- Common Setup Logic ---
    @SubscribeEvent
    public static void commonSetup(FMLCommonSetupEvent event) {
        MarvelousMaterials.LOGGER.info("MMModBusCommonEvents: Executing common setup tasks (Flower Pot registration).");

        // Event: Setup flower pot behaviour.
        // The enqueued work runs on the main thread, after registry objects are available,
        // so it's safe to register flower pot behaviors here.
        event.enqueueWork(() -> {
            FlowerPotBlock flowerPot = (FlowerPotBlock) Blocks.FLOWER_POT;

            // When the pot is not a FlowerPotBlock, setup only logs a warning and carries on,
            // leaving the saplings unpottable instead of failing the load.
            if (Blocks.FLOWER_POT instanceof FlowerPotBlock) {
                // Add the custom saplings to be plantable in the flower pot
                for (MMWoodTypes mmWoodType : MMWoodTypes.getCustomWoodTypes()) {
                    // addPlant keys the pot's lookup by the sapling's registry name and stores the
                    // potted block's holder; calling get() on the sapling is fine here because
                    // blocks are registered before common setup fires.
                    flowerPot.addPlant(BuiltInRegistries.BLOCK.getKey(MMCustomWoodRegistrations.CRABAPPLE_SAPLING.get()), MMCustomWoodRegistrations.POTTED_CRABAPPLE_SAPLING);
                    flowerPot.addPlant(BuiltInRegistries.BLOCK.getKey(MMCustomWoodRegistrations.POINCIANA_SAPLING.get()), MMCustomWoodRegistrations.POTTED_POINCIANA_SAPLING);
                    flowerPot.addPlant(BuiltInRegistries.BLOCK.getKey(MMCustomWoodRegistrations.LABURNUM_SAPLING.get()), MMCustomWoodRegistrations.POTTED_LABURNUM_SAPLING);
                    flowerPot.addPlant(BuiltInRegistries.BLOCK.getKey(MMCustomWoodRegistrations.JADE_SAPLING.get()), MMCustomWoodRegistrations.POTTED_JADE_SAPLING);
                    flowerPot.addPlant(BuiltInRegistries.BLOCK.getKey(MMCustomWoodRegistrations.PAULOWNIA_SAPLING.get()), MMCustomWoodRegistrations.POTTED_PAULOWNIA_SAPLING);
                    flowerPot.addPlant(BuiltInRegistries.BLOCK.getKey(MMCustomWoodRegistrations.WISTERIA_SAPLING.get()), MMCustomWoodRegistrations.POTTED_WISTERIA_SAPLING);
                    flowerPot.addPlant(BuiltInRegistries.BLOCK.getKey(MMCustomWoodRegistrations.JACARANDA_SAPLING.get()), MMCustomWoodRegistrations.POTTED_JACARANDA_SAPLING);
                    flowerPot.addPlant(BuiltInRegistries.BLOCK.getKey(MMCustomWoodRegistrations.DOGWOOD_SAPLING.get()), MMCustomWoodRegistrations.POTTED_DOGWOOD_SAPLING);
                    flowerPot.addPlant(BuiltInRegistries.BLOCK.getKey(MMCustomWoodRegistrations.SILVERBELL_SAPLING.get()), MMCustomWoodRegistrations.POTTED_SILVERBELL_SAPLING);
                    flowerPot.addPlant(BuiltInRegistries.BLOCK.getKey(MMCustomWoodRegistrations.CEDAR_SAPLING.get()), MMCustomWoodRegistrations.POTTED_CEDAR_SAPLING);
                    MarvelousMaterials.LOGGER.debug("Registered custom wood saplings to flower pot.");
                }
            } else {
                // This is the only signal that pot mapping was skipped.
                MarvelousMaterials.LOGGER.warn("Flower Pot block is not an instance of FlowerPotBlock. Cannot register custom saplings for flower pots.");
            }
        });
        // This reports that the handler has finished queuing, not that the queued pot work has
        // run.
        MarvelousMaterials.LOGGER.info("MMModBusCommonEvents: Common setup complete.");
    }
}
