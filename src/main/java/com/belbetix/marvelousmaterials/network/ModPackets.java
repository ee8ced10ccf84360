package com.belbetix.marvelousmaterials.network;

import com.belbetix.marvelousmaterials.data.components.MMBoatSpawnPacket;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

/**
 * Defines and registers the custom network packets (payloads) for the mod.
 */
public class ModPackets {

    /**
     * Client and server must register the same version for the payloads under this registrar to be
     * accepted.
     */
    public static final String PROTOCOL_VERSION = "1.0";
    public static final ResourceLocation CHANNEL_NAME = ResourceLocation.fromNamespaceAndPath("marvelousmaterials", "main_channel");


    /**
     * Registers all packets handled by this mod.
     * @param event The payload handler registration event.
     */
    public static void register(final RegisterPayloadHandlersEvent event) {
        // Create a "registrar" for our mod to organize our payloads.
        final var registrar = event.registrar(CHANNEL_NAME.toString()).versioned(PROTOCOL_VERSION);

        // Register the S2C Particle Packet to the CLIENT channel
        registrar.playToClient(
                DyeBathEffectPacket.ID,
                DyeBathEffectPacket.STREAM_CODEC,
                ClientPacketHandlers::handleDyeBathEffectPacket // Client-side handler
        );

        // The boat spawn payload uses its own registrar named after the mod id. It is not
        // versioned with PROTOCOL_VERSION.
        event.registrar("marvelousmaterials")
                .playToClient(
                        MMBoatSpawnPacket.TYPE,
                        MMBoatSpawnPacket.STREAM_CODEC,
                        ClientPacketHandlers::handleMMBoatSpawnPacket
                );
    }

    /**
     * The packet/payload for sending dye bath effects from the server to clients.
     * This is an immutable data object (a Java Record).
     *
     * @param pos The position where the effect occurred.
     * @param isHighVelocity True if the entity entered at high velocity.
     * @param fluidColorARGB The ARGB color of the dye bath fluid itself.
     * @param particleColorARGB An ARGB color for generic splash/bubble particles.
     * @param isBoatSplash True if the splash was caused by a boat.
     */
    public record DyeBathEffectPacket(BlockPos pos, boolean isHighVelocity, int fluidColorARGB, int particleColorARGB, boolean isBoatSplash) implements CustomPacketPayload {
        // Static 'ID' field that holds this packet's unique identifier.
        public static final Type<DyeBathEffectPacket> ID = new Type<>(ResourceLocation.fromNamespaceAndPath("marvelousmaterials", "dye_bath_effect"));

        // The StreamCodec tells the game how to encode (write) and decode (read) this packet's data.
        public static final StreamCodec<RegistryFriendlyByteBuf, DyeBathEffectPacket> STREAM_CODEC = StreamCodec.of(
                // ENCODER: (Buffer, Object) -> writes the data to the buffer.
                (buffer, msg) -> {
                    // The buffer carries no field names. This write order must match the decoder's
                    // read order exactly, or every later field is misread.
                    buffer.writeBlockPos(msg.pos());
                    buffer.writeBoolean(msg.isHighVelocity());
                    buffer.writeInt(msg.fluidColorARGB());
                    buffer.writeInt(msg.particleColorARGB());
                    buffer.writeBoolean(msg.isBoatSplash());
                },
                // DECODER: (Buffer) -> reads the data from the buffer and returns a new instance.
                (buffer) -> {
                    // These reads follow the encoder's write order: pos, high-velocity flag, fluid
                    // colour, particle colour, boat flag.
                    BlockPos pos = buffer.readBlockPos();
                    boolean isHighVelocity = buffer.readBoolean();
                    int fluidColorARGB = buffer.readInt();
                    int particleColorARGB = buffer.readInt();
                    boolean isBoatSplash = buffer.readBoolean();
                    return new DyeBathEffectPacket(pos, isHighVelocity, fluidColorARGB, particleColorARGB, isBoatSplash);
                }
        );

        @Override
        public Type<? extends CustomPacketPayload> type() {
            // This returns the same ID that was registered with playToClient, which is how the
            // payload is matched to its codec and handler.
            return ID;
        }
    }
}
