package com.belbetix.marvelousmaterials.event;

import com.belbetix.marvelousmaterials.data.components.MMBoatSpawnPacket;
import com.belbetix.marvelousmaterials.network.ClientPacketHandlers;
import com.belbetix.marvelousmaterials.network.ModPackets;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * No Dist is given, so this runs on both client and server; NeoForge expects the same payload set
 * on each side of a connection.
 */
@EventBusSubscriber(modid = "marvelousmaterials", bus = EventBusSubscriber.Bus.MOD)
public class MMCommonUndedicatedEventHandler {

    @SubscribeEvent
    public static void onRegisterPayloadHandlers(final RegisterPayloadHandlersEvent event) {
        // Get the PayloadRegistrar for the mod ID, with a protocol version
        PayloadRegistrar registrar = event.registrar("marvelousmaterials").versioned("1.0");

        // Register the DyeBathEffectPacket
        registrar.playToClient(
                ModPackets.DyeBathEffectPacket.ID,
                ModPackets.DyeBathEffectPacket.STREAM_CODEC,
                (ModPackets.DyeBathEffectPacket message, IPayloadContext context) -> {
                    // This is the "handler" part, which executes on the client when this packet arrives
                    // Ensure this code only runs on the client side!

                    if (FMLEnvironment.dist.isClient()) { // Only execute on the client
                        ClientPacketHandlers.handleDyeBathEffectPacket(message, context);
                    }
                }
        );

        // This uses the same registrar, so both payloads share protocol version "1.0". Changing
        // the version string makes peers with the old string incompatible.
        registrar.playToClient(
                MMBoatSpawnPacket.TYPE,
                MMBoatSpawnPacket.STREAM_CODEC,
                (MMBoatSpawnPacket message, IPayloadContext context) -> {
                    // This dist check means ClientPacketHandlers is only reached on a physical
                    // client.
                    if (FMLEnvironment.dist.isClient()) {
                        ClientPacketHandlers.handleMMBoatSpawnPacket(message, context);
                    }
                }
        );
    }
}
