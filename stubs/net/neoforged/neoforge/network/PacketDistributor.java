// Stand-in for NeoForge's PacketDistributor: a payload for the players tracking an entity goes to the stand-in client through the
// NetworkRegistry when the client's player is in the entity's level (every player there tracks it: no view distance is kept). A
// player does not track itself, so only the AndSelf form reaches the entity's own client.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public final class PacketDistributor {
    public static void sendToPlayersTrackingEntity(Entity entity, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        send(entity, false, payload, payloads);
    }

    public static void sendToPlayersTrackingEntityAndSelf(Entity entity, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        send(entity, true, payload, payloads);
    }

    private static void send(Entity entity, boolean andSelf, CustomPacketPayload payload, CustomPacketPayload... payloads) {
        Player client = NetworkRegistry.clientPlayer();
        if (client == null || client.level() != entity.level() || (client == entity && !andSelf)) return;
        NetworkRegistry.sendToClient(payload);
        for (CustomPacketPayload p : payloads) NetworkRegistry.sendToClient(p);
    }
}
