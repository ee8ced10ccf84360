// Stand-in for Minecraft's SpriteSet: a particle type's textures, only handed to its provider (the stand-in draws no sprites).
package net.minecraft.client.particle;

public final class SpriteSet {
}
