// Stand-in for NeoForge's PacketDistributor: payloads sent to clients go to the one stand-in client through the NetworkRegistry.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public final class PacketDistributor {
    public static void sendToPlayersTrackingEntity(Entity entity, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        NetworkRegistry.sendToClient(payload);
        for (CustomPacketPayload p : payloads) NetworkRegistry.sendToClient(p);
    }
}
