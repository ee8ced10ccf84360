// Stand-in for Minecraft's SpriteSource: one entry of an atlas definition.
package net.minecraft.client.renderer.texture.atlas;

/**
 * Declares no methods, unlike Minecraft's, which adds sprites to an atlas.
 */
public interface SpriteSource {
}
