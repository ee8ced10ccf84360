// Stand-in for Minecraft's EntityRenderer: the base of entity renderers.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    /**
     * Ignores the context, which Minecraft's keeps.
     */
    protected EntityRenderer(EntityRendererProvider.Context context) {
    }
}
