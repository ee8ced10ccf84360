// Stand-in for Minecraft's Connection: only a type in BlockEntity.onDataPacket; the stand-in has no sockets.
package net.minecraft.network;

public class Connection {
}
