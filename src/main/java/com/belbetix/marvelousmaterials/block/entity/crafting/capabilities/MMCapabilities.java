/*
 * Subscribes a static handler to the mod event bus of the marvelousmaterials mod so that it
 * receives the capability registration event.
 */
package com.belbetix.marvelousmaterials.block.entity.crafting.capabilities;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;

@EventBusSubscriber(modid = "marvelousmaterials", bus = EventBusSubscriber.Bus.MOD)
public class MMCapabilities {


    @SubscribeEvent
    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
    }
}
