/*
 * Holds one long tick value as an immutable record and sends it over the network as a single
 * 8-byte long; READY_NOW and withTick both hand out new instances instead of changing one.
 */
package com.belbetix.marvelousmaterials.data.components;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public record LastDyedTick(long nextDyeTick) {
    public static final StreamCodec<RegistryFriendlyByteBuf, LastDyedTick> STREAM_CODEC = StreamCodec.of(
            (buf, data) -> buf.writeLong(data.nextDyeTick),
            buf -> new LastDyedTick(buf.readLong())
    );

    // Constant for ready immediately
    public static final LastDyedTick READY_NOW = new LastDyedTick(Long.MIN_VALUE);

    /**
     * Leaves this instance unchanged and returns a fresh record.
     */
    public LastDyedTick withTick(long newTick) {
        return new LastDyedTick(newTick);
    }
}
