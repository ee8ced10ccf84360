// Stand-in for Minecraft's SingleFile sprite source: one texture file added to an atlas, under an optional sprite name.
package net.minecraft.client.renderer.texture.atlas.sources;

import java.util.Optional;

import net.minecraft.client.renderer.texture.atlas.SpriteSource;
import net.minecraft.resources.ResourceLocation;

public record SingleFile(ResourceLocation resourceId, Optional<ResourceLocation> spriteId) implements SpriteSource {
}
