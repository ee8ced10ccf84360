// Stand-in for Minecraft's SpriteSet: the textures a particle type's definition (assets/<ns>/particles/<name>.json) lists.
package net.minecraft.client.particle;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

public final class SpriteSet {
    public final List<ResourceLocation> sprites;

    public SpriteSet(List<ResourceLocation> sprites) { this.sprites = sprites; }

    /** The sprite for this point of a particle's life, or null when the definition lists none. */
    public ResourceLocation get(int age, int lifetime) {
        return sprites.isEmpty() ? null : sprites.get(Math.min(age, lifetime) * (sprites.size() - 1) / Math.max(lifetime, 1));
    }
}
