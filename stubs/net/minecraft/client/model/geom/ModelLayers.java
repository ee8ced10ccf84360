// Stand-in for Minecraft's ModelLayers: the vanilla chest layers the mod bakes.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
    public static final ModelLayerLocation CHEST = main("chest");
    public static final ModelLayerLocation DOUBLE_CHEST_LEFT = main("double_chest_left");
    public static final ModelLayerLocation DOUBLE_CHEST_RIGHT = main("double_chest_right");

    private static ModelLayerLocation main(String path) { return new ModelLayerLocation(ResourceLocation.withDefaultNamespace(path), "main"); }
}
