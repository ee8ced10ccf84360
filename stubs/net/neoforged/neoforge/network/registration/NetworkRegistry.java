// Stand-in for NeoForge's NetworkRegistry: keeps each payload type's codec and client handler, and delivers sent payloads
// to the stand-in client: encoded with their codec, decoded, and handled when the loader runs the client dist. It knows which
// server player the stand-in client plays as.
package net.neoforged.neoforge.network.registration;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public final class NetworkRegistry {
    private record Entry<T extends CustomPacketPayload>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) { }

    private static final Map<CustomPacketPayload.Type<?>, Entry<?>> TO_CLIENT = new LinkedHashMap<>();
    private static Player clientPlayer;
    private static final IPayloadContext CLIENT_CONTEXT = task -> {
        task.run();
        return CompletableFuture.completedFuture(null);
    };

    /** Host side: posts RegisterPayloadHandlersEvent on the mod bus; what it registers is kept here. */
    public static void setup(IEventBus modBus) {
        modBus.post(new RegisterPayloadHandlersEvent());
    }

    static <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec,
            IPayloadHandler<T> handler) {
        if (TO_CLIENT.putIfAbsent(type, new Entry<>(codec, handler)) != null)
            throw new IllegalArgumentException("Duplicate payload registration " + type.id());
    }

    /** The player that joined from the stand-in client (ServerLevel.addNewPlayer), or null while none has. */
    public static Player clientPlayer() { return clientPlayer; }

    public static void connect(Player player) { clientPlayer = player; }

    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void sendToClient(T payload) {
        Entry<T> entry = (Entry<T>) TO_CLIENT.get(payload.type());
        if (entry == null) throw new IllegalStateException("Unknown payload " + payload.type().id() + ": not registered to be sent to clients");
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
        entry.codec().encode(buf, payload);
        T received = entry.codec().decode(buf);
        if (buf.readableBytes() != 0) throw new IllegalStateException("Payload " + payload.type().id() + " left " + buf.readableBytes() + " bytes unread");
        if (FMLEnvironment.dist.isClient()) entry.handler().handle(received, CLIENT_CONTEXT);
    }
}
