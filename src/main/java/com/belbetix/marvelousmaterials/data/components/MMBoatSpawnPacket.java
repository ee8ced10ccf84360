/*
 * Carries the data needed to spawn a boat entity on the receiving side as a custom payload.
 * create() takes a snapshot of a live MMBoatEntity: its id, registry key, position, rotation, boat
 * type and chest flag. STREAM_CODEC turns that snapshot into bytes and back. The encoder and
 * decoder must handle the fields in the same order, so adding, removing or reordering a field
 * means editing both lambdas together.
 */
package com.belbetix.marvelousmaterials.data.components;

import com.belbetix.marvelousmaterials.entity.MMBoatEntity;
import com.belbetix.marvelousmaterials.entity.MMBoatType;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record MMBoatSpawnPacket(
        int entityId,
        ResourceLocation entityTypeId,
        double x, double y, double z,
        float xRot, float yRot,
        MMBoatType boatType,
        boolean isChestBoat
) implements CustomPacketPayload {

    public static final ResourceLocation ID = ResourceLocation.fromNamespaceAndPath("marvelousmaterials", "mm_boat_spawn");
    public static final CustomPacketPayload.Type<MMBoatSpawnPacket> TYPE = new CustomPacketPayload.Type<>(ID);

    /**
     * Write order: varint id, resource location, three doubles, two floats, boat type, boolean;
     * the decoder below reads in exactly this sequence.
     */
    public static final StreamCodec<FriendlyByteBuf, MMBoatSpawnPacket> STREAM_CODEC = StreamCodec.of(
            (buf, pkt) -> {
                // A varint keeps small entity ids short on the wire, and readVarInt must be used
                // on the other side.
                buf.writeVarInt(pkt.entityId());
                buf.writeResourceLocation(pkt.entityTypeId());
                buf.writeDouble(pkt.x());
                buf.writeDouble(pkt.y());
                buf.writeDouble(pkt.z());
                buf.writeFloat(pkt.xRot());
                buf.writeFloat(pkt.yRot());
                // The boat type goes through MMBoatType's own codec, so its wire format is
                // whatever that codec defines.
                MMBoatType.STREAM_CODEC.encode(buf, pkt.boatType());
                buf.writeBoolean(pkt.isChestBoat());
            },
            buf -> {
                // Reads must mirror the writes above; a mismatch shifts every later field and
                // corrupts the packet.
                int entityId = buf.readVarInt();
                ResourceLocation entityTypeId = buf.readResourceLocation();
                double x = buf.readDouble();
                double y = buf.readDouble();
                double z = buf.readDouble();
                float xRot = buf.readFloat();
                float yRot = buf.readFloat();
                MMBoatType boatType = MMBoatType.STREAM_CODEC.decode(buf);
                boolean isChestBoat = buf.readBoolean();
                return new MMBoatSpawnPacket(entityId, entityTypeId, x, y, z, xRot, yRot, boatType, isChestBoat);
            }
    );

    @Override
    public Type<? extends CustomPacketPayload> type() {
        // Builds a new Type around the same ID on each call rather than returning TYPE; both carry
        // the same id.
        return new CustomPacketPayload.Type<>(ID);
    }

    /**
     * Position and rotation are copied at call time, so later movement of the boat is not
     * reflected in the packet.
     */
    public static MMBoatSpawnPacket create(MMBoatEntity boat) {
        return new MMBoatSpawnPacket(
                boat.getId(),
                BuiltInRegistries.ENTITY_TYPE.getKey(boat.getType()),
                boat.getX(), boat.getY(), boat.getZ(),
                boat.getXRot(), boat.getYRot(),
                boat.getMMBoatType(),
                boat.isChestBoat()
        );
    }
}
