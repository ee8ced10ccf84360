// Stand-in for Minecraft's SpriteSet: the textures a particle type's description names, filled when the client loads its resources.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public final class SpriteSet {
    final List<ResourceLocation> sprites = new ArrayList<>();

    /** The texture for that age, the set spread over the lifetime; an empty set (no description) fails, as the host's does. */
    public ResourceLocation get(int age, int lifetime) { return sprites.get(age * (sprites.size() - 1) / lifetime); }
}
