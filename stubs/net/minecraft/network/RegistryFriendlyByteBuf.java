// Stand-in for Minecraft's RegistryFriendlyByteBuf: the byte buffer that play payloads and registry-bound codecs use.
package net.minecraft.network;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
}
