// Stand-in for Minecraft's EntityRendererProvider: makes an entity renderer from a context that bakes model layers.
package net.minecraft.client.renderer.entity;

import java.util.Map;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    // Bakes model layers as the block-entity renderers' context does.
    class Context extends BlockEntityRendererProvider.Context {
        /**
         * Holds only model layers, while Minecraft's context also carries renderers and resources.
         */
        public Context(Map<ModelLayerLocation, LayerDefinition> layers) { super(layers); }
    }
}
