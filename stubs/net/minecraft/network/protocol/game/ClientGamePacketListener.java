// Stand-in for Minecraft's ClientGamePacketListener: the client side of the play protocol, only a type here.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
